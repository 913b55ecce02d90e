/*
 * Hands a completer to a future and returns a label for it.
 */
package unnamed;

public interface FutureResolver {
    Object setFutureValue(FutureCompleter completer);
}
