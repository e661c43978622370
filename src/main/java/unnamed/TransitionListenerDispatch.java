/*
 * Provides static bridges that forward transition resume, cancel and pause to a
 * TransitionListener. Each method ignores its trailing boolean, so only the Transition reaches the
 * listener.
 */
package unnamed;

import androidx.transition.Transition;

//unnamed/TransitionListenerDispatch.java
public abstract class TransitionListenerDispatch {
    
    public static void dispatchTransitionResume(Transition.TransitionListener listener, Transition transition, boolean isCancel) {
        listener.onTransitionResume(transition);
    }
    
    public static void dispatchTransitionCancel(Transition.TransitionListener listener, Transition transition, boolean isCancel) {
        listener.onTransitionCancel(transition);
    }
    
    public static void dispatchTransitionPause(Transition.TransitionListener listener, Transition transition, boolean pauseEvent) {
        listener.onTransitionPause(transition);
    }
}
