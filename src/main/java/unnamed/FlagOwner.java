/*
 * Owner of a flag; its constructor starts from a holder of Boolean.FALSE.
 */
package unnamed;

public interface FlagOwner {
}
