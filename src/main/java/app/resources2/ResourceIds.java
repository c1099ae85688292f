/*
 * Holds forty-five named int constants and nothing else, so callers simply read static fields with
 * no instance, shared state or call order involved.
 */
package app.resources2;

/**
 * The class cannot be instantiated directly. Each static final int with a literal initializer is a
 * compile-time constant that Java copies into every class using it, so a changed value reaches a
 * caller only after that caller is recompiled.
 */
public abstract class ResourceIds {
	/**
	 * From here through resourceId33 each value is one more than the previous, e.g. 2131361813
	 * then 2131361814.
	 */
	public static final int resourceId01 = 2131361813;
	public static final int resourceId02 = 2131361814;
	public static final int resourceId03 = 2131361815;
	public static final int resourceId04 = 2131361816;
	public static final int resourceId05 = 2131361817;
	public static final int resourceId06 = 2131361818;
	public static final int resourceId07 = 2131361819;
	public static final int resourceId08 = 2131361820;
	public static final int resourceId09 = 2131361821;
	public static final int resourceId10 = 2131361822;
	public static final int resourceId11 = 2131361823;
	public static final int resourceId12 = 2131361824;
	public static final int resourceId13 = 2131361825;
	public static final int resourceId14 = 2131361826;
	public static final int resourceId15 = 2131361827;
	public static final int resourceId16 = 2131361828;
	public static final int resourceId17 = 2131361829;
	public static final int resourceId18 = 2131361830;
	public static final int resourceId19 = 2131361831;
	public static final int resourceId20 = 2131361832;
	public static final int resourceId21 = 2131361833;
	public static final int resourceId22 = 2131361834;
	public static final int resourceId23 = 2131361835;
	public static final int resourceId24 = 2131361836;
	public static final int resourceId25 = 2131361837;
	public static final int resourceId26 = 2131361838;
	public static final int resourceId27 = 2131361839;
	public static final int resourceId28 = 2131361840;
	public static final int resourceId29 = 2131361841;
	public static final int resourceId30 = 2131361842;
	public static final int resourceId31 = 2131361843;
	public static final int resourceId32 = 2131361844;
	public static final int resourceId33 = 2131361845;
	/**
	 * A second consecutive run starts here, well above resourceId33's value, so field order does
	 * not mean adjacent values across the two runs.
	 */
	public static final int resourceId34 = 2131362715;
	public static final int resourceId35 = 2131362716;
	public static final int resourceId36 = 2131362717;
	public static final int resourceId37 = 2131362718;
	public static final int resourceId38 = 2131362719;
	public static final int resourceId39 = 2131362720;
	public static final int resourceId40 = 2131362721;
	public static final int resourceId41 = 2131362722;
	public static final int resourceId42 = 2131362723;
	/**
	 * One value is skipped here: resourceId42 is 2131362723 but this is 2131362725, so an offset
	 * counted from resourceId34 is off by one from this field on.
	 */
	public static final int resourceId43 = 2131362725;
	public static final int resourceId44 = 2131362726;
	public static final int resourceId45 = 2131362727;
}
