/*
 * Two-argument function that passes the stored target, the first argument, and the second argument
 * cast to Throwable to a static FutureKt helper.
 */
package unnamed;

import java.util.function.BiFunction;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.future.FutureKt;

public final class FutureExceptionHandler implements BiFunction {

	private final int kind;
	private final Object target;

	public FutureExceptionHandler(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object apply(Object payload, Object payload2) {
		// Kind 0 needs a Job target for b; other kinds need a Function2 target for a.
		switch (kind) {
		case 0: {
			return FutureKt.b((Job) target, payload, (Throwable) payload2);
		}
		default: {
			return FutureKt.a((Function2) target, payload, (Throwable) payload2);
		}
		}
	}

}
