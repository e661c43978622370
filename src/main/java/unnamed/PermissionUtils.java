/*
 * Static wrappers over platform calls. One asks the user for a set of permissions, five check
 * single permissions (fine location and reads of images, video, audio and external storage), and
 * one reads the graphics memory figure from a Debug.MemoryInfo.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Debug;

public abstract class PermissionUtils {
   public static void requestPermissions(Activity activity, String[] permissions) {
      // Request code 0 is the value the activity's permission-result callback receives.
      activity.requestPermissions(permissions, 0);
   }

   public static int checkLocationPermission(Context context) {
      // Each check returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED as an int.
      return context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION");
   }

   public static int checkImagesPermission(Activity activity) {
      return activity.checkSelfPermission("android.permission.READ_MEDIA_IMAGES");
   }

   public static int checkVideoPermission(Activity activity) {
      return activity.checkSelfPermission("android.permission.READ_MEDIA_VIDEO");
   }

   public static int checkAudioPermission(Activity activity) {
      return activity.checkSelfPermission("android.permission.READ_MEDIA_AUDIO");
   }

   public static int checkStoragePermission(Activity activity) {
      return activity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
   }

   public static String getGraphicsMemory(Debug.MemoryInfo info) {
      return info.getMemoryStat("summary.graphics");
   }
}
