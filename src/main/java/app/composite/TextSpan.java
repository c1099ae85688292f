/*
 * Value object for a named, labelled range between two indices, compared and hashed by all four
 * fields.
 */
package app.composite;

import java.util.Objects;

public final class TextSpan {
    public final String name;
    public final String label;
    public final int startIndex;
    public final int endIndex;

    public TextSpan(String name, String label, int startIndex, int endIndex) {
        this.name = name;
        this.label = label;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // instanceof also rejects null, and because the class is final no subclass can make
        // equality asymmetric.
        if (!(obj instanceof TextSpan)) return false;
        TextSpan other = (TextSpan) obj;
        return startIndex == other.startIndex
            && endIndex == other.endIndex
            && Objects.equals(name, other.name)
            && Objects.equals(label, other.label);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal spans share a hash code; a null name or
        // label is accepted.
        return Objects.hash(name, label, startIndex, endIndex);
    }
}
