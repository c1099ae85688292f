/*
 * Generic function type whose invoke takes no arguments and returns an R.
 */
package functions;

import kotlin.Function;

public interface Thunk<R> extends Function<R> {

R invoke();

}
