/*
 * The innermost link of a checker chain, with its level.
 */
package unnamed;

public class BaseCheck extends Tag {
    public BaseCheck(int level) {
        super(level);
    }
}
