/*
 * Gives other code a set of named int values to read, split into four groups of names; every field
 * is a blank final that the static initializer sets to 0. Because each value comes from that
 * initializer and not from a constant expression in the declaration, compilers do not copy the
 * values into the classes that read them. Each read goes through this class instead, and the first
 * read triggers its initialization. No method relates one group to another.
 */
package app.constants;

/**
 * Being abstract, the class cannot be created with new. Its fields are reached statically, through
 * the class name or any subclass, and it declares no instance members.
 */
public abstract class ConstantTable {
    /**
     * The first of 38 named codes. All of them hold the same value, so code comparing one against
     * another finds them equal, and a value read back cannot show which name it came from.
     */
    public static final int CODE_ACACIA;
    public static final int CODE_ALDER;
    public static final int CODE_ASH;
    public static final int CODE_ASPEN;
    public static final int CODE_BAOBAB;
    public static final int CODE_BEECH;
    public static final int CODE_BIRCH;
    public static final int CODE_CEDAR;
    public static final int CODE_CHERRY;
    public static final int CODE_CHESTNUT;
    public static final int CODE_CYPRESS;
    public static final int CODE_ELM;
    public static final int CODE_FIR;
    public static final int CODE_HAZEL;
    public static final int CODE_HEMLOCK;
    public static final int CODE_HICKORY;
    public static final int CODE_HOLLY;
    public static final int CODE_JUNIPER;
    public static final int CODE_LARCH;
    public static final int CODE_LAUREL;
    public static final int CODE_LINDEN;
    public static final int CODE_MAGNOLIA;
    public static final int CODE_MAPLE;
    public static final int CODE_MYRTLE;
    public static final int CODE_OAK;
    public static final int CODE_OLIVE;
    public static final int CODE_PALM;
    public static final int CODE_PINE;
    public static final int CODE_POPLAR;
    public static final int CODE_REDWOOD;
    public static final int CODE_ROWAN;
    public static final int CODE_SEQUOIA;
    public static final int CODE_SPRUCE;
    public static final int CODE_SYCAMORE;
    public static final int CODE_TEAK;
    public static final int CODE_WALNUT;
    public static final int CODE_WILLOW;
    public static final int CODE_YEW;

    /**
     * There are 38 two-digit numbered fields, 01 to 38. CONSTANT_01 and the single-digit
     * CONSTANT_1 below are separate fields with separate assignments.
     */
    public static final int CONSTANT_01;
    public static final int CONSTANT_02;
    public static final int CONSTANT_03;
    public static final int CONSTANT_04;
    public static final int CONSTANT_05;
    public static final int CONSTANT_06;
    public static final int CONSTANT_07;
    public static final int CONSTANT_08;
    public static final int CONSTANT_09;
    public static final int CONSTANT_10;
    public static final int CONSTANT_11;
    public static final int CONSTANT_12;
    public static final int CONSTANT_13;
    public static final int CONSTANT_14;
    public static final int CONSTANT_15;
    public static final int CONSTANT_16;
    public static final int CONSTANT_17;
    public static final int CONSTANT_18;
    public static final int CONSTANT_19;
    public static final int CONSTANT_20;
    public static final int CONSTANT_21;
    public static final int CONSTANT_22;
    public static final int CONSTANT_23;
    public static final int CONSTANT_24;
    public static final int CONSTANT_25;
    public static final int CONSTANT_26;
    public static final int CONSTANT_27;
    public static final int CONSTANT_28;
    public static final int CONSTANT_29;
    public static final int CONSTANT_30;
    public static final int CONSTANT_31;
    public static final int CONSTANT_32;
    public static final int CONSTANT_33;
    public static final int CONSTANT_34;
    public static final int CONSTANT_35;
    public static final int CONSTANT_36;
    public static final int CONSTANT_37;
    public static final int CONSTANT_38;

    /**
     * The single-digit fields are split into runs of 1 to 4 and 5 to 9. The split is only layout:
     * all nine are declared and assigned the same way.
     */
    public static final int CONSTANT_1;
    public static final int CONSTANT_2;
    public static final int CONSTANT_3;
    public static final int CONSTANT_4;

    public static final int CONSTANT_5;
    public static final int CONSTANT_6;
    public static final int CONSTANT_7;
    public static final int CONSTANT_8;
    public static final int CONSTANT_9;

	// Blank finals: each is assigned in the class's static initializer.
	public static final int code01;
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

