/*
 * ViewModel holding three LiveData holders, two date formats and three executor slots.
 * runOnExecutor replaces the pool in the chosen slot and gives it a ScheduledRunnable carrying
 * this model, the slot index, the new pool and the callable. onCleared shuts down every slot when
 * the model is discarded.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskViewModel extends ViewModel {
    public final MutableLiveData dataLiveData = new MutableLiveData<>();
    public final MutableLiveData stateLiveData = new MutableLiveData<>();
    public final MutableLiveData messageLiveData = new MutableLiveData<>();
    // 时间格式
    public final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-ddHH:mm", Locale.getDefault());

    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    // 三个固定大小
    public ExecutorService fixedExecutor0;
    public ExecutorService fixedExecutor1;
    public ExecutorService fixedExecutor2;

    /**
     * A new call on a slot stops the earlier pool with shutdownNow, interrupting its running task,
     * before the new pool starts; an index other than 0, 1 or 2 does nothing.
     */
    public final void runOnExecutor(Callable callable, int index) {
        switch (index) {
            case 0 -> {
                if (fixedExecutor0 != null) fixedExecutor0.shutdownNow();
                fixedExecutor0 = Executors.newFixedThreadPool(2);
                fixedExecutor0.execute(new ScheduledRunnable(this, index, fixedExecutor0, callable));
            }
            case 1 -> {
                if (fixedExecutor1 != null) fixedExecutor1.shutdownNow();
                fixedExecutor1 = Executors.newFixedThreadPool(2);
                fixedExecutor1.execute(new ScheduledRunnable(this, index, fixedExecutor1, callable));
            }
            case 2 -> {
                if (fixedExecutor2 != null) fixedExecutor2.shutdownNow();
                fixedExecutor2 = Executors.newFixedThreadPool(2);
                fixedExecutor2.execute(new ScheduledRunnable(this, index, fixedExecutor2, callable));
            }
        }
    }

    @Override
    public final void onCleared() {
        if (fixedExecutor0 != null) fixedExecutor0.shutdownNow();
        if (fixedExecutor1 != null) fixedExecutor1.shutdownNow();
        if (fixedExecutor2 != null) fixedExecutor2.shutdownNow();
    }
}
