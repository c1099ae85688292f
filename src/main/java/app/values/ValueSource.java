/*
 * Declares read access to one value and three Ternary components.
 */
package app.values;

import functions.Ternary;

public interface ValueSource {

    public Ternary getFirst();

    public Ternary getThird();

    public Ternary getSecond();

    public Object getValue();
}
