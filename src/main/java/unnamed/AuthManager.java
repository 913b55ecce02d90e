/*
 * Asks the platform whether the given authenticators can be used (0 means yes).
 */
package unnamed;

public class AuthManager {
    private final AuthInjector injector;

    public AuthManager(AuthInjector injector) {
        this.injector = injector;
    }

    public int canAuthenticate(int authenticators) {
        return injector.biometricManager.canAuthenticate(authenticators);
    }
}
