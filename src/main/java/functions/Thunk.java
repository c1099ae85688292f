package functions;

import sl.Invocable;

/**
 * Zero-argument form of Invocable; callers pass nothing and receive one Object.
 */
public interface Thunk extends Invocable {

Object invoke();

}
