/*
 * The cipher that a successful authentication unlocks.
 */
package unnamed;

import javax.crypto.Cipher;

public class CryptoWrapper {
    public final Cipher cipher;

    public CryptoWrapper(Cipher cipher) {
        this.cipher = cipher;
    }
}
