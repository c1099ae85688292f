package tables;

/**
 * Holds constant integer tables.
 */
public abstract class TokenResponse {

    /**
     * Final fixes only the array reference, not the elements, so a store into any of these tables
     * is seen by every reader for the rest of the run. Each field must be assigned exactly once
     * during class initialization, and the first read of any table runs that initialization.
     */
    public static final int[] table1;
    public static final int[] table2;
    public static final int[] table3;
    public static final int[] table4;
    public static final int[] table5;
    public static final int[] table6;
    public static final int[] table7;
    public static final int[] table8;
    public static final int[] table9;
    public static final int[] table10;
    public static final int[] table11;
    public static final int[] table12;
    public static final int[] table13;
    public static final int[] table14;
    public static final int[] table15;
    public static final int[] table16;
    public static final int[] table17;
    public static final int[] table18;
    public static final int[] table19;
    public static final int[] table20;
    public static final int[] table21;
    public static final int[] table22;
    public static final int[] table23;
    public static final int[] table24;
    public static final int[] table25;
    public static final int[] table26;
    public static final int[] table27;
    public static final int[] table28;
    public static final int[] table29;
    public static final int[] table30;
    public static final int[] table31;
    public static final int[] table32;
    public static final int[] table33;
    public static final int[] table34;
    public static final int[] table35;
    public static final int[] table36;
    public static final int[] table37;
    public static final int[] table38;
    public static final int[] table39;
    public static final int[] table40;
    public static final int[] table41;
    public static final int[] table42;
    public static final int[] table43;
    public static final int[] table44;
    public static final int[] table45;
    public static final int[] table46;
    public static final int[] table47;
    public static final int[] table48;

}
