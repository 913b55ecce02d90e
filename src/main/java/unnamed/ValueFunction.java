/*
 * A function from one value to another.
 */
package unnamed;

public interface ValueFunction {
    Object applyValue(Object input);
}
