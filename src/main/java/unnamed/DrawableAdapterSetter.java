/*
 * Holds two drawables and a theme flag fixed at construction. Each time the chooser dialog applies
 * it to a DirAdapter, it passes all three with that adapter to ChooserDialog.c.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.obsez.android.lib.filechooser.ChooserDialog;
import com.obsez.android.lib.filechooser.tool.DirAdapter;

public final class DrawableAdapterSetter implements ChooserDialog.AdapterSetter {
    public final Drawable primaryDrawable;
    public final Drawable secondaryDrawable;
    public final boolean followTheme;

    /**
     * The flag comes first here but third in the call to ChooserDialog.c.
     */
    public DrawableAdapterSetter(boolean followTheme, Drawable primaryDrawable, Drawable secondaryDrawable) {
        this.primaryDrawable = primaryDrawable;
        this.secondaryDrawable = secondaryDrawable;
        this.followTheme = followTheme;
    }

    @Override
    public final void apply(DirAdapter dirAdapter) {
        ChooserDialog.c(this.primaryDrawable, this.secondaryDrawable, this.followTheme, dirAdapter);
    }
}
