/*
 * Whether the platform reports face or iris hardware.
 */
package unnamed;

import android.content.pm.PackageManager;

public final class PackageFeatures {
    /**
     * Asks hasSystemFeature for the face feature, so the result is what the platform declares.
     */
    public static boolean hasFace(PackageManager packageManager) {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_FACE);
    }

    /**
     * The same check, for the iris feature.
     */
    public static boolean hasIris(PackageManager packageManager) {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_IRIS);
    }
}
