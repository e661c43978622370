/*
 * Long-click listener bound to one Live item and its adapter; kind 0 routes the click to
 * onLiveLongClick and any other kind to onLiveItemLongClick, both receiving the adapter, item and
 * view.
 */
package unnamed;

import android.view.View;

import com.valraria.android.tv.bean.Live;
import com.valraria.android.tv.ui.adapter.LiveAdapter;

public final class LiveLongClickListener implements View.OnLongClickListener {
	private final int kind;
	private final LiveAdapter adapter;
	private final Live live;

	public LiveLongClickListener(LiveAdapter adapter, Live live, int kind) {
		this.kind = kind;
		this.adapter = adapter;
		this.live = live;
	}

	@Override
	public final boolean onLongClick(View v) {
		// The helper's boolean tells Android whether the long click was consumed.
		switch (kind) {
		case 0:
			Live live = this.live;
			return LiveAdapter.onLiveLongClick(adapter, live, v);
		default:
			Live live2 = this.live;
			return LiveAdapter.onLiveItemLongClick(adapter, live2, v);
		}
	}
}
