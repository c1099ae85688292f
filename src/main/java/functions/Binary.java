/*
 * Function type whose invoke takes two Object arguments and returns an Object.
 */
package functions;

import kotlin.Function;

public interface Binary extends Function {

Object invoke(Object arg0, Object arg1);

}
