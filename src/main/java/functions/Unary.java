package functions;

import sl.Invocable;

/**
 * One-argument form of Invocable; arity is fixed by the invoke signature.
 */
public interface Unary extends Invocable {

Object invoke(Object arg0);

}
