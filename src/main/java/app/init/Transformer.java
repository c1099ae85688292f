/*
 * Single-method interface that maps any Object input to an Object result.
 */
package app.init;

public interface Transformer {

    public Object apply(Object input);
}
