/*
 * Stand-in for expo's SecureStoreOptions: the keychain service that key aliases are built from.
 */
package expo.modules.securestore;

public class SecureStoreOptions {
    private final String keychainService;

    public SecureStoreOptions(String keychainService) {
        this.keychainService = keychainService;
    }

    public String getKeychainService() {
        return keychainService;
    }
}
