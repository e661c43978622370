/*
 * Two-int callback serving either as a listener-set event or as a window-insets listener; the
 * outer object and both ints mean different things in each role.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.android.material.search.SearchView;

public final class ListenerEventDispatcher implements ListenerSet.Event, OnApplyWindowInsetsListener {
  /**
   * Holds an analytics event time when used as an event and margin layout parameters when used as
   * an insets listener; calling the other role's method fails its cast with ClassCastException.
   */
  public final Object outer;
  public final int intArg0;
  public final int intArg1;

  public ListenerEventDispatcher(Object outer, int intArg0, int intArg1) {
    this.outer = outer;
    this.intArg0 = intArg0;
    this.intArg1 = intArg1;
  }

  @Override
  public void invoke(Object obj) {
    AnalyticsListener listener = (AnalyticsListener) obj;
    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) outer;
    int windowIndex = intArg0;
    int periodIndex = intArg1;
    DefaultAnalyticsCollector.Q(eventTime, windowIndex, periodIndex, listener);
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) outer;
    int left = intArg0;
    int top = intArg1;
    return SearchView.b(params, left, top, view, insets);
  }
}
