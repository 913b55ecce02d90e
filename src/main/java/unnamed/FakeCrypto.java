/*
 * Makes a stand-in crypto object: a cipher initialised with a throwaway AES key.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

public final class FakeCrypto {
    public static CryptoWrapper create() {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, KeyGenerator.getInstance("AES").generateKey());
            return new CryptoWrapper(cipher);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
