/*
 * Tests how NotificationParams, built over a PackageProvider, resolves a JavaClassRef to a
 * JavaClassEntry. The provider is asked by package name, and only the first package entry's
 * resolver is used. Nested classes are resolved through their enclosing class. The provider
 * records every key it is asked for, so the tests can check which packages were queried.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class ClassLookupTest {
    static class Outer { static class Inner { static class Deep {} } }

    private final List<String> asked = new ArrayList<>();

    private NotificationParams lookup(JavaClassResolver first) {
        // A second package entry whose resolver fails the test if it is ever reached, which shows
        // that lookup stops at the first entry.
        JavaClassResolver unused = new JavaClassResolver() {
            @Override public JavaClassEntry resolveClass(String n, JavaClassRef t) { throw new AssertionError(); }
        };
        return new NotificationParams((PackageProvider) key -> {
            asked.add(key);
            // Only the "unnamed" package has entries; any other package name gets an empty list.
            return key.equals("unnamed") ? List.of(new PackageEntry(new PackageComponents(first)),
                    new PackageEntry(new PackageComponents(unused))) : List.of();
        });
    }

    private static JavaClassEntry resolve(NotificationParams p, Class<?> c) {
        return p.resolveTypeInfo(new JavaClassRef(c));
    }

    @Test
    public void topLevelClassResolvesThroughFirstPackage() {
        assertEquals(ClassLookupTest.class, resolve(lookup(new JavaClassResolver()), ClassLookupTest.class).javaClass);
        assertEquals(List.of("unnamed"), asked);
    }

    @Test
    public void nestedClassesResolveThroughEnclosingScope() {
        NotificationParams p = lookup(new JavaClassResolver());
        assertEquals(Outer.class, resolve(p, Outer.class).javaClass);
        assertEquals(Outer.Inner.Deep.class, resolve(p, Outer.Inner.Deep.class).javaClass);
        // This resolver answers with an entry for String whatever is asked, so the resolved class
        // no longer matches the reference and resolution gives null.
        NotificationParams wrong = lookup(new JavaClassResolver() {
            @Override public JavaClassEntry resolveClass(String n, JavaClassRef t) { return new JavaClassEntry(String.class); }
        });
        assertNull(resolve(wrong, Outer.class));
    }

    @Test
    public void unknownPackageOrNoClassKeyGivesNull() {
        NotificationParams p = lookup(new JavaClassResolver());
        assertNull(resolve(p, String.class));
        assertNull(resolve(p, Map.Entry.class));
        // Anonymous and local classes give null, just like classes from other packages.
        assertNull(resolve(p, new Object() {}.getClass()));
        class Local {}
        assertNull(resolve(p, Local.class));
    }
}
