/*
 * Declares arithmetic on long values, a conversion of one long into a Range, and emptiness and
 * size queries.
 */
package numeric;

import app.composite.Range;

public interface LongOps {
	long negate(long value);
	long abs(long value);
	long add(long left, long right);
	long subtract(long left, long right);
	long multiply(long left, long right);
	long divide(long left, long right);
	Range toRange(long value);
	
	boolean isEmpty();
	long size();
	long max(long left, long right);
}
