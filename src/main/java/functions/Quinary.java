/*
 * Function type whose invoke takes five Object arguments and returns an Object.
 */
package functions;

import kotlin.Function;

public interface Quinary extends Function {

Object invoke(Object arg0,
              Object arg1,
              Object arg2,
              Object arg3,
              Object arg4);

}
