package unnamed;

import com.valraria.android.tv.App;
import com.valraria.android.tv.ui.activity.UserActivity;
import com.valraria.android.tv.ui.custom.CustomWebView;

import java.util.Map;

/**
 * Main-thread step of a request. For a UserActivity it loads the server-made QR code image (with
 * the local fallback built from the same text and colours). For a ParseTask it opens the
 * parse page (fourth, with headers third and click script fifth) in a hidden CustomWebView that
 * reports the video address it intercepts; "player/?url=" pages are loaded without interception.
 */
public final class ParseRequest implements Runnable {
    public final Object owner;
    public final String first;
    public final String second;
    public final Object third;
    public final String fourth;
    public final String fifth;

    public ParseRequest(Object owner, String first, String second, Object third, String fourth, String fifth) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final void run() {
        if (owner instanceof UserActivity) {
            UserActivity.loadQrCodeImage((UserActivity) owner, first, second, (String) third, fourth, fifth);
        } else {
            ParseTask task = (ParseTask) owner;
            task.webViews.add(CustomWebView.create(App.get()).start(first, second, (Map) third, fourth, fifth, task, !fourth.contains("player/?url=")));
        }
    }
}
