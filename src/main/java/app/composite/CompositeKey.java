/*
 * Holds five string parts as one key, with value-based equals and hashCode, so keys built from
 * equal parts match in hash-based collections. The final fields keep each key's hash stable once
 * it is stored.
 */
package app.composite;

import java.util.Objects;

/**
 * Being final, no subclass can add state that would make equals, based on instanceof, stop being
 * symmetric.
 */
final public class CompositeKey {

    final public String firstPart;
    final public String secondPart;
    final public String thirdPart;
    final public String fourthPart;
    final public String fifthPart;

    public CompositeKey(String firstPart, String secondPart, String thirdPart, String fourthPart, String fifthPart) {
        this.firstPart = firstPart;
        this.secondPart = secondPart;
        this.thirdPart = thirdPart;
        this.fourthPart = fourthPart;
        this.fifthPart = fifthPart;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof is false for null, so equals(null) returns false here.
        if (!(other instanceof CompositeKey))
            return false;
        CompositeKey that = (CompositeKey) other;
        // Objects.equals treats two null parts as equal, so null parts can match.
        if (!Objects.equals(this.firstPart, that.firstPart)) return false;
        if (!Objects.equals(this.secondPart, that.secondPart)) return false;
        if (!Objects.equals(this.thirdPart, that.thirdPart)) return false;
        if (!Objects.equals(this.fourthPart, that.fourthPart)) return false;
        if (!Objects.equals(this.fifthPart, that.fifthPart)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Each null part adds 0. Parts are folded in order, so the same strings in swapped
        // positions usually give a different hash.
        result = 31 * result + (this.firstPart != null ? this.firstPart.hashCode() : 0);
        result = 31 * result + (this.secondPart != null ? this.secondPart.hashCode() : 0);
        result = 31 * result + (this.thirdPart != null ? this.thirdPart.hashCode() : 0);
        result = 31 * result + (this.fourthPart != null ? this.fourthPart.hashCode() : 0);
        result = 31 * result + (this.fifthPart != null ? this.fifthPart.hashCode() : 0);
        return result;
    }
}
