/*
 * TimerTask whose only work on each run is to post, through App.post, an ActionDispatcher built
 * from this task and code 7.
 */
package unnamed;

import com.valraria.android.tv.App;

import java.util.TimerTask;

public class TimeTickTask extends TimerTask {
  public final ClockUpdater owner;

  public TimeTickTask(final ClockUpdater owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final void run() {
    App.post(new ActionDispatcher(this, 7));
  }
}
