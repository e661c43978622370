/*
 * Joins two double consumers into one: accept forwards the value, together with both consumers, to
 * DoubleConsumerAndThen.acceptBoth.
 */
package unnamed;

import java9.util.function.DoubleConsumer;

public final class DoubleConsumerChain implements DoubleConsumer {
	private final DoubleConsumer first;
	private final DoubleConsumer second;

	public DoubleConsumerChain(DoubleConsumer first, DoubleConsumer second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public final void accept(double value) {
		DoubleConsumerAndThen.acceptBoth(first, second, value);
	}

	/**
	 * Further chaining is delegated to DoubleConsumerAndThen.andThen with this chain as the first
	 * consumer.
	 */
	@Override
	public final DoubleConsumer andThen(DoubleConsumer after) {
		return DoubleConsumerAndThen.andThen(this, after);
	}
}
