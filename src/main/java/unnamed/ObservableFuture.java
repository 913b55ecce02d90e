/*
 * A future whose result can be waited for or observed.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public class ObservableFuture extends CompletableFuture<Object> {
}
