/*
 * A future of gathered results whose completer can be set once.
 */
package unnamed;

public class GatheredFuture {
    public FutureCompleter completer;
}
