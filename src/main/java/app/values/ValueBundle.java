/*
 * Holds one value and three Ternary fields fixed at construction, and returns each of them through
 * the matching ValueSource getter.
 */
package app.values;

import functions.Ternary;

public final class ValueBundle implements ValueSource {

    public final Ternary first;
    public final Ternary second;
    public final Ternary third;
    public final Object value;

    /**
     * Stores each argument as given, with no null checks. The value comes first here, ahead of the
     * first, second and third Ternary arguments.
     */
    public ValueBundle(Object value, Ternary first, Ternary second, Ternary third) {
        super();
        this.value = value;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Ternary getFirst() {
        return this.first;
    }

    @Override
    public Ternary getThird() {
        return this.third;
    }

    @Override
    public Ternary getSecond() {
        return this.second;
    }

    @Override
    public Object getValue() {
        return this.value;
    }
}
