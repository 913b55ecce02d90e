/*
 * Holds a shared Acceptor singleton whose static block registers a checker chain for ValueType
 * once, when the class is initialized. Its check method never accepts a value and always ends by
 * throwing.
 */
package unnamed;

public final class TypeCheckerHolder implements Acceptor {
    /**
     * The only instance; the class is final and the instance is built before the static block
     * runs.
     */
    public static final TypeCheckerHolder INSTANCE = new TypeCheckerHolder();

    static {
        Class<ValueType> valueClass = ValueType.class;
        // Six nested forClass wrappers for ValueType, with withLevel values 2 through 6 from the
        // innermost out, around BaseCheck(1).
        TypeRegistry.register(
                TypeRegistry.forClass(valueClass, TypeRegistry.withLevel(TypeRegistry.forClass(valueClass, TypeRegistry
                        .withLevel(TypeRegistry.forClass(valueClass, TypeRegistry.withLevel(TypeRegistry
                                        .forClass(valueClass, TypeRegistry
                                                .withLevel(TypeRegistry.forClass(valueClass, TypeRegistry
                                                        .withLevel(TypeRegistry
                                                                .forClass(valueClass, new BaseCheck(
                                                                 1)),
                                                                2)),
                                                        3)),
                                        4)), 5)), 6)));
    }

    @Override
    public final void check(Object value, Object binder) {
        // A null value throws NullPointerException via throw null after the binder cast, which
        // itself throws ClassCastException for a binder that is not an AcceptorTarget.
        if (value == null) {
            AcceptorTarget target = (AcceptorTarget) binder;
            throw null;
        }
        // Any non-null value is rejected with ClassCastException.
        throw new ClassCastException();
    }
}
