/*
 * Robolectric tests of NotificationParams built from a Bundle of notification data. They cover raw
 * lookup, typed getters, localization and the filtered analytics bundle. Keys are found in either
 * the short "gcm.n." or the long "gcm.notification." form. Malformed values give null and log one
 * warning each under the NotificationParams tag. The constructor takes its own copy of the bundle,
 * so later changes to it are not seen.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.res.Resources;
import android.os.Bundle;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NotificationParamsBundleTest {
    private static Bundle bundle(String... kv) {
        Bundle b = new Bundle();
        // Arguments are read as key, value pairs, so an odd count fails on the missing value.
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        return b;
    }

    private static NotificationParams params(String... kv) {
        return new NotificationParams(bundle(kv));
    }

    private static int warnings() {
        return ShadowLog.getLogsForTag("NotificationParams").size();
    }

    @Test
    public void readsParameters() {
        // Title is given in both forms and the short-form value T is expected. Body is given only
        // in the long form but is still found by its short key.
        Bundle b = bundle("gcm.n.title", "T", "gcm.notification.title", "X", "gcm.notification.body", "B",
                "gcm.n.a", "1", "gcm.n.b", "true", "gcm.n.c", "yes", "gcm.n.n", "12",
                "gcm.n.event_time", "5000000000", "gcm.n.arr", "[1,\"a\"]",
                "gcm.notification.light_settings", "[\"#ff0000\",100,200]", "gcm.n.vibrate_timings", "[0,200]",
                "gcm.n.title_loc_key", "k", "gcm.n.title_loc_args", "[\"a\",2]", "gcm.notification.e", "1");
        NotificationParams p = new NotificationParams(b);
        // Changing the source bundle after construction must not affect p.
        b.putString("gcm.n.title", "changed");
        assertEquals("T", p.getRawParam("gcm.n.title"));
        assertEquals("B", p.getRawParam("gcm.n.body"));
        assertNull(p.getRawParam("gcm.n.none"));
        // "1" and "true" read as true; "yes" and a missing key read as false.
        assertTrue(p.getBooleanParam("gcm.n.a") && p.getBooleanParam("gcm.n.b"));
        assertFalse(p.getBooleanParam("gcm.n.c") || p.getBooleanParam("gcm.n.none"));
        assertEquals(Integer.valueOf(12), p.getIntegerParam("gcm.n.n"));
        // 5000000000 is past the int range, so the event time has to be read as a long.
        assertEquals(Long.valueOf(5000000000L), p.getEventTime());
        assertEquals("a", p.getJsonArrayParam("gcm.n.arr").optString(1));
        // Light settings are a color string and two ints, and "#ff0000" becomes ARGB 0xffff0000
        // with full alpha.
        assertArrayEquals(new int[] {0xffff0000, 100, 200}, p.getLightSettings());
        assertArrayEquals(new long[] {0, 200}, p.getVibrateTimings());
        assertEquals("k", p.getLocalizationKey("gcm.n.title"));
        // Localization args come back as strings even where the JSON holds the number 2.
        assertArrayEquals(new Object[] {"a", "2"}, p.getLocalizationArgs("gcm.n.title"));
        // The flag is seen in b, which has gcm.notification.e=1, but not in a bundle holding only
        // gcm.n.e=true.
        assertTrue(NotificationParams.hasNotificationFlag(b));
        assertFalse(NotificationParams.hasNotificationFlag(bundle("gcm.n.e", "true")));
        assertEquals("title", NotificationParams.stripNotificationPrefix("gcm.n.title"));
        // Keys without the notification prefix come back unchanged.
        assertEquals("from", NotificationParams.stripNotificationPrefix("from"));
    }

    @Test
    public void malformedValuesAreLoggedAndGiveNull() {
        // Each value is malformed for its getter: a non-integer, a non-numeric time and a
        // truncated JSON array.
        NotificationParams p = params("gcm.n.n", "1.5", "gcm.n.event_time", "x", "gcm.n.arr", "[1,");
        assertNull(p.getIntegerParam("gcm.n.n"));
        assertNull(p.getEventTime());
        assertNull(p.getJsonArrayParam("gcm.n.arr"));
        // A light array that is too short, one with an invalid hex color, and one with color
        // #000000 each give null.
        for (String light : new String[] {"[\"#ff0000\",100]", "[\"#zz0000\",1,2]", "[\"#000000\",1,2]"}) {
            assertNull(light, params("gcm.n.light_settings", light).getLightSettings());
        }
        assertNull(params("gcm.n.vibrate_timings", "[100]").getVibrateTimings());
        // Seven warnings in all: three from the first params, three from the light arrays and one
        // from the vibrate array.
        assertEquals(7, warnings());
    }

    @Test
    public void nullBundleThrows() {
        NullPointerException e = assertThrows(NullPointerException.class, () -> new NotificationParams((Bundle) null));
        assertTrue(e.getMessage().contains("data"));
    }

    @Test
    public void localizedString() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Keys point at framework strings that Robolectric provides, so lookups resolve without
        // app resources.
        NotificationParams p = params("gcm.n.title", "Hi", "gcm.n.title_loc_key", "confirm_device_credential_password",
                "gcm.n.body_loc_key", "confirm_device_credential_password",
                "gcm.n.size_loc_key", "fileSizeSuffix", "gcm.n.size_loc_args", "[\"5\",\"MB\"]");
        // A raw value wins over its localization key.
        assertEquals("Hi", p.getLocalizedString(res, pkg, "gcm.n.title"));
        // Body has only a loc key, which is resolved as a string in the app package.
        assertEquals("Use password", p.getLocalizedString(res, pkg, "gcm.n.body"));
        // fileSizeSuffix is looked up in the android package and formatted with the two args,
        // giving "5 MB".
        assertEquals("5 MB", p.getLocalizedString(res, "android", "gcm.n.size"));
        assertNull(p.getLocalizedString(res, pkg, "gcm.n.none"));
    }

    @Test
    public void localizedStringErrorsAreLoggedAndGiveNull() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        NotificationParams p = params("gcm.n.title_loc_key", "no_such_string",
                "gcm.n.size_loc_key", "fileSizeSuffix", "gcm.n.size_loc_args", "[\"5\"]");
        // An unknown key and a format string given too few args each return null and log one
        // warning.
        assertNull(p.getLocalizedString(res, "android", "gcm.n.title"));
        assertNull(p.getLocalizedString(res, "android", "gcm.n.size"));
        assertEquals(2, warnings());
    }

    @Test
    public void filteredBundleKeepsAnalyticsKeys() {
        Bundle b = bundle("google.c.a.c_id", "1", "from", "s", "gcm.n.title", "T");
        NotificationParams p = new NotificationParams(b);
        // Only c_id and from remain in the filtered bundle; the gcm.n.title key is dropped, and
        // the source bundle still holds all three keys.
        assertEquals(new HashSet<>(Arrays.asList("google.c.a.c_id", "from")), p.getFilteredBundle().keySet());
        assertEquals("T", p.getRawParam("gcm.n.title"));
        assertEquals(3, b.size());
    }
}
