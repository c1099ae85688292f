/*
 * Integer constants whose names spell their own values in hexadecimal; the class is abstract with
 * no methods, so it is only read statically.
 */
package app.resources;

public abstract class ResourceIds2
{
	/**
	 * Each value equals its name's hex suffix, e.g. 0x7F070016 is 2131165206; keep name and value
	 * matched when editing.
	 */
	public static final int RES_7F070016 = 2131165206;
	public static final int RES_7F070017 = 2131165207;
	public static final int RES_7F07003B = 2131165243;
	public static final int RES_7F07003C = 2131165244;
	public static final int RES_7F07003D = 2131165245;
	public static final int RES_7F070366 = 2131166054;
	public static final int RES_7F070367 = 2131166055;
	public static final int RES_7F070369 = 2131166057;
	public static final int RES_7F07036A = 2131166058;
}
