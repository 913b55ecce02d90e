/*
 * Completes a future that was handed to it.
 */
package unnamed;

public interface FutureCompleter {
}
