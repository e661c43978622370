/*
 * Event formatter that returns null for every event, ignoring its input.
 */
package unnamed;

import org.slf4j.event.LoggingEvent;

public abstract class LoggingEvents {
  public static String format(LoggingEvent event) {
    return null;
  }
}
