/*
 * Runnable posted for a HomeActivity that, when run, calls one of twenty static activity tasks
 * chosen by kind, or a fragment task for any other kind. The activity stays referenced by the
 * final field for the instance's life, and the task runs on whatever thread executes run.
 */
package unnamed;

import com.valraria.android.tv.ui.activity.HomeActivity;
import com.valraria.android.tv.ui.fragment.HomeFragment3;

/**
 * One class serves many posted actions, so the kind number alone identifies the task, and
 * renumbering the cases changes which task each existing kind value reaches.
 */
public final class HomeActivityRunnable implements Runnable {
  public final HomeActivity activity;
  public final int kind;

  public HomeActivityRunnable(HomeActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        HomeActivity.runPostedTask0(activity);
        break;
      case 1:
        HomeActivity.runPostedTask1(activity);
        break;
      case 2:
        HomeActivity.runPostedTask2(activity);
        break;
      case 3:
        HomeActivity.runPostedTask3(activity);
        break;
      case 4:
        HomeActivity.runPostedTask4(activity);
        break;
      case 5:
        HomeActivity.runPostedTask5(activity);
        break;
      case 6:
        HomeActivity.runPostedTask6(activity);
        break;
      case 7:
        HomeActivity.runPostedTask7(activity);
        break;
      case 8:
        HomeActivity.runPostedTask8(activity);
        break;
      case 9:
        HomeActivity.runPostedTask9(activity);
        break;
      case 10:
        HomeActivity.runPostedTask10(activity);
        break;
      case 11:
        HomeActivity.runPostedTask11(activity);
        break;
      case 12:
        HomeActivity.runPostedTask12(activity);
        break;
      case 13:
        HomeActivity.runPostedTask13(activity);
        break;
      case 14:
        HomeActivity.runPostedTask14(activity);
        break;
      case 15:
        HomeActivity.runPostedTask15(activity);
        break;
      case 16:
        HomeActivity.runPostedTask16(activity);
        break;
      case 17:
        HomeActivity.runPostedTask17(activity);
        break;
      case 18:
        HomeActivity.runPostedTask18(activity);
        break;
      case 19:
        HomeActivity.runPostedTask19(activity);
        break;
      // Kinds outside 0 to 19, including negative ones, reach the HomeFragment3 task with the
      // activity as its argument.
      default:
        HomeFragment3.runPostedTask(activity);
        break;
    }
  }
}
