// Stand-in for ijkplayer's IjkVideoView (library not served): a plain FrameLayout that holds the
// ijk video view's place in activity_video and activity_live; it plays nothing.
package tv.danmaku.ijk.media.player.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class IjkVideoView extends FrameLayout {

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
