/*
 * Runs one deferred action chosen by an integer kind against a stored target, so one Runnable
 * class can be posted for many unrelated jobs. The constructor stores both values in final fields,
 * and run reads them only when it executes. The target's state at run time, not at construction,
 * is what each action sees. Most branches pass the target to a static runPosted method on its own
 * class, while the clock branch does its work inline.
 */
package unnamed;

import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.valraria.android.tv.bean.History;
import com.valraria.android.tv.databinding.FragmentHomeBinding;
import com.valraria.android.tv.lvdou.HomeUtils;
import com.valraria.android.tv.ui.custom.CustomKeyDownCast;
import com.valraria.android.tv.ui.custom.CustomKeyDownVod;
import com.valraria.android.tv.ui.custom.CustomSeekView;
import com.valraria.android.tv.ui.custom.CustomTitleView;
import com.valraria.android.tv.ui.dialog.ButtonsDialog;
import com.valraria.android.tv.ui.dialog.DisplayDialog;
import com.valraria.android.tv.ui.dialog.DohDialog;
import com.valraria.android.tv.ui.dialog.EpisodeDialog;
import com.valraria.android.tv.ui.dialog.InfoDialog;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Runnable that runs one of the app's posted actions on target, selected by kind. Target must have the type
 * cast for its kind, or run throws ClassCastException.
 */
public final class ActionDispatcher implements Runnable {
    /**
     * Selects the branch in run and is fixed at construction, so one instance always runs the same
     * action.
     */
    public final int kind;
    /**
     * The object the chosen branch casts and acts on. Nothing checks its class before the cast.
     */
    public final Object target;

    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kinds 4, 7, 9, 12-15, 21-23, 26 and 28 have their own branch. Every other value runs
        // InfoDialog.runPosted on target.
        switch (kind) {
            case 4: {
                ButtonsDialog.runPosted((ButtonsDialog)target);
                break;
            }
            case 7: {
                // Refresh every attached clock view with the current time
                ClockUpdater owner = ((TimeTickTask)target).owner;
                // The owner's Date is reused and overwritten in place. Afterwards createdAt holds
                // this tick, and every view below formats the same instant.
                Date date = owner.createdAt;
                // Any exception in this block is swallowed, whether from the listener or the
                // formatter. A failure partway through leaves the remaining views unchanged but
                // never escapes run.
                try {
                    date.setTime(System.currentTimeMillis());
                    // The listener is told before the views are updated; a null updateTask is
                    // simply skipped.
                    if (owner.updateTask != null) {
                        owner.updateTask.onTimeChanged();
                    }
                    Iterator<TextView> iterator = ((List<TextView>)owner.items).iterator();
                    while (iterator.hasNext()) {
                        TextView textView;
                        // Null entries in the list are skipped instead of failing the whole
                        // refresh.
                        if ((textView = iterator.next()) == null) continue;
                        textView.setText(owner.dateFormat.format(date));
                    }
                }
                catch (Exception exception) {}
                break;
            }
            // Asks the activity to rebuild its options menu through
            // ComponentActivity.invalidateMenu.
            case 9: {
                ((ComponentActivity)target).invalidateMenu();
                break;
            }
            case 12: {
                CustomKeyDownCast.runPosted((CustomKeyDownCast)target);
                break;
            }
            case 13: {
                CustomKeyDownVod.runPosted((CustomKeyDownVod)target);
                break;
            }
            case 14: {
                CustomSeekView.runPosted((CustomSeekView)target);
                break;
            }
            case 15: {
                CustomTitleView.runPosted((CustomTitleView)target);
                break;
            }
            case 21: {
                DisplayDialog.runPosted((DisplayDialog)target);
                break;
            }
            case 22: {
                DohDialog.runPosted((DohDialog)target);
                break;
            }
            case 23: {
                EpisodeDialog.runPosted((EpisodeDialog)target);
                break;
            }
            case 26: {
                // The list is passed as a raw List, so its element type is not checked here.
                History.processList((List)target);
                break;
            }
            case 28: {
                HomeUtils.updateBinding((FragmentHomeBinding)target);
                break;
            }
            // Reached by every kind without its own case, for example 0 or 30. Such a kind fails
            // with ClassCastException unless the target is an InfoDialog.
            default: {
                InfoDialog.runPosted((InfoDialog)target);
            }
        }
    }
}
