package com.valraria.android.tv.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.valraria.android.tv.ui.base.BaseActivity;

/**
 * Player page for a video cast to the TV. The page has no layout of its own: its root is built in
 * code.
 */
public class CastActivity extends BaseActivity {

    @Override
    public ViewBinding getBinding() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xFF000000);
        return () -> root;
    }

    /** A tap on a control does what its click does. */
    public static boolean handleTouch(CastActivity activity, View view, android.view.MotionEvent event) {
        return event.getAction() == android.view.MotionEvent.ACTION_UP && view.performClick();
    }

    /** A long press on a control does what its click does. */
    public static boolean onViewLongClick(CastActivity activity, View view) {
        return view.performClick();
    }
}
