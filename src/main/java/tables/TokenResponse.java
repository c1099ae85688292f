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
    public static int[] table1;
    public static int[] table2;
    public static int[] table3;
    public static int[] table4;
    public static int[] table5;
    public static int[] table6;
    public static int[] table7;
    public static int[] table8;
    public static int[] table9;
    public static int[] table10;
    public static int[] table11;
    public static int[] table12;
    public static int[] table13;
    public static int[] table14;
    public static int[] table15;
    public static int[] table16;
    public static int[] table17;
    public static int[] table18;
    public static int[] table19;
    public static int[] table20;
    public static int[] table21;
    public static int[] table22;
    public static int[] table23;
    public static int[] table24;
    public static int[] table25;
    public static int[] table26;
    public static int[] table27;
    public static int[] table28;
    public static int[] table29;
    public static int[] table30;
    public static int[] table31;
    public static int[] table32;
    public static int[] table33;
    public static int[] table34;
    public static int[] table35;
    public static int[] table36;
    public static int[] table37;
    public static int[] table38;
    public static int[] table39;
    public static int[] table40;
    public static int[] table41;
    public static int[] table42;
    public static int[] table43;
    public static int[] table44;
    public static int[] table45;
    public static int[] table46;
    public static int[] table47;
    public static int[] table48;

}
