/*
 * Builds chains of classes and numbers and keeps each chain that is registered, in order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TypeRegistry {
    public static final List<TypeChain> registered = new ArrayList<>();

    /**
     * Makes a class link with number 0 around inner; nothing is recorded until register.
     */
    public static TypeChain add(Class type, TypeChain inner) {
        return new TypeChain(type, 0, inner);
    }

    public static TypeChain forClass(Class type, TypeChain inner) {
        return add(type, inner);
    }

    public static TypeChain setTag(TypeChain inner, int number) {
        // Makes a number link with a null class, e.g. setTag(new Tag(3), 5) wraps the Tag of 3 in
        // number 5.
        return new TypeChain(null, number, inner);
    }

    public static TypeChain withLevel(TypeChain inner, int level) {
        return setTag(inner, level);
    }

    /**
     * Synchronized so that concurrent registrations all land in the list; a duplicate chain is
     * added again.
     */
    public static synchronized void register(TypeChain chain) {
        registered.add(chain);
    }
}
