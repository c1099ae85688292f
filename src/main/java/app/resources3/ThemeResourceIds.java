/*
 * Exposes one attribute resource id as a shared constant for other code.
 */
package app.resources3;

public abstract class ThemeResourceIds {
	
	public static final int themeAttribute = 0x7f0403f7;
	
}
