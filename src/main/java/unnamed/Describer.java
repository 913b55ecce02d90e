/*
 * Writes a description into a StringBuilder.
 */
package unnamed;

public interface Describer {
    void writeTo(StringBuilder sb);
}
