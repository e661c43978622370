/*
 * Runnable that calls one of two static ComputableLiveData methods on the stored live data, picked
 * by kind: 0 selects one and any other value the other.
 */
package unnamed;

import androidx.lifecycle.ComputableLiveData;

public final class ComputableLiveDataRunnable implements Runnable {
  public final int kind;
  public final ComputableLiveData liveData;

  public ComputableLiveDataRunnable(ComputableLiveData liveData, int kind) {
    this.kind = kind;
    this.liveData = liveData;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        ComputableLiveData.a(liveData);
        break;
      default:
        ComputableLiveData.b(liveData);
        break;
    }
  }
}
