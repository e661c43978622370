/*
 * Passes a list to a VideoActivity$14 instance. Kind 0 calls showItems, and any other kind calls
 * updateItems. The same list and target serve both paths.
 */
package com.valraria.android.tv.ui.activity;

import java.util.List;

public final class VideoListRunnable implements Runnable {
    public final int kind;
    public final VideoActivity$14 target;
    public final List items;

    public VideoListRunnable(VideoActivity$14 target, List items, int kind) {
        this.kind = kind;
        this.target = target;
        this.items = items;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                VideoActivity$14.showItems(target, items);
                break;
            default:
                VideoActivity$14.updateItems(target, items);
                break;
        }
    }
}
