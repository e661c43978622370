/*
 * Click listener that hands a button click, with its adapter, button and position, to one of three
 * static ButtonsAdapter handlers chosen by kind.
 */
package unnamed;

import android.view.View;

import com.valraria.android.tv.bean.Button;
import com.valraria.android.tv.ui.adapter.ButtonsAdapter;

public final class ButtonClickListener implements View.OnClickListener {

	public final ButtonsAdapter adapter;

	public final Button button;

	public final int position;

	/**
	 * Fixed at construction, so a listener always calls the same handler, and every value other
	 * than 0 and 1 reaches onTertiaryClick.
	 */
	public final int kind;

	public ButtonClickListener(final ButtonsAdapter adapter, final Button button, final int position, final int kind) {
		this.adapter = adapter;
		this.button = button;
		this.position = position;
		this.kind = kind;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 0:
				ButtonsAdapter.onPrimaryClick(adapter, button, position, view);
				break;
			case 1:
				ButtonsAdapter.onSecondaryClick(adapter, button, position, view);
				break;
			default:
				ButtonsAdapter.onTertiaryClick(adapter, button, position, view);
				break;
		}
	}
}
