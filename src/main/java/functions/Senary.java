/*
 * Function type whose invoke takes six Object arguments, arg0 through arg5, and returns an Object.
 */
package functions;

import kotlin.Function;

public interface Senary extends Function {

Object invoke(Object arg0,
              Object arg1,
              Object arg2,
              Object arg3,
              Object arg4,
              Object arg5);

}
