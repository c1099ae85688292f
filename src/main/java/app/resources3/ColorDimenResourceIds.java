/*
 * Holds three consecutive resource id constants that other code can read directly.
 */
package app.resources3;

public abstract class ColorDimenResourceIds {
	
	public static final int firstResource = 0x7f0700bf;
	public static final int secondResource = 0x7f0700c0;
	public static final int thirdResource = 0x7f0700c1;
	
}
