/*
 * Gives the platform BiometricManager of a context.
 */
package unnamed;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;

public class AuthInjector {
    public final BiometricManager biometricManager;

    public AuthInjector(Context context) {
        biometricManager = context.getSystemService(BiometricManager.class);
    }
}
