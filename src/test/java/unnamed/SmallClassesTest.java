/*
 * Tests several small helpers: DeferredRequestList used both as a request queue and as a key-value
 * toString builder, DynamicExtensionStore handles, ChangeHandler, the Acceptor singletons,
 * TypeRegistry chains and ParcelableBundleState parceling. A shared static log records request
 * completions and callback calls in the order they happen, so tests clear it before use.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Parcel;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmallClassesTest {
    /**
     * Static and shared by Req and cb, so it keeps entries across tests unless cleared.
     */
    static final List<Object> log = new ArrayList<>();

    record Req(String id) implements Completable {
        public void complete() { log.add(this); }
    }

    static class Foo {}

    /**
     * Logs each callback as "index=result".
     */
    static final IndexedCallback cb = (i, r) -> log.add(i + "=" + r);

    /**
     * Flattens a TypeChain into its type's simple name, or its number when type is null, then each
     * inner link, each followed by a space.
     */
    static String flat(TypeChain c) {
        return c == null ? "" : (c.type != null ? c.type.getSimpleName() : c.number) + " " + flat(c.inner);
    }

    /**
     * Collects the flattened chains registered for type t.
     */
    static List<String> chains(Class<?> t) {
        return TypeRegistry.registered.stream().filter(c -> c.type == t).map(SmallClassesTest::flat)
            .collect(Collectors.toList());
    }

    @Test
    public void requestQueue() {
        log.clear();
        DeferredRequestList q = new DeferredRequestList();
        Req r1 = new Req("1"), r2 = new Req("2"), arg = new Req("a");
        q.enqueue(3, r1, cb);
        q.enqueue(5, r2, cb);
        q.flush();
        // flush calls each callback with a null result and then completes its request, in enqueue
        // order, leaving the list empty.
        assertEquals(List.of("3=null", r1, "5=null", r2), log);
        assertTrue(q.entries.isEmpty());
        log.clear();
        q.enqueue(1, new Req("a"), cb);
        q.enqueue(2, r1, cb);
        q.enqueue(3, new Req("a"), cb);
        // Records compare by id, so both new Req("a") entries match arg. arg itself is completed
        // once per match, and the entries stay in the list.
        q.completeMatching(arg);
        assertEquals(2, log.size());
        assertSame(arg, log.get(0));
        assertSame(arg, log.get(1));
        assertEquals(3, q.entries.size());
    }

    @Test
    public void keyValueText() {
        DeferredRequestList d = new DeferredRequestList(new Foo());
        d.addKeyValue("a", 1);
        d.addKeyValue("b", 2);
        // Output is the target's simple class name with pairs in insertion order.
        assertEquals("Foo{a=1, b=2}", d.toString());
    }

    @Test
    public void dynamicStore() throws Exception {
        DynamicExtensionStore s = new DynamicExtensionStore();
        Object o = new Object();
        String h = s.put(o);
        // A handle is the prefix, '#' and a number. get returns the object once and then null,
        // because the handle is consumed.
        assertTrue(h, h.matches("__expo_dynamic_extension__#\\d+"));
        assertSame(o, s.get(h));
        assertNull(s.get(h));
    }

    @Test
    public void changeHandler() {
        int[] runs = {0};
        Callback c = () -> runs[0]++;
        // Both constructor forms run the callback and return null.
        assertNull(new ChangeHandler(null, c, List.of(), false).invoke(new Event() {}));
        assertNull(new ChangeHandler(null, null, c, List.of(), true).invoke(new Event() {}));
        assertEquals(2, runs[0]);
    }

    @Test
    public void registrations() {
        assertNotNull(DefaultAcceptor.INSTANCE);
        assertNotNull(TypeCheckerHolder.INSTANCE);
        // Each registered chain names its type at every link and counts down to 1, from 3 for
        // Entity and from 6 for ValueType.
        assertEquals(List.of("Entity 3 Entity 2 Entity 1 "), chains(Entity.class));
        assertEquals(List.of("ValueType 6 ValueType 5 ValueType 4 ValueType 3 ValueType 2 ValueType 1 "),
            chains(ValueType.class));
    }

    @Test
    public void parcelRoundTrip() {
        Bundle sup = new Bundle();
        sup.putString("s", "x");
        // Both the superstate bundle and the state's own bundle must survive the parcel.
        ParcelableBundleState st = new ParcelableBundleState(sup);
        st.bundle = new Bundle();
        st.bundle.putInt("n", 5);
        Parcel p = Parcel.obtain();
        st.writeToParcel(p, 0);
        // Rewinds before reading, because writing left the position at the end.
        p.setDataPosition(0);
        ParcelableBundleState back = ParcelableBundleState.CREATOR.createFromParcel(p);
        assertEquals(5, back.bundle.getInt("n"));
        assertEquals("x", ((Bundle) back.getSuperState()).getString("s"));
        // The bundle read back uses the state class's class loader.
        assertSame(ParcelableBundleState.class.getClassLoader(), back.bundle.getClassLoader());
        p.recycle();
    }

    @Test
    public void errorPaths() {
        DeferredRequestList q = new DeferredRequestList();
        // A null request throws and leaves the list empty.
        assertThrows(NullPointerException.class, () -> q.enqueue(1, null, cb));
        assertTrue(q.entries.isEmpty());
        // A handle without the expected prefix is rejected with a FormatException.
        assertThrows(FormatException.class, () -> new DynamicExtensionStore().get("expo#1"));
        int[] runs = {0};
        ChangeHandler h = new ChangeHandler(null, () -> runs[0]++, List.of(), false);
        // A non-Event argument fails the cast before the callback runs.
        assertThrows(ClassCastException.class, () -> h.invoke("x"));
        assertEquals(0, runs[0]);
        // Both singletons reject null and wrongly typed arguments in accept and check alike.
        for (Acceptor a : List.of(DefaultAcceptor.INSTANCE, TypeCheckerHolder.INSTANCE)) {
            assertThrows(NullPointerException.class, () -> a.accept(null, null));
            assertThrows(NullPointerException.class, () -> a.check(null, null));
            assertThrows(ClassCastException.class, () -> a.accept("v", null));
            assertThrows(ClassCastException.class, () -> a.check("v", null));
        }
    }
}
