/*
 * Function type whose invoke takes nine Object arguments, arg0 through arg8 in order, and returns
 * an Object.
 */
package functions;

import kotlin.Function;

public interface Novenary extends Function {

Object invoke(Object arg0,
              Object arg1,
              Object arg2,
              Object arg3,
              Object arg4,
              Object arg5,
              Object arg6,
              Object arg7,
              Object arg8);

}
