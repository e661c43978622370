/*
 * Casts the view to RangeSlider and forwards value and fromUser to the listener; a view of any
 * other type throws ClassCastException.
 */
package unnamed;

import com.google.android.material.slider.RangeSlider;

public abstract class SliderListenerHelper {
    public static void notifyRangeSliderChange(RangeSlider.OnChangeListener listener, Object view, float value, boolean fromUser) {
        listener.onValueChange((RangeSlider) view, value, fromUser);
    }
}
