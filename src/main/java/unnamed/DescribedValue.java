/*
 * A value that writes itself into text, with a describer for when it reports Boolean.TRUE.
 */
package unnamed;

public interface DescribedValue {
    Object get();

    Describer getDescriber();

    void appendValue(StringBuilder sb);
}
