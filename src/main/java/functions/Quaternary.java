/*
 * Function type whose invoke takes four Object arguments and returns an Object.
 */
package functions;

import kotlin.Function;

public interface Quaternary extends Function {

Object invoke(Object arg0, Object arg1, Object arg2, Object arg3);

}
