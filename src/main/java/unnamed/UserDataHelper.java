/*
 * Empty default clear step for UserData; calling it changes nothing.
 */
package unnamed;

import org.chromium.base.UserData;

public abstract class UserDataHelper {
   public static void clearUserData(UserData userData) {
   }
}
