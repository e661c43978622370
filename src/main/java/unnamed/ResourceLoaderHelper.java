/*
 * Static wrappers over newer Android APIs: an in-memory file via memfd_create, a resources
 * provider loaded from a table descriptor, an empty ResourcesLoader, a route discovery preference
 * builder and the SDK extension version for Android R. Two of the methods are empty.
 */
package unnamed;

import android.content.res.loader.ResourcesLoader;
import android.content.res.loader.ResourcesProvider;
import android.media.RouteDiscoveryPreference;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.ext.SdkExtensions;
import android.system.ErrnoException;
import android.system.Os;

import com.google.common.collect.ImmutableList;

import java.io.FileDescriptor;
import java.io.IOException;

public abstract class ResourceLoaderHelper {
   public static void tearDown() {
   }

   public static FileDescriptor createMemfd() throws ErrnoException {
      // Flags 0 create the memfd without close-on-exec or sealing; the name only labels it.
      return Os.memfd_create("temp.arsc", 0);
   }

   public static RouteDiscoveryPreference.Builder createRouteDiscoveryBuilder(ImmutableList list) {
      // Passing false means an active scan is not requested.
      return new RouteDiscoveryPreference.Builder(list, false);
   }

   public static ResourcesProvider loadResourcesProvider(ParcelFileDescriptor descriptor) throws IOException {
      // The null argument attaches no AssetsProvider to the loaded table.
      return ResourcesProvider.loadFromTable(descriptor, null);
   }

   public static ResourcesLoader createResourcesLoader() {
      return new ResourcesLoader();
   }

   public static int getSdkExtensionVersion() {
      return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
   }

   public static void warmUp() {
   }
}
