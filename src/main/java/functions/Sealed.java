/*
 * Adds nothing to kotlin.Function; implementers simply gain this extra type.
 */
package functions;

import kotlin.Function;

public interface Sealed extends Function {

}
