/*
 * Adapts a CompletionStage and a Function to the (value, throwable) callback form, passing both to
 * one of three CompletionStageUtils helpers chosen by type. Type 0 goes to recoverWith, 1 to
 * handleExceptionAsync, and any other value to recoverWithAsync. The second argument is cast to
 * Throwable, so it must be null or a Throwable.
 */
package unnamed;

import java9.util.concurrent.CompletionStage;
import java9.util.function.BiFunction;
import java9.util.function.Function;

public final class StageBiFunction implements BiFunction {
    public final Function function;
    public final CompletionStage stage;
    public final int type;

    public StageBiFunction(CompletionStage stage, Function function, int i) {
        this.type = i;
        this.stage = stage;
        this.function = function;
    }

    @Override
    public final BiFunction andThen(Function function) {
        switch (this.type) {
        }
        return BiFunctionHelper.andThen(this, function);
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                return CompletionStageUtils.recoverWith(this.stage, this.function, obj, (Throwable) obj2);
            case 1:
                return CompletionStageUtils.handleExceptionAsync(this.stage, this.function, obj, (Throwable) obj2);
            default:
                return CompletionStageUtils.recoverWithAsync(this.stage, this.function, obj, (Throwable) obj2);
        }
    }
}
