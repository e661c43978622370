/*
 * Ignores the factory argument and always returns the shared empty CreationExtras instance.
 */
package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

public abstract class ViewModelExtras {
  public static CreationExtras emptyCreationExtras(HasDefaultViewModelProviderFactory factory) {
    return CreationExtras.Empty.INSTANCE;
  }
}
