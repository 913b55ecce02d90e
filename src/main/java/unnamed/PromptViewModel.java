/*
 * The state of one biometric prompt request, kept in the host's model store.
 */
package unnamed;

import java.util.concurrent.Executor;

public class PromptViewModel {
    public Executor executor;
    public PromptCallback callback;
    public PromptInfo promptInfo;
    public CryptoWrapper cryptoObject;
    public String negativeText;
    public boolean confirmingCredential;
    public boolean promptShowing;
}
