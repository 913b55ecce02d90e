/*
 * Acceptor singleton whose accept never returns normally, paired with a static initializer that
 * creates INSTANCE and registers Entity.class through TypeRegistry.
 */
package unnamed;

public final class DefaultAcceptor implements Acceptor {

    public static final DefaultAcceptor INSTANCE;

    @Override
    public void accept(final Object object, final Object binder)
    {
        // binder is cast to Binder first. A null object then throws NullPointerException, because
        // throwing a null reference raises one, and any non-null object throws ClassCastException.
        if (object == null) {
            final var listener = (Binder) binder;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        INSTANCE = new DefaultAcceptor();
        // The innermost add takes a new Tag(1); its result is tagged 2, added again, tagged 3,
        // added once more and then registered.
        TypeRegistry.register(
            TypeRegistry.add(
                Entity.class, 
                TypeRegistry.setTag(
                    TypeRegistry.add(
                        Entity.class, 
                        TypeRegistry.setTag(
                            TypeRegistry.add(
                                Entity.class, 
                                new Tag(1)
                            ), 
                            2
                        )
                    ), 
                   3
                )
            )
        );
    }
}
