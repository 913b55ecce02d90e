/*
 * Robolectric tests that drive NotificationParams on a HostActivity built through setup(),
 * checking the prompt view model, the prompt fragment and the shadowed BiometricPrompt. setUp
 * makes a fresh activity and NotificationParams for each test, with a logging executor and
 * callback. The shared log records "exec" for each executor run and each callback outcome, so the
 * order of delivery can be asserted. The view model is always read back through
 * NotificationParams.getViewModel on the activity. Tests that change SDK_INT restore it in a
 * finally block, since the static field would otherwise leak into later tests.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BiometricPromptTest {
    /**
     * The tests expect authenticate to add the prompt fragment under this tag.
     */
    static final String TAG = "androidx.biometric.BiometricFragment";
    final List<Object> log = new ArrayList<>();
    /**
     * Logs "exec" before running the task, so each delivery made through this executor shows up in
     * the log.
     */
    final Executor exec = r -> { log.add("exec"); r.run(); };
    final PromptCallback cb = new PromptCallback() {
        public void onAuthenticationSucceeded(CryptoWrapper c) { log.add(c); }
        public void onAuthenticationError(int code, CharSequence m) { log.add(code + ":" + m); }
    };
    /**
     * Authenticator bits without DEVICE_CREDENTIAL: 15 & 0x8000 is 0. The 0x800F used later sets
     * that bit, which makes isManagingCredentialButton true below API 29.
     */
    final PromptInfo info = new PromptInfo("t", "No", 15);
    ActivityController<HostActivity> ac;
    HostActivity act;
    NotificationParams params;

    @Before
    public void setUp() {
        ac = Robolectric.buildActivity(HostActivity.class).setup();
        act = ac.get();
        params = new NotificationParams(act, exec, cb);
    }

    PromptViewModel vm() {
        return NotificationParams.getViewModel(act);
    }

    @Test
    public void constructorStoresExecutorAndCallback() {
        assertSame(exec, vm().executor);
        assertSame(cb, vm().callback);
    }

    @Test
    public void authenticateShowsPromptAndReportsOnCallerExecutor() {
        CryptoWrapper crypto = new CryptoWrapper(null);
        // Set beforehand so the test can see authenticate clear it.
        vm().negativeText = "old";
        params.authenticate(info, crypto);
        PromptFragment f = act.getFragmentController().findByTag(TAG);
        assertSame(vm(), f.getViewModel());
        assertSame(info, vm().promptInfo);
        assertSame(crypto, vm().cryptoObject);
        assertNull(vm().negativeText);
        // Success is delivered through exec, which logs "exec" and then the crypto wrapper.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        // A second call while the fragment exists must reuse it, so only one fragment is active.
        params.authenticate(info, crypto);
        assertEquals(1, act.getFragmentController().fragmentStore.active.size());
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(5, "no");
        // "exec" comes before each outcome, so both ran on the caller's executor.
        assertEquals(List.of("exec", crypto, "exec", "5:no"), log);
    }

    @Test
    public void permissionResultTakesOldestRecord() {
        FragmentController fc = act.getFragmentController();
        fc.fragmentStore.active.put("w", new PromptFragment() {
            public void onRequestPermissionsResult(int code, String[] names, int[] results) {
                log.add(code + List.of(names).toString() + results[0]);
            }
        });
        // Records are taken oldest first: "w" matches the active fragment and "gone" matches none.
        fc.permissionRequests.add(new PermissionRequestRecord("w", 7));
        fc.permissionRequests.add(new PermissionRequestRecord("gone", 8));
        Map<String, Boolean> m = Map.of("android.permission.CAMERA", false);
        // Boolean results arrive as int grant codes, so false becomes -1 (PERMISSION_DENIED).
        params.onRequestPermissionsResult(m);
        assertEquals(List.of("7[android.permission.CAMERA]-1"), log);
        assertEquals("gone", fc.permissionRequests.peek().fragmentWho);
        assertTrue(ShadowLog.getLogsForTag("FragmentManager").isEmpty());
        // The second call takes the "gone" record and logs an unknown-fragment message. The third
        // finds the queue empty and logs that nothing was requested.
        params.onRequestPermissionsResult(m);
        params.onRequestPermissionsResult(m);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FragmentManager");
        assertEquals("Permission request result delivered for unknown Fragment gone", logs.get(0).msg);
        assertTrue(logs.get(1).msg.startsWith("No permissions were requested for "));
    }

    @Test
    public void rejectsNullExecutorNonOwnerAndSavedState() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new NotificationParams(act, null, cb));
        assertEquals("Executor must not be null.", e.getMessage());
        // No view model is returned for the application context, and the lookup does not throw.
        assertNull(NotificationParams.getViewModel(RuntimeEnvironment.getApplication()));
        // Once state is saved, authenticate must add no fragment and show no prompt.
        ac.saveInstanceState(new Bundle());
        params.authenticate(info, null);
        assertNull(act.getFragmentController().findByTag(TAG));
        assertNull(ShadowBiometricPrompt.getCurrentPrompt());
    }

    @Test
    public void reshowsAfter600ms() {
        params.authenticate(info, null);
        BiometricPrompt first = ShadowBiometricPrompt.getCurrentPrompt();
        // Calling again while a prompt shows schedules a fresh prompt 600 ms later on the main
        // looper.
        params.authenticate(info, null);
        // At 599 ms the first prompt is still current; one more millisecond replaces it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(599));
        assertSame(first, ShadowBiometricPrompt.getCurrentPrompt());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertNotSame(first, ShadowBiometricPrompt.getCurrentPrompt());
    }

    @Test
    public void credentialScreenOnOldSdks() {
        shadowOf(act.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        ShadowActivity sa = shadowOf(act);
        PromptInfo cred = new PromptInfo("t", "No", 0x800F);
        int sdk = Build.VERSION.SDK_INT;
        try {
            // Acts as API 28, where the fragment handles the credential button itself.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
            ShadowBiometricManager bm = Shadow.extract(act.getSystemService(BiometricManager.class));
            // With biometrics available, a "Use password" prompt is expected and no credential
            // screen.
            bm.setCanAuthenticate(true);
            params.authenticate(cred, null);
            assertEquals("Use password", vm().negativeText);
            assertNotNull(ShadowBiometricPrompt.getCurrentPrompt());
            assertNull(sa.getNextStartedActivityForResult());
            // Without biometrics, the credential screen starts directly and confirmingCredential
            // is set.
            bm.setCanAuthenticate(false);
            params.authenticate(cred, null);
            assertTrue(vm().confirmingCredential);
            assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL,
                    sa.getNextStartedActivityForResult().intent.getAction());
            // On API 29 the view model is expected to get a cipher and an activity start. Once
            // face hardware is reported, no activity start is expected.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
            params.authenticate(info, null);
            assertNotNull(vm().cryptoObject.cipher);
            assertNotNull(sa.getNextStartedActivityForResult());
            shadowOf(act.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FACE, true);
            params.authenticate(info, null);
            assertNull(sa.getNextStartedActivityForResult());
        } finally {
            // Puts back the runner's SDK_INT for later tests.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
