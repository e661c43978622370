/*
 * One small object serves two unrelated callback interfaces. It stores a target, two ints and a
 * boolean, and forwards them to a static method on the class that owns the target. Which interface
 * is called decides how target is cast. For apply it must be a ChooserDialog, and for invoke it
 * must be an AnalyticsListener.EventTime; a mismatch throws ClassCastException.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.obsez.android.lib.filechooser.ChooserDialog;
import com.obsez.android.lib.filechooser.tool.DirAdapter;

public final class ChooserBridge implements ChooserDialog.AdapterSetter, ListenerSet.Event {
    public final int first;
    public final boolean flag;
    public final int second;
    public final Object target;

    public ChooserBridge(Object obj, int i, int i2, boolean z) {
        this.target = obj;
        this.first = i;
        this.second = i2;
        this.flag = z;
    }

    @Override // com.obsez.android.lib.filechooser.ChooserDialog.AdapterSetter
    public void apply(DirAdapter dirAdapter) {
        // The adapter supplied by the dialog is passed last, after the three stored values.
        ChooserDialog.g((ChooserDialog) this.target, this.first, this.second, this.flag, dirAdapter);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // ListenerSet hands each registered listener to invoke in turn, so this cast assumes only
        // AnalyticsListener instances are registered.
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        int i = this.first;
        int i2 = this.second;
        boolean z = this.flag;
        DefaultAnalyticsCollector.l((AnalyticsListener.EventTime) this.target, i, i2, z, analyticsListener);
    }
}
