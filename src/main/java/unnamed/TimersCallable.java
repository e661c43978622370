/*
 * Rhino Callable bound to one Timers instance that forwards each script call, with its context,
 * scope, this object and arguments, to a static method on Timers. Mode 0 calls a and any other
 * mode calls b; the result returns to the script.
 */
package unnamed;

import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.tools.shell.Timers;

public final class TimersCallable implements Callable {

    public final Timers timers;
    public final int mode;

    public TimersCallable(Timers timers, int mode) {
        this.mode = mode;
        this.timers = timers;
    }

    @Override
    public final Object call(Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
        switch (mode) {
            case 0:
                return Timers.a(this.timers, context, scope, thisObj, args);
            default:
                return Timers.b(this.timers, context, scope, thisObj, args);
        }
    }
}
