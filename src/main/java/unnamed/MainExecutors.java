/*
 * Gives the executor that runs on a context's main thread.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class MainExecutors {
    public static Executor of(Context context) {
        return context.getMainExecutor();
    }
}
