/*
 * Makes futures that are already completed.
 */
package unnamed;

public final class ImmediateFutures {
    public static ObservableFuture of(Object value) {
        ObservableFuture future = new ObservableFuture();
        future.complete(value);
        return future;
    }
}
