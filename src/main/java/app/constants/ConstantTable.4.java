package app.constants;

/**
 * Abstract so it cannot be instantiated directly; it only carries the static codes below.
 */
public abstract class ConstantTable {

	// Blank finals: each is assigned in the class's static initializer.
	public static final int code01;
	/**
	 * As blank finals these are not compile-time constants: other classes read them at run time
	 * instead of inlining them, the first read runs the static initializer, and they cannot serve
	 * as switch case labels.
	 */
	public static final int code02;
	public static final int code03;
	public static final int code04;
	public static final int code05;
	public static final int code06;
	public static final int code07;
	public static final int code08;
	public static final int code09;
	public static final int code10;
	public static final int code11;
	public static final int code12;
	public static final int code13;
	public static final int code14;
	public static final int code15;
	public static final int code16;
	public static final int code17;
	public static final int code18;
	public static final int code19;
	public static final int code20;
	public static final int code21;
	public static final int code22;
	public static final int code23;
	public static final int code24;
	public static final int code25;
	public static final int code26;
	public static final int code27;
	public static final int code28;
	public static final int code29;
	public static final int code30;
	public static final int code31;
	public static final int code32;
	public static final int code33;
	public static final int code34;
	public static final int code35;
	public static final int code36;
	public static final int code37;
	public static final int code38;

}
