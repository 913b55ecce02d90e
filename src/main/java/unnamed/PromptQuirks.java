/*
 * Device checks for the prompt: whether a fingerprint sensor is reported.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PromptQuirks {
    public static boolean shouldUseCredentialFallback(Context context) {
        return context != null && context.getPackageManager() != null
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT);
    }
}
