package functions;

import sl.Invocable;

/**
 * Two-argument form of Invocable; arguments are passed in positional order.
 */
public interface Binary extends Invocable {

Object invoke(Object arg0, Object arg1);

}
