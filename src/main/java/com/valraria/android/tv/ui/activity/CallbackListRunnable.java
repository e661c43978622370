/*
 * Defers delivery of one payload to a callback's handler. run() chooses the handler and both casts
 * by kind: kinds 0, 1 and 2 pass the payload as a List to the showResults method of
 * SearchActivity$3, $4 or $5, and every other kind passes it as a String to
 * VideoActivity$20.handleResult.
 */
package com.valraria.android.tv.ui.activity;

import com.valraria.android.tv.impl.Callback;

import java.util.List;

public final /* synthetic */ class CallbackListRunnable implements Runnable {
    public final /* synthetic */ Callback callback;
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object payload;

    public /* synthetic */ CallbackListRunnable(Callback callback, Object payload, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // The default branch catches every kind outside 0–2, including negatives. A List payload
        // built with such a kind fails the String cast.
        switch (kind) {
            case 0:
                SearchActivity$3.showResults((SearchActivity$3) callback, (List) payload);
                break;
            case 1:
                SearchActivity$4.showResults((SearchActivity$4) callback, (List) payload);
                break;
            case 2:
                SearchActivity$5.showResults((SearchActivity$5) callback, (List) payload);
                break;
            default:
                VideoActivity$20.handleResult((VideoActivity$20) callback, (String) payload);
                break;
        }
    }
}
