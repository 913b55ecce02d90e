/*
 * Tests the hybrid RSA/AES path of NotificationParams acting as a secure store over a React
 * context and an AesEncryptor. Entries are built here as JSON: an RSA-wrapped AES key (esk), a GCM
 * IV (iv) and AES-GCM ciphertext (ct), all Base64. decryptSecureStoreEntry must therefore unwrap
 * the key with the entry's private key before it can decrypt. Key-alias building and key-store
 * creation errors are also covered.
 */
package unnamed;

import static org.junit.Assert.*;

import com.facebook.react.bridge.ReactApplicationContext;
import expo.modules.securestore.SecureStoreOptions;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SecureStoreTest {
    private final NotificationParams store =
            new NotificationParams(new ReactApplicationContext(RuntimeEnvironment.getApplication()), new AesEncryptor());
    private final SecureStoreOptions options = new SecureStoreOptions("svc");

    private static KeyStore.PrivateKeyEntry entry() throws Exception {
        char[] pw = "secret".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        // Loads a PKCS12 test key pair from the test resources, using one password for both store
        // and entry.
        ks.load(SecureStoreTest.class.getResourceAsStream("/rsa.p12"), pw);
        return (KeyStore.PrivateKeyEntry) ks.getEntry("k", new KeyStore.PasswordProtection(pw));
    }

    private static String b64(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    private static JSONObject encrypt(KeyStore.PrivateKeyEntry entry, String text) throws Exception {
        // A 16-byte AES key and the 12-byte IV used with GCM and its 128-bit tag.
        byte[] aesKey = new byte[16], iv = new byte[12];
        aesKey[0] = 7;
        // The AES key is wrapped with the certificate's public key, so only the matching private
        // key can unwrap it.
        Cipher rsa = Cipher.getInstance("RSA/None/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, entry.getCertificate().getPublicKey());
        Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new GCMParameterSpec(128, iv));
        // esk holds the wrapped key, iv the nonce, and ct the ciphertext with its GCM tag
        // appended.
        return new JSONObject().put("esk", b64(rsa.doFinal(aesKey))).put("iv", b64(iv))
                .put("ct", b64(aes.doFinal(text.getBytes(StandardCharsets.UTF_8))));
    }

    @Test
    public void decryptsEntry() throws Exception {
        KeyStore.PrivateKeyEntry entry = entry();
        assertEquals("hello", store.decryptSecureStoreEntry("key", encrypt(entry, "hello"), entry, options, null, null));
    }

    @Test
    public void decryptErrors() throws Exception {
        KeyStore.PrivateKeyEntry entry = entry();
        JSONObject item = encrypt(entry, "hello");
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        // A fresh RSA private key paired with the original certificates no longer matches, so
        // decryption fails with a security exception.
        KeyStore.PrivateKeyEntry other = new KeyStore.PrivateKeyEntry(
                gen.generateKeyPair().getPrivate(), entry.getCertificateChain());
        assertThrows(GeneralSecurityException.class,
                () -> store.decryptSecureStoreEntry("key", item, other, options, null, null));
        // Without esk, reading the JSON fails before any decryption starts.
        item.remove("esk");
        assertThrows(JSONException.class,
                () -> store.decryptSecureStoreEntry("key", item, entry, options, null, null));
    }

    @Test
    public void keyAliases() {
        // The alias is the RSA transformation, a colon and the service name given to
        // SecureStoreOptions.
        assertEquals("RSA/None/PKCS1Padding:svc", store.getKeyAlias(options));
        // The authenticated and unauthenticated forms add different suffixes, so the two keys get
        // separate aliases.
        assertEquals("RSA/None/PKCS1Padding:svc:keystoreAuthenticated", store.getKeyAliasFor(options, true));
        assertEquals("RSA/None/PKCS1Padding:svc:keystoreUnauthenticated", store.getKeyAliasFor(options, false));
        assertThrows(NullPointerException.class, () -> store.getKeyAlias(null));
        assertThrows(NullPointerException.class, () -> store.getKeyAliasFor(null, true));
    }

    @Test
    public void createKeyStoreEntryThrows() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        // An unloaded PKCS12 store makes entry creation fail with a SecureStoreException whose
        // message names HybridAESEncryptor.
        SecureStoreException e = assertThrows(SecureStoreException.class, () -> store.createKeyStoreEntry(ks, options));
        assertTrue(e.getMessage().startsWith("Tried to initialize HybridAESEncryptor key store entry"));
    }
}
