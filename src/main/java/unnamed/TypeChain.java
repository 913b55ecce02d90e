/*
 * One link of a registration chain: a class or a number, around the inner link.
 */
package unnamed;

public class TypeChain {
    public final Class type;

    public final int number;

    public final TypeChain inner;

    public TypeChain(Class type, int number, TypeChain inner) {
        this.type = type;
        this.number = number;
        this.inner = inner;
    }
}
