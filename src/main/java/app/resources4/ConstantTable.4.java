package app.resources4;

/**
 * Abstract, so it cannot be instantiated directly; the values are reached through the static
 * fields.
 */
public abstract class ConstantTable {

    /**
     * None of these fields has an initializer, so none is a compile-time constant. Other classes
     * read them at run time instead of inlining them, and they cannot be used as switch case
     * labels or annotation values.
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
    public static final int CONSTANT_39;

}
