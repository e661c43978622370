/*
 * Immutable holder that keeps a Config together with a History so both travel as one value.
 */
package unnamed;

import com.valraria.android.tv.bean.Config;
import com.valraria.android.tv.bean.History;

public final class ConfigHistoryPair {
  public final Config config;
  public final History history;

  public ConfigHistoryPair(Config config, History history) {
    this.config = config;
    this.history = history;
  }
}
