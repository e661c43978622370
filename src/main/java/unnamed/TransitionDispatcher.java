/*
 * Forwards transition end and start notifications to a listener's one-argument callbacks. The
 * boolean argument is never read.
 */
package unnamed;

import androidx.transition.Transition;

public abstract class TransitionDispatcher {

    public static void dispatchTransitionEnd(Transition.TransitionListener listener, Transition transition, boolean z) {
        listener.onTransitionEnd(transition);
    }

    public static void dispatchTransitionStart(Transition.TransitionListener listener, Transition transition, boolean z) {
        listener.onTransitionStart(transition);
    }

}
