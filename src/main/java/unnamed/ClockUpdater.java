/*
 * Keeps a creation time, a list, a date format and a listener for a TimeTickTask, which start()
 * schedules on a new Timer.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;

public class ClockUpdater {
   public final Date createdAt = new Date();
   public List items = new ArrayList();
   public Timer timer;
   public SimpleDateFormat dateFormat;
   public TickListener updateTask;

   public final void start() {
      this.timer = new Timer();
      // The first tick runs at once, then one every 1000 ms.
      this.timer.schedule(new TimeTickTask(this), 0L, 1000L);
   }
}
