package constants;

// Integer constants; their values are assigned in the class's static initializer.
public abstract class FirebaseUserInfo {
    /**
     * As blank finals these are not compile-time constants, so callers read them at run time
     * instead of inlining them, and they cannot be used as switch case labels.
     */
    public static final int intConstant01;
    public static final int intConstant02;
    public static final int intConstant03;
    public static final int intConstant04;
    public static final int intConstant05;
    public static final int intConstant06;
    public static final int intConstant07;
    public static final int intConstant08;
    public static final int intConstant09;
    public static final int intConstant10;
    public static final int intConstant11;
    public static final int intConstant12;
    public static final int intConstant13;
    public static final int intConstant14;
    public static final int intConstant15;
    public static final int intConstant16;
    public static final int intConstant17;
    public static final int intConstant18;
    public static final int intConstant19;
    public static final int intConstant20;
    public static final int intConstant21;
    public static final int intConstant22;
    public static final int intConstant23;
    public static final int intConstant24;
    public static final int intConstant25;
    public static final int intConstant26;
    public static final int intConstant27;
    public static final int intConstant28;
    public static final int intConstant29;
    public static final int intConstant30;
    public static final int intConstant31;
    public static final int intConstant32;
    public static final int intConstant33;
    public static final int intConstant34;
    public static final int intConstant35;
    public static final int intConstant36;
    public static final int intConstant37;
    public static final int intConstant38;
}
