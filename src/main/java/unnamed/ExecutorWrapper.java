/*
 * Presents six different schedulers as one java.util.concurrent.Executor: target holds the
 * scheduler object, and type says how to submit each command. Types 2 to 4 post to an Android
 * Handler, a BackgroundThreadStateHandler or a media3 HandlerWrapper. Types 0 and 1 and the
 * default hand the command to static helpers on the Guava service classes or on SimpleBasePlayer.
 */
package unnamed;

import android.os.Handler;

import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.BackgroundThreadStateHandler;
import androidx.media3.common.util.HandlerWrapper;

import com.google.common.util.concurrent.AbstractExecutionThreadService;
import com.google.common.util.concurrent.AbstractIdleService;

import java.util.concurrent.Executor;

//unnamed/ExecutorWrapper.java
public final class ExecutorWrapper implements Executor {
    /**
     * Must match target's class, because execute casts without checking; a mismatch throws
     * ClassCastException on the first command.
     */
    public final int type;
    public final Object target;
    
    public ExecutorWrapper(Object targetInstance, int serviceType) {
        this.target = targetInstance;
        this.type = serviceType;
    }
    
    @Override
    public final void execute(Runnable command) {
        switch (type) {
            case 0:
                AbstractExecutionThreadService.a((AbstractExecutionThreadService) target, command);
                return;
            case 1:
                AbstractIdleService.a((AbstractIdleService) target, command);
                return;
            case 2:
                Handler handler = (Handler) target;
                handler.post(command);
                return;
            case 3:
                BackgroundThreadStateHandler stateHandler = (BackgroundThreadStateHandler) target;
                stateHandler.runInBackground(command);
                return;
            case 4:
                HandlerWrapper wrapper = (HandlerWrapper) target;
                wrapper.post(command);
                return;
            default:
                SimpleBasePlayer player = (SimpleBasePlayer) target;
                SimpleBasePlayer.m(player, command);
                return;
        }
    }
}
