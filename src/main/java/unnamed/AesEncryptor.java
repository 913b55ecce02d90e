/*
 * Decrypts secure store items whose text was encrypted with AES in GCM mode.
 */
package unnamed;

import android.util.Base64;

import expo.modules.securestore.SecureStoreOptions;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AesEncryptor {
    // The item's Base64 "ct" is decrypted under the entry's key with its Base64 "iv" and a 128-bit tag.
    public Object decryptItem(String key, JSONObject item, KeyStore.SecretKeyEntry secretKeyEntry,
                              SecureStoreOptions options, AuthenticationHelper authenticationHelper,
                              ResultContinuation continuation)
            throws JSONException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] ciphertext = Base64.decode(item.getString("ct"), Base64.DEFAULT);
        byte[] iv = Base64.decode(item.getString("iv"), Base64.DEFAULT);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, secretKeyEntry.getSecretKey(), new GCMParameterSpec(128, iv));
        return new String(cipher.doFinal(ciphertext), StandardCharsets.UTF_8);
    }
}
