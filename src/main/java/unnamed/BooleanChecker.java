/*
 * Single-method callback that turns one boolean into a boolean verdict.
 */
package unnamed;

public interface BooleanChecker {
    boolean check(boolean value);
}
