package app.resources4;

/**
 * Abstract holder of thirty-nine shared int values; nothing here reads or combines them, so each
 * is used only by code that names it.
 */
public abstract class ConstantTable {

    /**
     * These blank finals are not compile-time constants, so callers read them at run time rather
     * than inlining them, and cannot use them as switch case labels.
     */
    public static final int VALUE_01;

    public static final int VALUE_02;

    public static final int VALUE_03;

    public static final int VALUE_04;

    public static final int VALUE_05;

    public static final int VALUE_06;

    public static final int VALUE_07;

    public static final int VALUE_08;

    public static final int VALUE_09;

    public static final int VALUE_10;

    public static final int VALUE_11;

    public static final int VALUE_12;

    public static final int VALUE_13;

    public static final int VALUE_14;

    public static final int VALUE_15;

    public static final int VALUE_16;

    public static final int VALUE_17;

    public static final int VALUE_18;

    public static final int VALUE_19;

    public static final int VALUE_20;

    public static final int VALUE_21;

    public static final int VALUE_22;

    public static final int VALUE_23;

    public static final int VALUE_24;

    public static final int VALUE_25;

    public static final int VALUE_26;

    public static final int VALUE_27;

    public static final int VALUE_28;

    public static final int VALUE_29;

    public static final int VALUE_30;

    public static final int VALUE_31;

    public static final int VALUE_32;

    public static final int VALUE_33;

    public static final int VALUE_34;

    public static final int VALUE_35;

    public static final int VALUE_36;

    public static final int VALUE_37;

    public static final int VALUE_38;

    public static final int VALUE_39;

}
