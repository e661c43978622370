/*
 * Combines two double operators into one, and a mode code chooses which of two DoubleOperators
 * helpers applies them to the input. andThen and compose pass this object to the same helper
 * class, so each call in a chain adds another wrapper.
 */
package unnamed;

import java9.util.function.DoubleUnaryOperator;

public final class ComposedDoubleOperator implements DoubleUnaryOperator {
    public final DoubleUnaryOperator first;
    public final DoubleUnaryOperator second;
    public final int type;

    public ComposedDoubleOperator(DoubleUnaryOperator doubleUnaryOperator, DoubleUnaryOperator doubleUnaryOperator2, int i) {
        this.type = i;
        this.first = doubleUnaryOperator;
        this.second = doubleUnaryOperator2;
    }

    @Override // java9.util.function.DoubleUnaryOperator
    public final DoubleUnaryOperator andThen(DoubleUnaryOperator doubleUnaryOperator) {
        return DoubleOperators.andThen(this, doubleUnaryOperator);
    }

    @Override // java9.util.function.DoubleUnaryOperator
    public final double applyAsDouble(double d) {
        // Mode 0 uses applyAndThen, and every other value, not just 1, uses applyCompose. first
        // and second are passed in the same order in both branches.
        switch (this.type) {
            case 0:
                return DoubleOperators.applyAndThen(this.first, this.second, d);
            default:
                return DoubleOperators.applyCompose(this.first, this.second, d);
        }
    }

    @Override // java9.util.function.DoubleUnaryOperator
    public final DoubleUnaryOperator compose(DoubleUnaryOperator doubleUnaryOperator) {
        return DoubleOperators.compose(this, doubleUnaryOperator);
    }
}
