/*
 * Callable that binds a Spider, a String argument and an index so a spider call can be submitted
 * as a task; call returns the result of whichever of three static Spider methods the index picks.
 */
package unnamed;

import com.valraria.quickjs.crawler.Spider;

import java.util.concurrent.Callable;

public final class SpiderTask implements Callable {
   public final int index;
   public final Spider spider;
   public final String argument;

   public SpiderTask(Spider spider, String argument, int index) {
      super();
      this.index = index;
      this.spider = spider;
      this.argument = argument;
   }

   @Override
   public final Object call() {
      // Indexes 0 and 1 pick the method with the matching number; any other value picks callTask2.
      switch(this.index) {
         case 0:
            return Spider.callTask0(this.spider, this.argument);
         case 1:
            return Spider.callTask1(this.spider, this.argument);
         default:
            return Spider.callTask2(this.spider, this.argument);
      }
   }
}
