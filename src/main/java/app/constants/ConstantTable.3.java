package app.constants;

/**
 * Declared abstract so the table cannot be instantiated directly; every member is static and is
 * read through the class name.
 */
public abstract class ConstantTable {

    /**
     * Blank finals are not compile-time constants, so callers read them at class initialization
     * instead of inlining them, and changing a value needs no recompiling of callers.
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

}
