/*
 * Receives the results of a permission request as a map of permission to granted.
 */
package unnamed;

public interface PermissionResultCallback {
    void onRequestPermissionsResult(Object results);
}
