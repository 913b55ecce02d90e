/*
 * Holds a value together with the kind of value it is.
 */
package unnamed;

public final class ValueHolder {
    public final int kind;

    public final Object value;

    public ValueHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
