/*
 * What TypeCheckerHolder checks a value for.
 */
package unnamed;

public interface AcceptorTarget {
}
