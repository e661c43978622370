/*
 * Acts as the handle callback for the executor variants in CompletionStageUtils. It stores the
 * stage, function and executor. apply forwards these, with the stage's result and throwable, to
 * recoverWithAsyncOn for kind 0 or to handleExceptionAsyncOn otherwise.
 */
package unnamed;

import java.util.concurrent.Executor;

import java9.util.concurrent.CompletionStage;
import java9.util.function.BiFunction;
import java9.util.function.Function;

//unnamed/ExecutorStageHandler.java
public final class ExecutorStageHandler implements BiFunction {
    public final int kind;
    public final Function function;
    public final Executor executor;
    public final CompletionStage stage;
    
    public ExecutorStageHandler(CompletionStage stageValue, Function funcValue, Executor executorValue, int type) {
        this.kind = type;
        this.stage = stageValue;
        this.function = funcValue;
        this.executor = executorValue;
    }
    
    /**
     * Composition is delegated to BiFunctionHelper.andThen, with this handler as the first
     * function.
     */
    @Override
    public final BiFunction andThen(Function after) {
        return BiFunctionHelper.andThen(this, after);
    }
    
    @Override
    public final Object apply(Object result, Object throwable) {
        // The raw throwable object is cast to Throwable. A null throwable means success, and both
        // targets then return the stored stage.
        switch (kind) {
            case 0:
                CompletionStage stage1 = stage;
                Function func1 = function;
                Executor exec1 = executor;
                return CompletionStageUtils.recoverWithAsyncOn(stage1, func1, exec1, result, (Throwable) throwable);
            default:
                stage1 = stage;
                Function func2 = function;
                Executor exec2 = executor;
                return CompletionStageUtils.handleExceptionAsyncOn(stage1, func2, exec2, result, (Throwable) throwable);
        }
    }
}
