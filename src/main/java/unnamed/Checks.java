/*
 * Throws NullPointerException naming the parameter or expression when a value is null, so a method
 * that calls these first fails at once.
 */
package unnamed;

public final class Checks {
    private Checks() {
    }

    public static void checkParameterIsNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
