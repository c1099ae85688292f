package constants;

/**
 * Declared abstract so it cannot be instantiated directly; the values are read statically, as
 * FirebaseUserInfo.CONST_nn.
 */
public abstract class FirebaseUserInfo {

    /**
     * These blank finals are not constant expressions, so they cannot be switch case labels and
     * are read from this class at run time rather than copied into callers.
     */
    public static final int CONST_01;
    public static final int CONST_02;
    public static final int CONST_03;

    public static final int CONST_04;
    public static final int CONST_05;
    public static final int CONST_06;
    public static final int CONST_07;

    public static final int CONST_08;
    public static final int CONST_09;
    public static final int CONST_10;

    public static final int CONST_11;
    public static final int CONST_12;
    public static final int CONST_13;
    public static final int CONST_14;
    public static final int CONST_15;
    public static final int CONST_16;
    public static final int CONST_17;
    public static final int CONST_18;

    public static final int CONST_19;

    public static final int CONST_20;

    public static final int CONST_21;

    public static final int CONST_22;
    public static final int CONST_23;
    public static final int CONST_24;
    public static final int CONST_25;
    public static final int CONST_26;

    public static final int CONST_27;
    public static final int CONST_28;
    public static final int CONST_29;
    public static final int CONST_30;
    public static final int CONST_31;
    public static final int CONST_32;
    public static final int CONST_33;
    public static final int CONST_34;
    public static final int CONST_35;
    public static final int CONST_36;
    public static final int CONST_37;
    public static final int CONST_38;

}
