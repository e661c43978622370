/*
 * Wraps the static call PathUtils.a() as a Callable and returns its result.
 */
package unnamed;

import java.util.concurrent.Callable;

import org.chromium.base.PathUtils;

public final class ChromiumPathCallable implements Callable {
  @Override
  public final Object call() {
    return PathUtils.a();
  }
}
