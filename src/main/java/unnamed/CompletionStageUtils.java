/*
 * Builds error-recovery chains on java9 CompletionStage. Each handleAndFlatten variant attaches a
 * handler that receives the stage's result and throwable and yields another stage. thenCompose
 * with the identity function then unwraps that stage, so the caller gets a flat stage instead of a
 * stage of a stage. The recover and handle methods below return the source stage untouched when
 * throwable is null; otherwise they build the recovery from the function applied to the throwable.
 */
package unnamed;

import java.util.concurrent.Executor;

import java9.util.concurrent.CompletionStage;
import java9.util.function.Function;

//unnamed/CompletionStageUtils.java
public abstract class CompletionStageUtils {
    
    /**
     * The kind value 1 selects which routine StageBiFunction runs; handleAndFlattenNow and
     * handleAndFlattenDeferred differ from this method only in passing 0 and 2.
     */
    public static CompletionStage handleAndFlatten(CompletionStage stage, Function handler) {
        return stage.handle(new StageBiFunction(stage, handler, 1)).thenCompose(Functions.identityFunction());
    }
    
    /**
     * ExecutorStageHandler kind 1 calls handleExceptionAsyncOn, so on failure handleAsync runs on
     * the given executor.
     */
    public static CompletionStage handleAndFlattenAsync(CompletionStage stage, Function handler, Executor executor) {
        return stage.handle(new ExecutorStageHandler(stage, handler, executor, 1)).thenCompose(Functions.identityFunction());
    }
    
    public static CompletionStage handleAndFlattenDeferred(CompletionStage stage, Function handler) {
        return stage.handle(new StageBiFunction(stage, handler, 2)).thenCompose(Functions.identityFunction());
    }
    
    public static CompletionStage handleAndFlattenNow(CompletionStage stage, Function handler) {
        return stage.handle(new StageBiFunction(stage, handler, 0)).thenCompose(Functions.identityFunction());
    }
    
    /**
     * Kind 0 routes failures to recoverWithAsyncOn, which composes the handleAsync result flat as
     * a further stage.
     */
    public static CompletionStage handleAndFlattenWithExecutor(CompletionStage stage, Function handler, Executor executor) {
        return stage.handle(new ExecutorStageHandler(stage, handler, executor, 0)).thenCompose(Functions.identityFunction());
    }
    
    public static CompletionStage handleExceptionAsync(CompletionStage stage, Function function, Object ignored, Throwable throwable) {
        if (throwable != null) {
            return stage.handleAsync(new ExceptionFunction(function, 3));
        } else {
            return stage;
        }
    }
    
    public static CompletionStage handleExceptionAsyncOn(CompletionStage stage, Function function, Executor executor, Object ignored, Throwable throwable) {
        if (throwable != null) {
            return stage.handleAsync(new ExceptionFunction(function, 2), executor);
        } else {
            return stage;
        }
    }
    
    /**
     * Unlike the async variants, the function runs on the calling thread and must itself return a
     * CompletionStage, or the cast throws ClassCastException.
     */
    public static CompletionStage recoverWith(CompletionStage stage, Function function, Object ignored, Throwable throwable) {
        if (throwable != null) {
            return (CompletionStage) function.apply(throwable);
        } else {
            return stage;
        }
    }
    
    public static CompletionStage recoverWithAsyncOn(CompletionStage stage, Function function, Executor executor, Object ignored, Throwable throwable) {
        if (throwable != null) {
            return stage.handleAsync(new ExceptionFunction(function, 4), executor).thenCompose(Functions.identityFunction());
        } else {
            return stage;
        }
    }
    
    public static CompletionStage recoverWithAsync(CompletionStage stage, Function function, Object ignored, Throwable throwable) {
        if (throwable != null) {
            return stage.handleAsync(new ExceptionFunction(function, 5)).thenCompose(Functions.identityFunction());
        } else {
            return stage;
        }
    }
    
    /**
     * The result argument is ignored and only the throwable reaches the function, so applyRecovery
     * and applyRecoveryValue behave identically.
     */
    public static Object applyRecovery(Function function, Object ignored, Throwable throwable) {
        return function.apply(throwable);
    }
    
    public static Object applyRecoveryValue(Function function, Object ignored, Throwable throwable) {
        return function.apply(throwable);
    }
    
    public static CompletionStage recoverStage(Function function, Object ignored, Throwable throwable) {
        return (CompletionStage) function.apply(throwable);
    }
    
    public static CompletionStage recoverStageAlt(Function function, Object ignored, Throwable throwable) {
        return (CompletionStage) function.apply(throwable);
    }
}