    // No file gives these fields a value: each holds the one a field without an initializer has.
    static {
        // Each blank final must be assigned exactly once in this block, or the class does not
        // compile. Adding a field above without a line here is an error, and so is assigning one
        // twice. These fields are not constant expressions, so none can serve as a switch case
        // label or an annotation element value.
        CODE_ACACIA = 0;
        CODE_ALDER = 0;
        CODE_ASH = 0;
        CODE_ASPEN = 0;
        CODE_BAOBAB = 0;
        CODE_BEECH = 0;
        CODE_BIRCH = 0;
        CODE_CEDAR = 0;
        CODE_CHERRY = 0;
        CODE_CHESTNUT = 0;
        CODE_CYPRESS = 0;
        CODE_ELM = 0;
        CODE_FIR = 0;
        CODE_HAZEL = 0;
        CODE_HEMLOCK = 0;
        CODE_HICKORY = 0;
        CODE_HOLLY = 0;
        CODE_JUNIPER = 0;
        CODE_LARCH = 0;
        CODE_LAUREL = 0;
        CODE_LINDEN = 0;
        CODE_MAGNOLIA = 0;
        CODE_MAPLE = 0;
        CODE_MYRTLE = 0;
        CODE_OAK = 0;
        CODE_OLIVE = 0;
        CODE_PALM = 0;
        CODE_PINE = 0;
        CODE_POPLAR = 0;
        CODE_REDWOOD = 0;
        CODE_ROWAN = 0;
        CODE_SEQUOIA = 0;
        CODE_SPRUCE = 0;
        CODE_SYCAMORE = 0;
        CODE_TEAK = 0;
        CODE_WALNUT = 0;
        CODE_WILLOW = 0;
        CODE_YEW = 0;
        // The assignments follow the declaration order, group by group. The order does not change
        // any result, since no assignment reads another field.
        CONSTANT_01 = 0;
        CONSTANT_02 = 0;
        CONSTANT_03 = 0;
        CONSTANT_04 = 0;
        CONSTANT_05 = 0;
        CONSTANT_06 = 0;
        CONSTANT_07 = 0;
        CONSTANT_08 = 0;
        CONSTANT_09 = 0;
        CONSTANT_10 = 0;
        CONSTANT_11 = 0;
        CONSTANT_12 = 0;
        CONSTANT_13 = 0;
        CONSTANT_14 = 0;
        CONSTANT_15 = 0;
        CONSTANT_16 = 0;
        CONSTANT_17 = 0;
        CONSTANT_18 = 0;
        CONSTANT_19 = 0;
        CONSTANT_20 = 0;
        CONSTANT_21 = 0;
        CONSTANT_22 = 0;
        CONSTANT_23 = 0;
        CONSTANT_24 = 0;
        CONSTANT_25 = 0;
        CONSTANT_26 = 0;
        CONSTANT_27 = 0;
        CONSTANT_28 = 0;
        CONSTANT_29 = 0;
        CONSTANT_30 = 0;
        CONSTANT_31 = 0;
        CONSTANT_32 = 0;
        CONSTANT_33 = 0;
        CONSTANT_34 = 0;
        CONSTANT_35 = 0;
        CONSTANT_36 = 0;
        CONSTANT_37 = 0;
        CONSTANT_38 = 0;
        // The single-digit group, CONSTANT_1 to CONSTANT_9, is assigned here in one run, although
        // its declarations are split in two.
        CONSTANT_1 = 0;
        CONSTANT_2 = 0;
        CONSTANT_3 = 0;
        CONSTANT_4 = 0;
        CONSTANT_5 = 0;
        CONSTANT_6 = 0;
        CONSTANT_7 = 0;
        CONSTANT_8 = 0;
        CONSTANT_9 = 0;
        // The lower-case code01 to code38 follow the same numbering as CONSTANT_01 to CONSTANT_38.
        // Java names are case-sensitive, so these are distinct from every upper-case field.
        code01 = 0;
        code02 = 0;
        code03 = 0;
        code04 = 0;
        code05 = 0;
        code06 = 0;
        code07 = 0;
        code08 = 0;
        code09 = 0;
        code10 = 0;
        code11 = 0;
        code12 = 0;
        code13 = 0;
        code14 = 0;
        code15 = 0;
        code16 = 0;
        code17 = 0;
        code18 = 0;
        code19 = 0;
        code20 = 0;
        code21 = 0;
        code22 = 0;
        code23 = 0;
        code24 = 0;
        code25 = 0;
        code26 = 0;
        code27 = 0;
        code28 = 0;
        code29 = 0;
        code30 = 0;
        code31 = 0;
        code32 = 0;
        code33 = 0;
        code34 = 0;
        code35 = 0;
        code36 = 0;
        code37 = 0;
        // After this last assignment the class is initialized. A read made earlier in the same
        // thread, during initialization, sees the default 0, which matches the assigned value, so
        // early and late reads give the same number.
        code38 = 0;
    }
}
