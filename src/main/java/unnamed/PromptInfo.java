/*
 * How the prompt looks and what it allows: title, negative button text and authenticator bits.
 */
package unnamed;

public class PromptInfo {
    public final CharSequence title;
    public final CharSequence negativeButtonText;
    public final int allowedAuthenticators;

    public PromptInfo(CharSequence title, CharSequence negativeButtonText, int allowedAuthenticators) {
        this.title = title;
        this.negativeButtonText = negativeButtonText;
        this.allowedAuthenticators = allowedAuthenticators;
    }
}
