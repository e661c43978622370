/*
 * Receives subtitle cues: grouped cues go to a static DefaultRendererCapabilitiesList.Factory
 * method, while the list form is delegated to TextOutputDefaults with this listener.
 */
package unnamed;

import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.DefaultRendererCapabilitiesList;
import androidx.media3.exoplayer.text.TextOutput;

import java.util.List;

public final class CueListener implements TextOutput {
    @Override
    public final void onCues(CueGroup cueGroup) {
        DefaultRendererCapabilitiesList.Factory.b(cueGroup);
    }

    @Override
    public final void onCues(List list) {
        TextOutputDefaults.onCues(this, list);
    }
}
