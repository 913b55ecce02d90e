/*
 * Receives the result of a secure store operation that goes on later.
 */
package unnamed;

public interface ResultContinuation {
}
