package app.constants;

/**
 * Being abstract, this class cannot be instantiated directly, so its codes are read through the
 * class name.
 */
public abstract class ConstantTable {
    /**
     * These are blank finals, so each must be assigned exactly once in a static initializer. They
     * are not compile-time constants, so other classes read them at run time and cannot use them
     * as switch case labels.
     */
    public static int CODE_ACACIA;
    public static int CODE_ALDER;
    public static int CODE_ASH;
    public static int CODE_ASPEN;
    public static int CODE_BAOBAB;
    public static int CODE_BEECH;
    public static int CODE_BIRCH;
    public static int CODE_CEDAR;
    public static int CODE_CHERRY;
    public static int CODE_CHESTNUT;
    public static int CODE_CYPRESS;
    public static int CODE_ELM;
    public static int CODE_FIR;
    public static int CODE_HAZEL;
    public static int CODE_HEMLOCK;
    public static int CODE_HICKORY;
    public static int CODE_HOLLY;
    public static int CODE_JUNIPER;
    public static int CODE_LARCH;
    public static int CODE_LAUREL;
    public static int CODE_LINDEN;
    public static int CODE_MAGNOLIA;
    public static int CODE_MAPLE;
    public static int CODE_MYRTLE;
    public static int CODE_OAK;
    public static int CODE_OLIVE;
    public static int CODE_PALM;
    public static int CODE_PINE;
    public static int CODE_POPLAR;
    public static int CODE_REDWOOD;
    public static int CODE_ROWAN;
    public static int CODE_SEQUOIA;
    public static int CODE_SPRUCE;
    public static int CODE_SYCAMORE;
    public static int CODE_TEAK;
    public static int CODE_WALNUT;
    public static int CODE_WILLOW;
    public static int CODE_YEW;

    /**
     * Each field is a blank final rather than a compile-time constant. It must be assigned exactly
     * once in a static initializer. Other classes read the value at runtime instead of inlining
     * it, so it cannot be used as a switch case label.
     */
    public static int CONSTANT_01;
    public static int CONSTANT_02;
    public static int CONSTANT_03;
    public static int CONSTANT_04;
    public static int CONSTANT_05;
    public static int CONSTANT_06;
    public static int CONSTANT_07;
    public static int CONSTANT_08;
    public static int CONSTANT_09;
    public static int CONSTANT_10;
    public static int CONSTANT_11;
    public static int CONSTANT_12;
    public static int CONSTANT_13;
    public static int CONSTANT_14;
    public static int CONSTANT_15;
    public static int CONSTANT_16;
    public static int CONSTANT_17;
    public static int CONSTANT_18;
    public static int CONSTANT_19;
    public static int CONSTANT_20;
    public static int CONSTANT_21;
    public static int CONSTANT_22;
    public static int CONSTANT_23;
    public static int CONSTANT_24;
    public static int CONSTANT_25;
    public static int CONSTANT_26;
    public static int CONSTANT_27;
    public static int CONSTANT_28;
    public static int CONSTANT_29;
    public static int CONSTANT_30;
    public static int CONSTANT_31;
    public static int CONSTANT_32;
    public static int CONSTANT_33;
    public static int CONSTANT_34;
    public static int CONSTANT_35;
    public static int CONSTANT_36;
    public static int CONSTANT_37;
    public static int CONSTANT_38;

    /**
     * Blank finals are not compile-time constants, so callers read them at class initialization
     * instead of inlining them, and changing a value needs no recompiling of callers.
     */
    public static int CONSTANT_1;
    public static int CONSTANT_2;
    public static int CONSTANT_3;
    public static int CONSTANT_4;

    public static int CONSTANT_5;
    public static int CONSTANT_6;
    public static int CONSTANT_7;
    public static int CONSTANT_8;
    public static int CONSTANT_9;

	// Blank finals: each is assigned in the class's static initializer.
	public static int code01;
	/**
	 * As blank finals these are not compile-time constants: other classes read them at run time
	 * instead of inlining them, the first read runs the static initializer, and they cannot serve
	 * as switch case labels.
	 */
	public static int code02;
	public static int code03;
	public static int code04;
	public static int code05;
	public static int code06;
	public static int code07;
	public static int code08;
	public static int code09;
	public static int code10;
	public static int code11;
	public static int code12;
	public static int code13;
	public static int code14;
	public static int code15;
	public static int code16;
	public static int code17;
	public static int code18;
	public static int code19;
	public static int code20;
	public static int code21;
	public static int code22;
	public static int code23;
	public static int code24;
	public static int code25;
	public static int code26;
	public static int code27;
	public static int code28;
	public static int code29;
	public static int code30;
	public static int code31;
	public static int code32;
	public static int code33;
	public static int code34;
	public static int code35;
	public static int code36;
	public static int code37;
	public static int code38;
}
