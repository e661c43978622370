/*
 * Forwards a slider value change to a Slider.OnChangeListener after casting the untyped slider
 * argument to Slider; an argument that is not a Slider throws ClassCastException.
 */
package unnamed;

import com.google.android.material.slider.Slider;

//unnamed/SliderChangeDispatch.java
public abstract class SliderChangeDispatch {
    
    public static void dispatchValueChange(Slider.OnChangeListener listener, Object slider, float value, boolean fromUser) {
        Slider sliderView = (Slider) slider;
        listener.onValueChange(sliderView, value, fromUser);
    }
}
