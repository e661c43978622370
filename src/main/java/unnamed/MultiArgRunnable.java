/*
 * Runnable carrying four untyped arguments whose meaning depends on kind: kind 1 initializes a
 * spider loader, kind 2 reports a parse result, and any other kind runs a direct parse.
 */
package unnamed;

import com.valraria.android.tv.bean.Parse;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class MultiArgRunnable implements Runnable {
  public final Object arg0;
  public final Object arg1;
  public final Object arg2;
  public final Object arg3;
  public final int kind;

  public MultiArgRunnable(int kind, Object arg0, Object arg1, Object arg2, Object arg3) {
    this.kind = kind;
    this.arg0 = arg0;
    this.arg1 = arg1;
    this.arg2 = arg2;
    this.arg3 = arg3;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 1:
        String api = (String) arg1;
        String key = (String) arg2;
        boolean[] done = (boolean[]) arg3;
        SpiderLoader loader = (SpiderLoader) arg0;
        try {
          loader.initSpider(api, key, false);
        } finally {
          // Set in finally so a thread checking the flag sees completion even when initialization
          // throws.
          done[0] = true;
        }
        break;
      case 2:
        ParseTask task = (ParseTask) arg0;
        ParseCallback2 callback = task.listener;
        if (callback != null) {
          Map info = (Map) arg1;
          String parseName = (String) arg2;
          String parseType = (String) arg3;
          callback.onParseSuccess(info, parseName, parseType);
        }
        // Released whether or not a listener was set.
        task.release();
        break;
      default:
        CountDownLatch latch = (CountDownLatch) arg1;
        Parse parseInfo = (Parse) arg2;
        String targetUrl = (String) arg3;
        ParseTask task2 = (ParseTask) arg0;
        try {
          task2.parseDirect(parseInfo, targetUrl, false);
        } catch (Exception e) {
          e.printStackTrace();
        } finally {
          // Counting down in finally releases a waiting thread on success and failure alike; only
          // Exception is caught and printed, so an Error still propagates after the count-down.
          latch.countDown();
        }
        break;
    }
  }
}
