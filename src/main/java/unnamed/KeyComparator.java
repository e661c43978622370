/*
 * Comparator that orders two elements by a key taken from each through keyFunction, with kind
 * telling which function type keyFunction holds.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

import java9.util.Comparators;
import java9.util.function.Function;
import java9.util.function.ToDoubleFunction;
import java9.util.function.ToIntFunction;
import java9.util.function.ToLongFunction;

/**
 * 由 {@link java9.util.Comparators} 生成的提取键比较器。
 */
public final class KeyComparator implements Comparator, Serializable {

	/**
	 * Serializing this comparator also serializes keyFunction, which fails unless it is itself
	 * Serializable.
	 */
	public final Object keyFunction;

	public final int kind;

	public KeyComparator(final Object keyFunction, final int kind) {
		this.keyFunction = keyFunction;
		this.kind = kind;
	}

	@Override
	public final int compare(final Object e1, final Object e2) {
		// A kind that does not match the function type throws ClassCastException on the first
		// compare.
		switch (kind) {
			case 0:
				return Comparators.a((ToIntFunction) keyFunction, e1, e2);
			case 1:
				return Comparators.c((Function) keyFunction, e1, e2);
			case 2:
				return Comparators.e((ToLongFunction) keyFunction, e1, e2);
			default:
				return Comparators.d((ToDoubleFunction) keyFunction, e1, e2);
		}
	}
}
