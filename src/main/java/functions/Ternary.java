/*
 * Function type whose invoke takes three Object arguments and returns an Object.
 */
package functions;

import kotlin.Function;

public interface Ternary extends Function {

Object invoke(Object arg0, Object arg1, Object arg2);

}
