/*
 * Accumulator for building a map from stream elements: each call passes the key mapper, value
 * mapper, merge operator, target map and element to a static Collectors helper chosen by kind.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentMap;

import java9.util.function.BiConsumer;
import java9.util.function.BinaryOperator;
import java9.util.function.Function;
import java9.util.stream.Collectors;

public final class CollectorBiConsumer implements BiConsumer {

	private final int kind;
	private final Function keyMapper;
	private final Function valueMapper;
	private final BinaryOperator merger;

	public CollectorBiConsumer(Function keyMapper, Function valueMapper, BinaryOperator merger, int kind) {
		this.kind = kind;
		this.keyMapper = keyMapper;
		this.valueMapper = valueMapper;
		this.merger = merger;
	}

	@Override
	public final void accept(Object target, Object payload) {
		// Kind 0 expects a ConcurrentMap target and uses o; any other kind takes a plain Map and
		// uses x, so a mismatched target fails the cast.
		switch (kind) {
		case 0: {
			ConcurrentMap map = (ConcurrentMap) target;
			Collectors.o(keyMapper, valueMapper, merger, map, payload);
			return;
		}
		default: {
			java.util.Map map = (java.util.Map) target;
			Collectors.x(keyMapper, valueMapper, merger, map, payload);
			return;
		}
		}
	}

	/**
	 * Composition is delegated to BiConsumers.andThen with this consumer first.
	 */
	@Override
	public final BiConsumer andThen(BiConsumer after) {
		switch (kind) {
		}
		return BiConsumers.andThen(this, after);
	}

}
