/*
 * Receives the outcome of a biometric prompt, on the executor given with it.
 */
package unnamed;

public interface PromptCallback {
    void onAuthenticationSucceeded(CryptoWrapper crypto);

    void onAuthenticationError(int code, CharSequence message);
}
