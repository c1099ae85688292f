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
}
