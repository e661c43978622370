package unnamed;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Runs a TaskViewModel job on the slot's pool and posts its result to the slot's LiveData: index
 * 0 to dataLiveData, 1 to stateLiveData, 2 to messageLiveData. A job that fails or takes longer
 * than TIMEOUT_MS posts null, so the observer learns that it failed.
 */
public final class ScheduledRunnable implements Runnable {
    private static final long TIMEOUT_MS = 15000;

    public final TaskViewModel viewModel;
    public final int index;
    public final ExecutorService executor;
    public final Callable callable;

    public ScheduledRunnable(TaskViewModel viewModel, int index, ExecutorService executor, Callable callable) {
        this.viewModel = viewModel;
        this.index = index;
        this.executor = executor;
        this.callable = callable;
    }

    @Override
    public final void run() {
        MutableLiveData target = index == 0 ? viewModel.dataLiveData : index == 1 ? viewModel.stateLiveData : viewModel.messageLiveData;
        Future future = null;
        try {
            future = executor.submit(callable);
            target.postValue(future.get(TIMEOUT_MS, TimeUnit.MILLISECONDS));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            if (future != null) future.cancel(true);
            Log.e("TaskViewModel", "任务执行失败: " + SiteViewModel.getRootCause(e).getMessage());
            target.postValue(null);
        }
    }
}
