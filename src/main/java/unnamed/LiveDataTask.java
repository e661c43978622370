package unnamed;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.valraria.android.tv.bean.Result;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Runs a SiteViewModel request on the view model's executor and posts its result, waiting at most
 * timeoutMs. A timeout or failure posts an empty Result; a cancelled request posts nothing.
 */
public final class LiveDataTask implements Runnable {
    public final SiteViewModel viewModel;
    public final MutableLiveData liveData;
    public final Callable callable;
    public final int timeoutMs;
    public final int kind;

    public LiveDataTask(SiteViewModel viewModel, MutableLiveData liveData, Callable callable, int timeoutMs, int kind) {
        this.viewModel = viewModel;
        this.liveData = liveData;
        this.callable = callable;
        this.timeoutMs = timeoutMs;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SiteViewModel owner = viewModel;
        if (owner.released) return;
        synchronized (owner) {
            if (owner.executor == null) owner.executor = Executors.newCachedThreadPool();
        }
        Future future = owner.executor.submit(callable);
        try {
            liveData.postValue(future.get(timeoutMs, TimeUnit.MILLISECONDS));
        } catch (CancellationException e) {
            // A newer request replaced this one.
        } catch (InterruptedException e) {
            future.cancel(true);
            Thread.currentThread().interrupt();
        } catch (TimeoutException e) {
            future.cancel(true);
            Log.w("SiteViewModel", "请求超时: " + timeoutMs + "ms");
            liveData.postValue(Result.empty());
        } catch (Exception e) {
            Log.e("SiteViewModel", "请求失败: " + SiteViewModel.getRootCause(e).getMessage());
            liveData.postValue(Result.empty());
        }
    }
}
