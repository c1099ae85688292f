package app.resources4;

// Public integer constants; each one is assigned once when the class is initialized.
public abstract class ConstantTable
{
    /**
     * Declared without an initializer, these fields are not compile-time constants. Other classes
     * read them at run time instead of inlining them, so they cannot serve as switch case labels.
     * The first read of any of them initializes this class.
     */
    public static final int VALUE_1;

    public static final int VALUE_2;

    public static final int VALUE_3;

    public static final int VALUE_4;

    public static final int VALUE_5;

    public static final int VALUE_6;

    public static final int VALUE_7;

    public static final int VALUE_8;

    public static final int VALUE_9;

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
}
