/*
 * What the prompt fragment schedules with: a handler on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class PromptInjector {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
