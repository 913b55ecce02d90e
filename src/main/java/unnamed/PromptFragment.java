/*
 * The fragment that runs a biometric prompt for its host: it shows the platform prompt or the
 * device-credential screen and reports the outcome to the view model's callback.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.biometrics.BiometricManager.Authenticators;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;

public class PromptFragment {
    public final PromptInjector injector = new PromptInjector();
    public String tag;
    public String who;
    public HostActivity host;

    public HostActivity getHostActivity() {
        return host;
    }

    public Context getHostContext() {
        return host;
    }

    public PromptViewModel getViewModel() {
        return NotificationParams.getViewModel(host);
    }

    // Below API 29 the platform prompt has no credential button, so this fragment provides it.
    public boolean isManagingCredentialButton() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
                && (getViewModel().promptInfo.allowedAuthenticators & Authenticators.DEVICE_CREDENTIAL) != 0;
    }

    public String getStringResource(int id) {
        return getHostContext().getString(id);
    }

    public void showPrompt() {
        PromptViewModel model = getViewModel();
        CharSequence negative = model.negativeText != null ? model.negativeText : model.promptInfo.negativeButtonText;
        BiometricPrompt prompt = new BiometricPrompt.Builder(getHostContext())
                .setTitle(model.promptInfo.title)
                .setNegativeButton(negative, model.executor, (dialog, which) -> {
                    if (isManagingCredentialButton()) {
                        showConfirmCredential();
                    } else {
                        model.promptShowing = false;
                        model.callback.onAuthenticationError(BiometricPrompt.BIOMETRIC_ERROR_NEGATIVE_BUTTON, negative);
                    }
                })
                .build();
        // Runs on the view model's executor, so the results reach the callback there.
        BiometricPrompt.AuthenticationCallback callback = new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                model.promptShowing = false;
                model.callback.onAuthenticationSucceeded(model.cryptoObject);
            }

            @Override
            public void onAuthenticationError(int code, CharSequence message) {
                model.promptShowing = false;
                model.callback.onAuthenticationError(code, message);
            }
        };
        model.promptShowing = true;
        if (model.cryptoObject != null && model.cryptoObject.cipher != null) {
            prompt.authenticate(new BiometricPrompt.CryptoObject(model.cryptoObject.cipher),
                    new CancellationSignal(), model.executor, callback);
        } else {
            prompt.authenticate(new CancellationSignal(), model.executor, callback);
        }
    }

    // Receives the results of a permission request that this fragment made; this fragment asks for
    // none, so it ignores them.
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void showConfirmCredential() {
        KeyguardManager keyguard = getHostActivity().getSystemService(KeyguardManager.class);
        getHostActivity().startActivityForResult(
                keyguard.createConfirmDeviceCredentialIntent(getViewModel().promptInfo.title, null), 1);
    }
}
