package functions;

import sl.Invocable;

/**
 * Three-argument form of Invocable; arguments are passed in positional order.
 */
public interface Ternary extends Invocable {

Object invoke(Object arg0, Object arg1, Object arg2);

}
