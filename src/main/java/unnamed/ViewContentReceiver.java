/*
 * Content-receive behavior that passes each payload to ViewCompat.a and returns its result as the
 * content left unconsumed.
 */
package unnamed;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;
import androidx.core.view.ViewCompat;

public final class ViewContentReceiver implements OnReceiveContentViewBehavior {
	@Override
	public final ContentInfoCompat onReceiveContent(ContentInfoCompat payload) {
		return ViewCompat.a(payload);
	}
}
