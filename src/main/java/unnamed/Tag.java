/*
 * The innermost link of a registration chain, with its number.
 */
package unnamed;

public class Tag extends TypeChain {
    public Tag(int number) {
        super(null, number, null);
    }
}
