/*
 * When run, calls reload(false) on the stored DispatchAdapter; every actionType value reaches that
 * same call.
 */
package unnamed;

public final class DialogDismissRunnable implements Runnable {
  public final int actionType;
  public final DispatchAdapter target;

  public DialogDismissRunnable(DispatchAdapter adapter, int actionType) {
    this.actionType = actionType;
    this.target = adapter;
  }

  @Override
  public final void run() {
    switch(this.actionType) {
      case 0:
         this.target.reload(false);
         break;
      case 1:
         this.target.reload(false);
         break;
      default:
         this.target.reload(false);
    }
  }
}
