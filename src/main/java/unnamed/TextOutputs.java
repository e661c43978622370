/*
 * onCues returns without touching the output or the cues.
 */
package unnamed;

import androidx.media3.exoplayer.text.TextOutput;

import java.util.List;

public abstract class TextOutputs {
    public static void onCues(TextOutput output, List cues) {}
}
