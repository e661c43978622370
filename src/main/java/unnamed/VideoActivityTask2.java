/*
 * Captures a video activity and a string value so one of five activity routines, chosen by type,
 * can run later as a Runnable.
 */
package unnamed;

import com.valraria.android.tv.ui.activity.VideoActivity;

public final class VideoActivityTask2 implements Runnable
{
    public final int type;
    public final VideoActivity activity;
    /**
     * Passed unchanged to whichever routine runs; nothing here checks it for null.
     */
    public final String value;
    
    public final void run() {
        // Types 0 to 3 map to applyValue, handleValue, processValue and updateValue; any other
        // value, such as 4 or -1, calls useValue.
        switch (this.type) {
            case 3: {
                VideoActivity.updateValue(this.activity, this.value);
                return;
            }
            case 2: {
                VideoActivity.processValue(this.activity, this.value);
                return;
            }
            case 1: {
                VideoActivity.handleValue(this.activity, this.value);
                return;
            }
            case 0: {
                VideoActivity.applyValue(this.activity, this.value);
                return;
            }
            default: {
                VideoActivity.useValue(this.activity, this.value);
                return;
            }
        }
    }
    
    public VideoActivityTask2(final VideoActivity activity, final String value, final int type) {
        this.type = type;
        this.activity = activity;
        this.value = value;
    }
}
