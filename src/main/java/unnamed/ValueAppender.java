/*
 * Writes a text form of a value into a StringBuilder and returns it.
 */
package unnamed;

public interface ValueAppender {
    StringBuilder appendTo(StringBuilder sb);
}
