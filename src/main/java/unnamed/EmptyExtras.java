/*
 * No extras.
 */
package unnamed;

public final class EmptyExtras implements ModelExtras {
    /**
     * One shared instance; the class declares no instance fields of its own.
     */
    public static final EmptyExtras INSTANCE = new EmptyExtras();
}
