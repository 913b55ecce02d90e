/*
 * Turns an input into a future of its result.
 */
package unnamed;

public interface AsyncTransform {
    ObservableFuture applyAsync(Object input);
}
