/*
 * Routes a Material Slider value change to the static handler of one of four dialogs, chosen by a
 * fixed index. The stored target is cast to that dialog type. The value and the fromUser flag,
 * which separates user drags from programmatic updates, pass through unchanged.
 */
package unnamed;

import com.google.android.material.slider.Slider;
import com.valraria.android.tv.ui.dialog.BufferDialog;
import com.valraria.android.tv.ui.dialog.DanmuAlphaDialog;
import com.valraria.android.tv.ui.dialog.DanmuLineDialog;
import com.valraria.android.tv.ui.dialog.DanmuSizeDialog;

public final class SliderChangeDispatcher implements Slider.OnChangeListener {

    /**
     * 0 to 2 select the buffer, alpha and line dialogs. Any other value selects DanmuSizeDialog,
     * so the target must be that type.
     */
    public final int index;

    public SliderChangeDispatcher(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    public final Object target;

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        switch (index) {
            case 0:
                BufferDialog.handleValueChange((BufferDialog) this.target, slider, value, fromUser);
                break;
            case 1:
                DanmuAlphaDialog.handleValueChange((DanmuAlphaDialog) this.target, slider, value, fromUser);
                break;
            case 2:
                DanmuLineDialog.handleValueChange((DanmuLineDialog) this.target, slider, value, fromUser);
                break;
            default:
                DanmuSizeDialog.handleValueChange((DanmuSizeDialog) this.target, slider, value, fromUser);
                break;
        }
    }
}
