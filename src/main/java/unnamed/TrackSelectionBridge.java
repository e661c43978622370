/*
 * One object serving two unrelated interfaces. The four untyped fields hold track selection inputs
 * for create and Rhino call arguments for run. Which types the fields hold depends on the
 * interface a given instance is used through.
 */
package unnamed;

import android.graphics.Point;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import java.util.List;

import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextAction;
import org.mozilla.javascript.Scriptable;

public final class TrackSelectionBridge implements ContextAction, DefaultTrackSelector.TrackInfo.Factory {
    /**
     * Holds DefaultTrackSelector.Parameters for create or a Callable for run; the field names
     * follow the create use.
     */
    public final Object parameters;
    public final Object trackType;
    public final Object overrides;
    public final Object viewport;

    public TrackSelectionBridge(Object parameters, Object trackType, Object overrides, Object viewport) {
        this.parameters = parameters;
        this.trackType = trackType;
        this.overrides = overrides;
        this.viewport = viewport;
    }

    @Override
    public List create(int rendererIndex, TrackGroup group, int[] supportStatus) {
        // Each field is cast only when create runs, so an instance built for run fails here with
        // ClassCastException.
        return DefaultTrackSelector.d((DefaultTrackSelector.Parameters)this.parameters, (String)this.trackType, (int[])this.overrides, (Point)this.viewport, rendererIndex, group, supportStatus);
    }

    @Override
    public Object run(Context context) {
        // Casts the fields to a Callable, two Scriptables and an Object array, then passes them
        // with the context.
        return Context.a((Callable)this.parameters, (Scriptable)this.trackType, (Scriptable)this.overrides, (Object[])this.viewport, context);
    }
}
