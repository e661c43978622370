/*
 * Unary operator that forwards each object to one of five static JavaToJSONConverters methods
 * picked by kind, and returns that method's result.
 */
package unnamed;

import java.util.function.UnaryOperator;

import org.mozilla.javascript.JavaToJSONConverters;

public final class JsonConverterFunction implements UnaryOperator {
    public final int kind;

    public JsonConverterFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object object) {
        // Kinds 0 to 3 each have a case; every other value, including 4 and negatives, reaches the
        // last method.
        switch (kind) {
            case 0:
                return JavaToJSONConverters.e(object);
            case 1:
                return JavaToJSONConverters.d(object);
            case 2:
                return JavaToJSONConverters.a(object);
            case 3:
                return JavaToJSONConverters.b(object);
            default:
                return JavaToJSONConverters.c(object);
        }
    }
}
