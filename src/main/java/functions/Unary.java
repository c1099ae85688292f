/*
 * Function type whose invoke takes one Object argument and returns an Object.
 */
package functions;

import kotlin.Function;

public interface Unary extends Function {

Object invoke(Object arg0);

}
