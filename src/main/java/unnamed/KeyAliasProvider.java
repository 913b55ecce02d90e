/*
 * Names the key store aliases of the secure store and creates its key store entries.
 */
package unnamed;

import expo.modules.securestore.SecureStoreOptions;

import java.security.KeyStore;

public interface KeyAliasProvider {
    String getKeyAlias(SecureStoreOptions options);

    String getKeyAliasFor(SecureStoreOptions options, boolean requireAuthentication);

    KeyStore.Entry createKeyStoreEntry(KeyStore keyStore, SecureStoreOptions options);
}
