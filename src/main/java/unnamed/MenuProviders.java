/*
 * Menu hooks for a provider whose two methods leave the menu unchanged.
 */
package unnamed;

import android.view.Menu;

import androidx.core.view.MenuProvider;

public abstract class MenuProviders {
  public static void onPrepareMenu(MenuProvider provider, Menu menu) {}

  public static void onCreateMenu(MenuProvider provider, Menu menu) {}
}
