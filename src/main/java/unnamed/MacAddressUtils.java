/*
 * Treats a MAC string as unknown when it is null, empty, or equal to either of the two placeholder
 * addresses.
 */
package unnamed;

import android.text.TextUtils;

public class MacAddressUtils {

    public static boolean isUnknownMac(String mac) {
        return TextUtils.isEmpty(mac)
                || "02:00:00:00:00:00".equalsIgnoreCase(mac)
                || "00:00:00:00:00:00".equalsIgnoreCase(mac);
    }
}
