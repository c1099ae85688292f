/*
 * Shares one anonymous Descriptor.Marker instance through the EMPTY constant and getEmpty.
 */
package diagnostics;

import cn.Descriptor;

public abstract class Empties {

	public static final Descriptor.Marker EMPTY = new Descriptor.Marker() {};

	public static Descriptor.Marker getEmpty() {
		return EMPTY;
	}

}
