package constants;

/**
 * Holds only static constants and no instance state. Abstract so it is not instantiated directly,
 * though a subclass still could be.
 */
public abstract class FirebaseUserInfo {

    /**
     * Names run 01 to 38 in order across the blank-line groups. The numbers only give order, so
     * inserting one in the middle shifts no value.
     */
    public static final int constant01;
    public static final int constant02;
    public static final int constant03;
    public static final int constant04;
    public static final int constant05;
    public static final int constant06;
    public static final int constant07;
    public static final int constant08;
    public static final int constant09;
    public static final int constant10;
    public static final int constant11;
    public static final int constant12;
    public static final int constant13;

    public static final int constant14;
    public static final int constant15;
    public static final int constant16;
    public static final int constant17;
    public static final int constant18;
    public static final int constant19;
    public static final int constant20;
    public static final int constant21;
    public static final int constant22;

    public static final int constant23;

    public static final int constant24;
    public static final int constant25;
    public static final int constant26;
    public static final int constant27;
    public static final int constant28;

    public static final int constant29;
    public static final int constant30;
    public static final int constant31;
    public static final int constant32;


    public static final int constant33;
    public static final int constant34;
    public static final int constant35;
    public static final int constant36;
    public static final int constant37;
    public static final int constant38;

}
