/*
 * Wraps a single target object and reads it according to the constructor that built it, so each
 * instance serves only the interface methods whose casts match that object; any other call throws
 * ClassCastException. The largest group reads message parameters from a private copy of a Bundle.
 * getRawParam looks each key up with a fallback from the "gcm.n." form to the "gcm.notification."
 * form, and the typed getters parse the result into booleans, numbers, JSON arrays, light and
 * vibration settings or localized text, logging bad input and returning null. Another group
 * launches a biometric prompt through a fragment controller whose view model received an executor
 * and callback at construction. The remaining methods forward to the target for secure-store
 * decryption and key aliases, camera preview surfaces, permission results, locking, futures and
 * typeface loading.
 */
package unnamed;

import android.content.ClipDescription;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricManager.Authenticators;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Rational;
import android.view.Choreographer;

import androidx.camera.view.PreviewView;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.runtime.ReactInstance;
import com.facebook.react.uimanager.ComponentNameResolver;
import com.opesware.triage.R;

import expo.modules.securestore.SecureStoreOptions;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationParams implements PageChangeListener, FutureResolver, ErrorCallback, ValueAppender,
        CancelListener, KeyAliasProvider, PermissionResultCallback, TypefaceCallback, SurfaceSource, AsyncTransform,
        ValueSupplier, VoidConsumer, Lockable, TargetHolder, ComponentNameResolver {

    /**
     * The only state; every method casts it to the type its constructor stored, so a mismatched
     * call fails at the cast.
     */
    public final Object target;

    /**
     * Every entry is stored under the same key, ComponentType.class, so each put replaces the last
     * and only the final entry's value remains; an empty set leaves an empty map.
     */
    public NotificationParams(Set set) {
        this.target = new HashMap<>();
        for (ComponentEntry entry : (Set<ComponentEntry>) set) {
            HashMap components = (HashMap) this.target;
            components.put(ComponentType.class, entry.value);
        }
    }

    /**
     * Returns the prompt view model held by the model store of the given context, or null if the
     * context has no model store.
     */
    public static PromptViewModel getViewModel(Context context) {
        PromptViewModel viewModel;
        StoreOwner owner;
        ModelStore viewModelStore;
        ModelFactory factory;
        boolean hasDefaults;
        // Only a context that implements StoreOwner has a model store; any other context yields
        // null without creating anything.
        if (context instanceof StoreOwner) {
            owner = (StoreOwner) context;
            owner.getClass();
            viewModelStore = owner.getModelStore();
            // One test picks both the factory and the creation extras: DefaultsOwner supplies its
            // own, and any other owner gets BASIC and EmptyExtras.
            hasDefaults = owner instanceof DefaultsOwner;
            if (hasDefaults) {
                factory = ((DefaultsOwner) owner).getDefaultFactory();
            } else {
                factory = DefaultFactories.BASIC;
            }
            ModelExtras defaultCreationExtras;
            if (hasDefaults) {
                defaultCreationExtras = ((DefaultsOwner) owner).getDefaultExtras();
            } else {
                defaultCreationExtras = EmptyExtras.INSTANCE;
            }
            // These getClass calls throw NullPointerException if the store, factory or extras is
            // null, before the provider is built.
            viewModelStore.getClass();
            factory.getClass();
            defaultCreationExtras.getClass();
            ModelProvider provider = new ModelProvider(viewModelStore, factory, defaultCreationExtras);
            ClassReference modelClass = Reflections.factory.getClassReference(PromptViewModel.class);
            // The lookup key is the fixed default-key prefix plus the class's qualified name, so
            // every call asks the store for the same key.
            String qualifiedName = modelClass.getQualifiedName();
            if (qualifiedName != null) {
                viewModel = (PromptViewModel)
                        provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            } else {
                // Local and anonymous classes have no qualified name; the null assignment after
                // this call runs only if the call returns.
                Failures.illegalArgument("Local and anonymous classes can not be ViewModels");
                viewModel = null;
            }
        } else {
            viewModel = null;
        }
        return viewModel;
    }

    /**
     * Checks whether the bundle flags a notification under either the short or the long key prefix.
     */
    public static boolean hasNotificationFlag(Bundle data) {
        // Only the exact string "1" counts, so "true" or "01" gives false; the short "gcm.n.e" key
        // is tried before "gcm.notification.e".
        return "1".equals(data.getString("gcm.n.e")) || "1".equals(data.getString(
                "gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Strips the "gcm.n." prefix from a message payload key.
     */
    public static String stripNotificationPrefix(String key) {
        // Six is the length of "gcm.n.", so "gcm.n.title" becomes "title" and keys without that
        // prefix come back unchanged.
        return key.startsWith("gcm.n.") ? key.substring(6) : key;
    }

    @Override
    public void onIntChanged(int i) {
    }

    /**
     * Needs a ResultPromise target; the rejection carries a null cause.
     */
    @Override
    public void onCancel() {
        ((ResultPromise) target).reject(new ScanCancelledError("Barcode scanning was cancelled", null));
    }

    /**
     * Needs a ReentrantLock target, and every lock must be matched by an unlock on the same
     * thread.
     */
    @Override
    public void lock() {
        ((ReentrantLock) this.target).lock();
    }

    /**
     * Unlocking from a thread that does not hold the lock throws IllegalMonitorStateException.
     */
    @Override
    public void unlock() {
        ((ReentrantLock) this.target).unlock();
    }

    @Override
    public Object setFutureValue(FutureCompleter completer) {
        GatheredFuture listFuture = (GatheredFuture) this.target;
        // Fails the check on a second call, because the first call has already set completer.
        StateChecks.check("The result can only set once!", listFuture.completer == null);
        listFuture.completer = completer;
        // The returned label embeds this wrapper's own toString, not the future's.
        return "ListFuture[" + this + "]";
    }

    @Override
    public void onError(Throwable th) {
        // A MediaCodec.CodecException is reported with code 1 and any other throwable with code 0;
        // the message and the throwable are passed on as they are.
        EncoderErrorCallback callback = ((EncoderSession) this.target).callback;
        if (th instanceof MediaCodec.CodecException) {
            MediaCodec.CodecException codecException = (MediaCodec.CodecException) th;
            callback.onError(1, codecException.getMessage(), codecException);
        } else {
            callback.onError(0, th.getMessage(), th);
        }
    }

    @Override
    public void onStateChanged(int i) { }

    @Override
    public StringBuilder appendTo(StringBuilder sb) {
        Map mapWrapper = (Map) this.target;
        // Used so ", " goes between entries and never before the first one; order follows the
        // map's entry iteration.
        boolean first = true;
        for (Map.Entry entry : (Set<Map.Entry>) mapWrapper.entrySet()) {
            if (first) {
                first = false;
            } else {
                sb.append(", ");
            }
            String key = (String) entry.getKey();
            DescribedValue value = (DescribedValue) entry.getValue();
            sb.append(key);
            // When the value reports Boolean.TRUE its describer writes the text right after the
            // key; otherwise "=" and the value follow, so a key "w" gives "w=" plus appendValue's
            // output.
            if (Boolean.TRUE.equals(value.get())) {
                value.getDescriber().writeTo(sb);
            } else {
                sb.append("=");
                value.appendValue(sb);
            }
        }
        return sb;
    }

    @Override
    public void onScaleChanged(int i, float f) {
    }

    /**
     * Shows the authentication prompt with the specified configuration.
     *
     * @param info   The {@link PromptInfo} for configuring the prompt.
     * @param crypto The {@link CryptoWrapper} to use during authentication, if any.
     */
    public void authenticate(PromptInfo info, CryptoWrapper crypto) {
        // The cast lets a null target through, so the null check below can log instead of
        // throwing.
        FragmentControllerImpl controller = (FragmentControllerImpl) this.target;
        if (controller == null) {
            Log.e("BiometricPromptCompat",
                    "Unable to start authentication. Client fragment manager was null.");
            return;
        }
        // Fragment transactions cannot be committed after state is saved, so the request is
        // dropped with a log line.
        if (controller.isStateSaved()) {
            Log.e("BiometricPromptCompat",
                    "Unable to start authentication. Called after onSaveInstanceState().");
            return;
        }

        // Get or create the prompt fragment.
        PromptFragment biometricFragment = controller.findByTag("androidx.biometric.BiometricFragment");
        // The fixed tag lets repeated calls reuse one fragment; a new one is committed and pending
        // work run at once, so it is attached before its context and view model are read below.
        if (biometricFragment == null) {
            biometricFragment = new PromptFragment();
            TransactionRecord fragmentTransaction = new TransactionRecord(controller);
            fragmentTransaction.add(0, biometricFragment,
                    "androidx.biometric.BiometricFragment", 1);
            fragmentTransaction.commit(true, true);
            controller.executePending(true);
            controller.flushPostponed();
        }

        // Pass the authentication request arguments to the fragment.
        PromptInjector injector = biometricFragment.injector;
        // The host activity is preferred and the host context is the fallback; if both are null
        // nothing is shown.
        Context context = biometricFragment.getHostActivity();
        if (context == null) {
            context = biometricFragment.getHostContext();
        }
        if (context == null) {
            Log.e("BiometricFragment",
                    "Not launching prompt. Client context was null.");
            return;
        }
        PromptViewModel viewModel = biometricFragment.getViewModel();
        if (viewModel == null) {
            Log.e("BiometricFragment",
                    "Not launching prompt. View model was null.");
            return;
        }

        // Store the custom configuration parameters to the view model.
        viewModel.promptInfo = info;

        // Zero means unspecified and becomes BIOMETRIC_STRONG when a crypto wrapper is given and
        // BIOMETRIC_WEAK when none is; the adjusted value stays local and is not written back to
        // info.
        int allowedAuthenticators = info.allowedAuthenticators;
        if (allowedAuthenticators == 0) {
            allowedAuthenticators = (crypto != null)
                    ? Authenticators.BIOMETRIC_STRONG : Authenticators.BIOMETRIC_WEAK;
        }

        // A default crypto object is made only for an explicit BIOMETRIC_STRONG with no crypto
        // below API 30. For example, info 0 with crypto null becomes BIOMETRIC_WEAK, so no fake
        // crypto is created.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                && allowedAuthenticators == Authenticators.BIOMETRIC_STRONG && crypto == null) {
            // Below API 30, supply a default crypto object.
            viewModel.cryptoObject = FakeCrypto.create();
        } else {
            // Use the provided crypto object (may be null).
            viewModel.cryptoObject = crypto;
        }

        // Assigned on every call so text from an earlier request on the same view model does not
        // remain.
        if (biometricFragment.isManagingCredentialButton()) {
            // Use the default device credential button text.
            viewModel.negativeText = biometricFragment.getStringResource(R.string.confirm_device_credential_password);
        } else {
            viewModel.negativeText = null;
        }

        Context hostContext = biometricFragment.getHostContext();
        // Inside this branch SDK_INT is 29, so the inner "< 29" tests are always false. The
        // credential screen is used when no fallback quirk applies and neither a face nor an iris
        // feature is reported, or when the context or package manager is null.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            injector.getClass();
            // On API 29, go to the credential confirmation screen when neither face nor iris
            // hardware is reported.
            if (!PromptQuirks.shouldUseCredentialFallback(hostContext)
                    && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || hostContext == null
                    || hostContext.getPackageManager() == null
                    || !PackageFeatures.hasFace(hostContext.getPackageManager()))
                    && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || hostContext == null
                    || hostContext.getPackageManager() == null
                    || !PackageFeatures.hasIris(hostContext.getPackageManager()))) {
                // The flag is set before the screen opens, and the return skips the normal prompt.
                viewModel.confirmingCredential = true;
                biometricFragment.showConfirmCredential();
                return;
            }
        }

        // A canAuthenticate(BIOMETRIC_WEAK) result other than success sends the request to
        // credential confirmation. A prompt already on screen is retried after 600 ms on the
        // injector's handler; only otherwise is the prompt shown now.
        if (biometricFragment.isManagingCredentialButton()
                && new AuthManager(new AuthInjector(hostContext)).canAuthenticate(Authenticators.BIOMETRIC_WEAK)
                        != BiometricManager.BIOMETRIC_SUCCESS) {
            // Authentication is not available, so show the credential confirmation screen.
            viewModel.confirmingCredential = true;
            biometricFragment.showConfirmCredential();
        } else if (viewModel.promptShowing) {
            // The prompt is already showing, so show it again after a delay.
            injector.handler.postDelayed(new ShowPromptTask(biometricFragment), 600L);
        } else {
            // Start authentication.
            biometricFragment.showPrompt();
        }

    }

    /**
     * The item's "esk" field holds a Base64 AES key encrypted with RSA. It is decrypted with the
     * entry's private key, wrapped as a secret-key entry, and passed with the item to the
     * AesEncryptor target. A missing field raises JSONException, and a key that does not match
     * raises one of the declared cipher exceptions.
     */
    public Object decryptSecureStoreEntry(String key,
                                          JSONObject encryptedItem,
                                          KeyStore.PrivateKeyEntry keyEntry,
                                          SecureStoreOptions options,
                                          AuthenticationHelper authenticationHelper,
                                          ResultContinuation resultHandler)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, JSONException, KeyStoreAccessException, AuthenticationCancelledException {

        String base64EncodedSecretKey = encryptedItem.getString("esk");
        byte[] encryptedSecretKey = Base64.decode(base64EncodedSecretKey, Base64.DEFAULT);

        Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
        cipher.getClass();
        cipher.init(Cipher.DECRYPT_MODE, keyEntry.getPrivateKey());

        byte[] decryptedSecretKey = cipher.doFinal(encryptedSecretKey);
        // The AES key length equals the number of bytes the RSA decryption produced.
        SecretKeySpec secretKeySpec = new SecretKeySpec(decryptedSecretKey, "AES");
        KeyStore.SecretKeyEntry secretKeyEntry = new KeyStore.SecretKeyEntry(secretKeySpec);

        return ((AesEncryptor) this.target).decryptItem(key, encryptedItem, secretKeyEntry, options, authenticationHelper, resultHandler);
    }

    /**
     * Parses a boolean param: "1" or "true" (case-insensitive) count as true.
     */
    public boolean getBooleanParam(String key) {
        String stringValue = getRawParam(key);
        // A missing key gives parseBoolean(null), which is false; "1", "true" and "TRUE" give
        // true, and "yes" gives false.
        return "1".equals(stringValue) || Boolean.parseBoolean(stringValue);
    }

    /**
     * Parses the named param as an int, or returns null if it is missing or malformed.
     */
    public Integer getIntegerParam(String key) {
        String intString = getRawParam(key);
        // A null or empty value skips parsing; "12" gives 12, while "1.5" is logged under its
        // stripped key and gives null.
        if (!TextUtils.isEmpty(intString)) {
            try {
                return Integer.parseInt(intString);
            } catch (NumberFormatException e) {
                Log.w("NotificationParams", "Couldn't parse value of "
                        + stripNotificationPrefix(key)
                        + "("
                        + intString
                        + ") into an int");
            }
        }
        return null;
    }

    /**
     * Returns the named param parsed as a JSONArray, or null if it is missing or malformed.
     */
    public JSONArray getJsonArrayParam(String key) {
        JSONArray arrayValue = null;
        String arrayString = getRawParam(key);
        // A missing or empty value returns null without logging; only unparsable text is logged.
        if (!TextUtils.isEmpty(arrayString)) {
            try {
                arrayValue = new JSONArray(arrayString);
            } catch (JSONException e) {
                Log.w("NotificationParams",
                        "Malformed JSON for key "
                                + stripNotificationPrefix(key)
                                + ": "
                                + arrayString
                                + ", falling back to default");
            }
        }
        return arrayValue;
    }

    /**
     * Returns the color and the two timings of the light settings param, or null if they are invalid.
     */
    public int[] getLightSettings() {
        int[] lightSettings = null;
        JSONArray lightSettingsJsonArray = getJsonArrayParam("gcm.n.light_settings");
        if (lightSettingsJsonArray == null) {
            return null;
        }
        try {
            // Exactly three entries are required; any other length is rejected through the
            // JSONException handler.
            if (lightSettingsJsonArray.length() != 3) {
                throw new JSONException("lightSettings don't have all three fields");
            }
            lightSettings = new int[3];
            // An unrecognized color string throws IllegalArgumentException, which the second
            // handler turns into a logged null.
            int parsedColor = Color.parseColor(lightSettingsJsonArray.optString(0));
            // A parsed value equal to Color.BLACK is rejected through that same
            // IllegalArgumentException path.
            if (parsedColor == Color.BLACK) {
                throw new IllegalArgumentException("Transparent color is invalid");
            }
            lightSettings[0] = parsedColor;
            // optInt gives 0 for a non-numeric entry instead of failing, so only the color can
            // make this method fail.
            lightSettings[1] = lightSettingsJsonArray.optInt(1);
            lightSettings[2] = lightSettingsJsonArray.optInt(2);
        } catch (JSONException e) {
            Log.w("NotificationParams",
                    "LightSettings is invalid: "
                            + lightSettingsJsonArray
                            + ". Skipping setting LightSettings");
            return null;
        } catch (IllegalArgumentException e) {
            Log.w("NotificationParams",
                    "LightSettings is invalid: "
                            + lightSettingsJsonArray
                            + ". "
                            + e.getMessage()
                            + ". Skipping setting LightSettings");
            return null;
        }
        return lightSettings;
    }

    public Object[] getLocalizationArgs(String keyPrefix) {
        // For prefix "gcm.n.title" the key read is "gcm.n.title_loc_args"; an empty JSON array
        // gives an empty array, not null.
        String argumentsKey = keyPrefix.concat("_loc_args");
        JSONArray argsArray = getJsonArrayParam(argumentsKey);
        if (argsArray == null) {
            return null;
        }
        int argsArraySize = argsArray.length();
        String[] args = new String[argsArraySize];
        for (int i = 0; i < argsArraySize; i++) {
            // optString turns non-string elements into their string form, so numbers in the array
            // are accepted.
            args[i] = argsArray.optString(i);
        }
        return args;
    }

    public String getLocalizationKey(String keyPrefix) {
        // For prefix "gcm.n.title" the key read is "gcm.n.title_loc_key".
        String key = keyPrefix.concat("_loc_key");
        return getRawParam(key);
    }

    public Long getEventTime() {
        String timestampString = getRawParam("gcm.n.event_time");
        // Follows the same pattern as getIntegerParam but parses a long, so millisecond timestamps
        // beyond the int range fit.
        if (!TextUtils.isEmpty(timestampString)) {
            try {
                return Long.valueOf(Long.parseLong(timestampString));
            } catch (NumberFormatException e) {
                Log.w("NotificationParams",
                        "Couldn't parse value of "
                                + stripNotificationPrefix("gcm.n.event_time")
                                + "("
                                + timestampString
                                + ") into a long");
            }
        }
        return null;
    }

    public String getLocalizedString(Resources resources, String packageName, String keyPrefix) {
        // See if a string value was passed directly.
        String str = getRawParam(keyPrefix);
        // A literal value under the prefix itself wins over any localization key.
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        String key = getLocalizationKey(keyPrefix);
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        // The localization key is treated as a string resource name in the given package; 0 means
        // no such resource.
        int resourceId = resources.getIdentifier(key, "string", packageName);
        if (resourceId == 0) {
            Log.w("NotificationParams",
                    stripNotificationPrefix(keyPrefix.concat("_loc_key"))
                            + " resource not found: "
                            + keyPrefix
                            + " Default value will be used.");
            return null;
        }
        // Missing or malformed args fall back to the plain string. For example, with key
        // "greeting" and args ["x"] the result is getString(id, "x").
        Object[] args = getLocalizationArgs(keyPrefix);
        if (args == null) {
            return resources.getString(resourceId);
        }
        try {
            return resources.getString(resourceId, args);
        } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams",
                    "Missing format argument for " + stripNotificationPrefix(keyPrefix)
                            + ": " + Arrays.toString(args) + " Default value will be used.", e);
        }
        return null;
    }

    public String getRawParam(String key) {
        BaseBundle notificationParams = (Bundle) target;
        // The long form is tried only when the short "gcm.n." key is absent. For example, a
        // missing "gcm.n.body" with "gcm.notification.body" present reads the latter, and if
        // neither exists getString returns null.
        if (!notificationParams.containsKey(key) && key.startsWith("gcm.n.")) {
            // Inside this branch the key always starts with "gcm.n.", so the replacement is always
            // taken.
            String prefixedKey = !key.startsWith("gcm.n.") ? key
                    : key.replace("gcm.n.", "gcm.notification.");
            if (notificationParams.containsKey(prefixedKey)) {
                key = prefixedKey;
            }
        }
        return notificationParams.getString(key);
    }

    public long[] getVibrateTimings() {
        long[] vibrateTimings = null;
        JSONArray vibrateTimingsJsonArray = getJsonArrayParam("gcm.n.vibrate_timings");
        if (vibrateTimingsJsonArray == null) {
            return null;
        }
        try {
            // At least two entries are required, so [100] is rejected while [0, 200] gives {0,
            // 200}.
            if (vibrateTimingsJsonArray.length() <= 1) {
                throw new JSONException("vibrateTimings have invalid length");
            }
            int vibrateTimingsArraySize = vibrateTimingsJsonArray.length();
            vibrateTimings = new long[vibrateTimingsArraySize];
            for (int i = 0; i < vibrateTimingsArraySize; i++) {
                // optLong gives 0 for a non-numeric entry, so such entries become zero durations
                // rather than errors.
                vibrateTimings[i] = vibrateTimingsJsonArray.optLong(i);
            }
        } catch (JSONException | NumberFormatException exp) {
            Log.w("NotificationParams",
                    "User defined vibrateTimings is invalid: "
                            + vibrateTimingsJsonArray
                            + ". Skipping setting vibrateTimings.");
            return null;
        }
        return vibrateTimings;
    }

    public Bundle getFilteredBundle() {
        // Keys are removed from the copy while the original's key set is iterated, so the set
        // being walked is never changed.
        Bundle filteredBundle = new Bundle((Bundle) target);
        for (String key : ((Bundle) target).keySet()) {
            // Keep only the "google.c.a." keys and the sender.
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                filteredBundle.remove(key);
            }
        }
        return filteredBundle;
    }

    @Override
    public ObservableFuture applyAsync(Object obj) {
        ValueFunction asyncFunction = (ValueFunction) target;
        // The function runs synchronously on the caller's thread, so an exception from applyValue
        // reaches the caller instead of the returned future.
        return ImmediateFutures.of(asyncFunction.applyValue(obj));
    }

    public JavaClassEntry resolveTypeInfo(JavaClassRef type) {
        ClassKey classKey = type.getClassKey();
        Class<?> cls = type.javaClass.getDeclaringClass();

        // Nested classes are resolved inside their enclosing class's scope, recursing once per
        // nesting level until a top-level class is reached.
        JavaClassRef enclosingCls = cls != null ? new JavaClassRef(cls) : null;
        if (enclosingCls != null) {
            JavaClassEntry enclosingType = resolveTypeInfo(enclosingCls);
            ClassScope scope = enclosingType != null ? enclosingType.getScope() : null;
            ClassifierEntry decl = scope != null ? scope.findClassifier(type.getName(), LookupSource.FROM_JAVA_LOADER) : null;
            // A nested class that is not found, or is not a JavaClassEntry, gives null with no
            // fallback to the package lookup.
            return !(decl instanceof JavaClassEntry) ? null : (JavaClassEntry) decl;
        } else if (classKey != null) {
            // Top-level classes use the first package returned for the class key's package; with
            // none, or with no class key, the result is null.
            PackageEntry packageEntry = (PackageEntry) ListAccess.firstOrNull(
                    ListConversions.toList(((PackageProvider) target).getPackages(classKey.getPackageKey())));
            if (packageEntry != null) {
                JavaClassResolver classResolver = packageEntry.components.classResolver;
                return classResolver.resolveClass(type.getName(), type);
            }
        }

        return null;
    }

    @Override
    public String getKeyAlias(SecureStoreOptions options) {
        // Throws NullPointerException for null options; the alias is built from the keychain
        // service with a fixed prefix.
        options.getClass();
        return StringConcat.join("RSA/None/PKCS1Padding:", options.getKeychainService());
    }

    @Override
    public String getKeyAliasFor(SecureStoreOptions options, boolean requireAuthentication) {
        options.getClass();
        // The suffix differs by whether authentication is required, so the two kinds of key get
        // separate aliases.
        String suffix = requireAuthentication ? "keystoreAuthenticated" : "keystoreUnauthenticated";
        return TripleConcat.join(getKeyAlias(options), ":", suffix);
    }

    @Override
    public KeyStore.Entry createKeyStoreEntry(KeyStore keyStore,
                                              SecureStoreOptions options) {
        try {
            keyStore.getClass();
            options.getClass();

            // Always reaches the throw; null arguments fail the getClass checks first with
            // NullPointerException.
            throw new SecureStoreException(
                    "Tried to initialize HybridAESEncryptor key store entry on Android SDK >= 23. This shouldn't happen. If you see this message report an issue at https://github.com/expo/expo.");
        } catch (Throwable thrown) {
            // Whatever was caught reaches the caller unchanged and unchecked; the outer throw only
            // satisfies the compiler and never runs.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void provideSurface(SurfaceOrder request) {
        // A call from another thread is re-posted with the same request to the main executor and
        // returns, so the rest always runs on the main thread.
        if (!Threads.isMainThread()) {
            // Handle the request on the main thread.
            MainExecutors.of(((PreviewView) target).getContext())
                    .execute(new DispatchRunnable(this, 26, request));
            return;
        }
        CameraLog.debug("PreviewView", "Surface requested by Preview.");
        CameraHandle camera = request.camera;
        PreviewView previewView = (PreviewView) target;
        previewView.cameraInfo = camera.getCameraInfo();
        CropRectHolder cropHolder = previewView.cropRectHolder;
        Rect cropRect = camera.getCameraInfo().getSensorRect();
        cropHolder.getClass();
        new Rational(cropRect.width(), cropRect.height());

        // The sensor rectangle is written under the crop holder's own lock.
        synchronized (cropHolder) {
            cropHolder.cropRect = cropRect;
        }

        Executor surfaceProviderExecutor = MainExecutors.of(previewView.getContext());

        request.setTransformListener(surfaceProviderExecutor, new DispatchListener(this, camera, request, 4));

        PreviewRenderer renderer = previewView.renderer;
        RenderMode renderMode = previewView.renderMode;
        // A current SurfaceViewRenderer is kept only while shouldUseTextureView reports false for
        // the request; otherwise that result chooses a texture or surface renderer.
        if (!(renderer instanceof SurfaceViewRenderer)
                || PreviewView.shouldUseTextureView(request, renderMode)) {
            boolean useTextureView = PreviewView.shouldUseTextureView(request, previewView.renderMode);
            DisplayTransform transform = previewView.displayTransform;
            PreviewRenderer newRenderer;
            if (useTextureView) {
                TextureViewRenderer textureRenderer = new TextureViewRenderer(previewView, transform);
                newRenderer = textureRenderer;
                // A new texture renderer starts unreleased with an empty pending-frame reference.
                textureRenderer.released = false;
                textureRenderer.pendingFrame = new AtomicReference<>();
            } else {
                newRenderer = new SurfaceViewRenderer(previewView, transform);
            }
            previewView.renderer = newRenderer;
        }

        // Built after any renderer swap, so it captures the renderer that will draw this request.
        PointFactory previewViewMeteringPointFactory = new PointFactory(
                camera.getCameraInfo(),
                previewView.meteringTransform,
                previewView.renderer
        );
        previewView.pointFactory.set(previewViewMeteringPointFactory);
        // The factory observes camera state on the main executor, and the renderer then gets the
        // request with a listener that holds the same factory.
        camera.getStateSource().addObserver(
                MainExecutors.of(previewView.getContext()), previewViewMeteringPointFactory);
        previewView.renderer.onSurfaceRequested(request,
                new DispatchListener(this, previewViewMeteringPointFactory, camera, 5));

        // Adding a view that already has a parent throws, so the overlay is added only when it is
        // not yet a child.
        if (previewView.indexOfChild(previewView.overlay) == -1) {
            previewView.addView(previewView.overlay);
        }
    }

    @Override
    public void onRequestPermissionsResult(Object grants) {
        Map map = (Map) grants;

        FragmentController fragmentManager = (FragmentController) target;
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList list = new ArrayList(map.values());
        int[] results = new int[list.size()];
        // Granted permission --> PERMISSION_GRANTED; permission not granted --> PERMISSION_DENIED.
        for (int i = 0; i < list.size(); i++) {
            // Each true value becomes PERMISSION_GRANTED and each false PERMISSION_DENIED, in the
            // order of the map's values.
            results[i] = ((Boolean) list.get(i)).booleanValue()
                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // Takes the oldest pending request; an empty queue only logs a warning.
        PermissionRequestRecord requestedFragmentInfo =
                fragmentManager.permissionRequests.pollFirst();

        if (requestedFragmentInfo == null) {
            Log.w("FragmentManager",
                    "No permissions were requested for " + this);
        } else {
            String who = requestedFragmentInfo.fragmentWho;
            PromptFragment fragment = fragmentManager.fragmentStore.findActive(who);
            // A request whose fragment is no longer active is also only logged.
            if (fragment == null) {
                Log.w("FragmentManager",
                        "Permission request result delivered for unknown Fragment "
                                + who);
            } else {
                fragment.onRequestPermissionsResult(requestedFragmentInfo.requestCode, permissions, results);
            }
        }
    }

    @Override
    public void accept(Object obj) {
        // Does nothing beyond the cast, which throws for any non-null argument.
        Void maybeNull = (Void) obj;
    }

    @Override
    public TargetComponent getTarget() {
        return (TargetComponent) target;
    }

    @Override
    public Object get() {
        // The cast checks that the target is a Map before returning it.
        return (Map) target;
    }

    @Override
    public String[] getComponentNames() {
        HashSet viewManagerNames = ((ReactInstance) target).viewManagerNames.getNames();

        // Never returns null; with no names it logs a warning and returns an empty array.
        if (viewManagerNames.isEmpty()) {
            LogBridge.warn("ReactInstance", "No ViewManager names found");
            return new String[] {};
        }

        return (String[]) viewManagerNames.toArray(new String[viewManagerNames.size()]);
    }

    @Override
    public void onTypefaceLoaded(Typeface typeface) {
        TypefaceTarget typefaceTarget = (TypefaceTarget) this.target;
        // Invalidates only when applyTypeface returns true.
        if (typefaceTarget.applyTypeface(typeface)) {
            typefaceTarget.invalidate(false);
        }
    }

    @Override
    public Stage attach(LinkedStage stage) {
        // Links a new stage to the given one, using the target as its handler.
        return new LinkedStage(stage, 0, (StageHandler) target);
    }

    public NotificationParams(Object object) {
        target = object;
    }

    public NotificationParams(Class type) {
        // A null class throws NullPointerException here rather than at a later cast.
        type.getClass();
        this.target = type;
    }

    public NotificationParams() {
        // Choreographer.getInstance throws IllegalStateException on a thread without a Looper.
        Choreographer choreographer = Choreographer.getInstance();
        choreographer.getClass();
        target = choreographer;
    }

    public NotificationParams(Map map) {
        for (String key : (Set<String>) map.keySet()) {
            // Every key is validated before the map is wrapped, so a bad key stops construction.
            KeyChecks.validate(key);
        }
        // An unmodifiable view, so later changes to the caller's map still show through it.
        target = Collections.unmodifiableMap(map);
    }

    public NotificationParams(FlagOwner owner) {
        // The target starts as a holder of Boolean.FALSE.
        target = new ValueHolder(2, Boolean.FALSE);
    }

    public NotificationParams(ListOwner owner) {
        // Starts as an empty list sized for one element.
        target = new ArrayList<>(1);
    }

    public NotificationParams(TargetComponent component) {
        component.getClass();
        this.target = component;
    }

    public NotificationParams(ReactApplicationContext context, AesEncryptor encryptor) {
        encryptor.getClass();
        this.target = encryptor;
        new SecureRandom();
    }

    public NotificationParams(Bundle bundle) {
        // A null bundle always throws, through NullChecks or the throw null that follows it.
        if (bundle == null) {
            NullChecks.throwParameterNull("data");
            throw null;
        }
        // Copied so later changes to the caller's bundle are not seen; the copy is shallow.
        target = new Bundle(bundle);
    }

    public NotificationParams(Uri contentUri, ClipDescription description, Uri linkUri) {
        // API 25 and newer uses the platform content info, and older releases use the compat form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            target = new PlatformContentInfo(contentUri, description, linkUri);
            return;
        }
        target = new CompatContentInfo(28, contentUri, description, linkUri, false);
    }

    public NotificationParams(HostActivity activity, Executor executor, PromptCallback callback) {
        // A null executor is rejected before any state is touched.
        if (executor == null) {
            Failures.illegalArgument("Executor must not be null.");
            throw null;
        }
        FragmentControllerImpl controller = activity.getFragmentController();
        // When the activity has no model store the view model is null, and the executor and
        // callback are not stored.
        PromptViewModel viewModel = getViewModel(activity);
        target = controller;
        if (viewModel != null) {
            viewModel.executor = executor;
            viewModel.callback = callback;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so any throwable passes through unchanged and the
        // method never returns normally.
        throw (T) thrown;
    }
}
