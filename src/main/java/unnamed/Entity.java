/*
 * The type that DefaultAcceptor registers its chain for.
 */
package unnamed;

public interface Entity {
}
