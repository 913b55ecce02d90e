/*
 * Tests NotificationParams in the role picked by its constructor argument. The roles include lock
 * wrapper, future completer, async function, error and cancel forwarder, component-name reader and
 * typeface listener. Others are map describer, stage attacher, component map, content-info builder
 * and default-value holder. Each test builds it around a small fake collaborator and checks that
 * calls reach that collaborator with the expected arguments, including the error paths.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.ClipDescription;
import android.graphics.Typeface;
import android.media.MediaCodec;
import android.net.Uri;
import android.util.Log;
import android.view.Choreographer;
import com.facebook.react.runtime.ReactInstance;
import java.util.*;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class NotificationParamsRolesTest {
    /**
     * A fake DescribedValue whose describer wraps s in angle brackets while appendValue writes s
     * bare, so the output shows which path was taken.
     */
    private static DescribedValue value(Object v, String s) {
        return new DescribedValue() {
            public Object get() { return v; }
            public Describer getDescriber() { return sb -> sb.append('<').append(s).append('>'); }
            public void appendValue(StringBuilder sb) { sb.append(s); }
        };
    }

    @Test
    public void locksFuturesAndAsync() throws Exception {
        ReentrantLock lock = new ReentrantLock();
        NotificationParams p = new NotificationParams(lock);
        p.lock();
        assertTrue(lock.isHeldByCurrentThread());
        p.unlock();
        assertFalse(lock.isLocked());

        GatheredFuture g = new GatheredFuture();
        FutureCompleter c = new FutureCompleter() {};
        NotificationParams f = new NotificationParams(g);
        // setFutureValue hands the completer to the GatheredFuture and returns a label built from
        // the params' own toString.
        assertEquals("ListFuture[" + f + "]", f.setFutureValue(c));
        assertSame(c, g.completer);

        // The function is applied at once, so the returned future is already done with "a!".
        ObservableFuture out = new NotificationParams((Object) (ValueFunction) x -> x + "!").applyAsync("a");
        assertTrue(out.isDone());
        assertEquals("a!", out.get());
    }

    @Test
    public void callbacksReachTheirTargets() {
        List<Object> got = new ArrayList<>();
        EncoderSession s = new EncoderSession();
        s.callback = (code, msg, cause) -> got.addAll(List.of(code, msg, cause));
        NotificationParams p = new NotificationParams(s);
        // A CodecException built by reflection with error code 5 and message "codec".
        MediaCodec.CodecException ce = ReflectionHelpers.callConstructor(MediaCodec.CodecException.class,
                ClassParameter.from(int.class, 5), ClassParameter.from(int.class, 0), ClassParameter.from(String.class, "codec"));
        RuntimeException re = new RuntimeException("other");
        p.onError(ce);
        p.onError(re);
        // The CodecException is reported with code 1 and its message; the plain RuntimeException
        // is reported with code 0.
        assertEquals(List.of(1, "codec", ce, 0, "other", re), got);

        AtomicReference<ScanCancelledError> rejected = new AtomicReference<>();
        // onCancel rejects the promise with a ScanCancelledError carrying this message.
        new NotificationParams((Object) (ResultPromise) rejected::set).onCancel();
        assertEquals("Barcode scanning was cancelled", rejected.get().getMessage());

        // Names come from a set, so their order is not fixed and they are sorted before comparing.
        String[] names = new NotificationParams(new ReactInstance(new HashSet<>(Set.of("A", "B")))).getComponentNames();
        Arrays.sort(names);
        assertArrayEquals(new String[] {"A", "B"}, names);

        boolean[] apply = {false};
        int[] invalidated = {0};
        NotificationParams t = new NotificationParams(new TypefaceTarget() {
            public boolean applyTypeface(Typeface tf) { return apply[0]; }
            public void invalidate(boolean layout) { invalidated[0]++; }
        });
        // invalidate runs only when applyTypeface returns true.
        t.onTypefaceLoaded(Typeface.DEFAULT);
        assertEquals(0, invalidated[0]);
        apply[0] = true;
        t.onTypefaceLoaded(Typeface.DEFAULT);
        assertEquals(1, invalidated[0]);
    }

    @Test
    public void mapsSetsAndHolders() {
        Map<String, DescribedValue> m = new LinkedHashMap<>();
        m.put("a", value(Boolean.TRUE, "x"));
        m.put("b", value("true", "y"));
        NotificationParams p = new NotificationParams(m);
        // The TRUE value is written as key plus describer output and the string value as
        // key=value. Entries are comma-separated and no closing bracket is added.
        assertEquals("[a<x>, b=y", p.appendTo(new StringBuilder("[")).toString());
        m.put("c", value(null, "z"));
        // get returns the live map, so an entry added after construction is visible.
        assertSame(m.get("c"), ((Map<?, ?>) p.get()).get("c"));

        StageHandler h = new StageHandler() {};
        LinkedStage prev = new LinkedStage(null, 0, null);
        LinkedStage st = (LinkedStage) new NotificationParams((Object) h).attach(prev);
        assertSame(prev, st.previous);
        assertSame(h, st.handler);

        ComponentEntry e1 = new ComponentEntry(), e2 = new ComponentEntry();
        e1.value = "first";
        e2.value = "last";
        // Both entries map to ComponentType, and the later one in iteration order wins.
        assertEquals(Map.of(ComponentType.class, "last"),
                new NotificationParams(new LinkedHashSet<>(List.of(e1, e2))).get());

        Uri content = Uri.parse("content://a/1"), link = Uri.parse("https://example.com/1");
        ClipDescription d = new ClipDescription("l", new String[] {"image/png"});
        // The three-argument form builds a content info holding the content URI, clip description
        // and link URI.
        PlatformContentInfo info = (PlatformContentInfo) new NotificationParams(content, d, link).getTarget();
        assertEquals(content, info.info.getContentUri());
        assertSame(d, info.info.getDescription());
        assertEquals(link, info.info.getLinkUri());

        NotificationParams none = new NotificationParams();
        // With no arguments the target is the Choreographer, and accept(null) must not throw.
        assertSame(Choreographer.getInstance(), none.target);
        none.accept(null);
        // A FlagOwner target starts as a FALSE holder, and a ListOwner target starts as an empty
        // list.
        assertEquals(Boolean.FALSE, ((ValueHolder) new NotificationParams(new FlagOwner() {}).target).value);
        assertEquals(List.of(), new NotificationParams(new ListOwner() {}).target);
    }

    @Test
    public void errorPaths() {
        NotificationParams f = new NotificationParams(new GatheredFuture());
        f.setFutureValue(new FutureCompleter() {});
        // A second completer on the same future is refused.
        assertEquals("The result can only set once!",
                assertThrows(IllegalStateException.class, () -> f.setFutureValue(new FutureCompleter() {})).getMessage());
        // Empty or null map keys are refused at construction.
        assertThrows(IllegalArgumentException.class, () -> new NotificationParams(Map.of("", value(null, ""))));
        assertThrows(IllegalArgumentException.class, () -> new NotificationParams(Collections.singletonMap(null, value(null, ""))));
        IllegalStateException boom = new IllegalStateException();
        NotificationParams a = new NotificationParams((Object) (ValueFunction) x -> { throw boom; });
        // An exception thrown by the function propagates from applyAsync instead of ending up in
        // the future.
        assertSame(boom, assertThrows(IllegalStateException.class, () -> a.applyAsync("a")));
        // An empty name set gives an empty array and logs a warning under the ReactInstance tag.
        assertEquals(0, new NotificationParams(new ReactInstance(new HashSet<>())).getComponentNames().length);
        ShadowLog.LogItem w = ShadowLog.getLogsForTag("ReactInstance").get(0);
        assertEquals(Log.WARN, w.type);
        assertEquals("No ViewManager names found", w.msg);
        // accept in the no-argument form casts its argument, so a String fails.
        assertThrows(ClassCastException.class, () -> new NotificationParams().accept("x"));
    }
}
