/*
 * Lifecycle observer that passes each state change, with its source and event, to a static handler
 * along with the stored target and argument. Kind 0 routes to LifecycleController.a with a Job
 * argument; any other kind routes to MenuHostHelper.b with a MenuProvider argument.
 */
package unnamed;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleController;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.Job;

/**
 * Lifecycle observer that forwards state changes to one of two handlers, chosen by kind.
 */
public final class SwitchLifecycleObserver implements LifecycleEventObserver {
    public final int kind;
    public final Object target;
    public final Object argument;

    public SwitchLifecycleObserver(final Object target,final Object argument,final int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onStateChanged(final LifecycleOwner source, final Lifecycle.Event event) {
        // target and argument must match the handler's types for this kind, or the casts throw on
        // the first event.
        switch (kind) {
            case 0: LifecycleController.a((LifecycleController) target, (Job) argument, source, event); return;
            default: break;
        }
        MenuHostHelper.b((MenuHostHelper) target, (MenuProvider) argument, source, event);
    }

}
