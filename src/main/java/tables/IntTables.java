/*
 * Declares 48 public static final int arrays and sets every one to null in a static initializer,
 * so all tables read as null for the whole run. Because the fields are final, each reference stays
 * fixed to that null and can never be pointed at an array.
 */
package tables;

/**
 * Holds constant integer tables.
 */
public abstract class IntTables {

    /**
     * Final fixes only the array reference, not the elements, so a store into any of these tables
     * is seen by every reader for the rest of the run. Each field must be assigned exactly once
     * during class initialization, and the first read of any table runs that initialization.
     */
    public static final int[] table1;
    /**
     * Each field is an array reference, not a compile-time constant, so readers fetch it from this
     * class at run time instead of having a value copied into their own code.
     */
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
    /**
     * Adding table49 means declaring it here and also assigning it in the static block below,
     * since a final field left unassigned fails to compile.
     */
    public static final int[] table48;


    // No file gives these fields a value: each holds the one a field without an initializer has.
    static {
        // This block is required: javac rejects the class unless each static final field without
        // an initializer is definitely assigned in a static initializer, and it also rejects a
        // second assignment.
        table1 = null;
        table2 = null;
        table3 = null;
        table4 = null;
        table5 = null;
        table6 = null;
        table7 = null;
        table8 = null;
        table9 = null;
        table10 = null;
        table11 = null;
        table12 = null;
        table13 = null;
        table14 = null;
        table15 = null;
        table16 = null;
        table17 = null;
        table18 = null;
        table19 = null;
        table20 = null;
        table21 = null;
        table22 = null;
        table23 = null;
        table24 = null;
        table25 = null;
        table26 = null;
        table27 = null;
        table28 = null;
        table29 = null;
        table30 = null;
        table31 = null;
        table32 = null;
        table33 = null;
        table34 = null;
        table35 = null;
        table36 = null;
        table37 = null;
        table38 = null;
        table39 = null;
        table40 = null;
        table41 = null;
        table42 = null;
        table43 = null;
        table44 = null;
        table45 = null;
        table46 = null;
        table47 = null;
        // With every table null, reading an element or the length throws NullPointerException, so
        // callers must test the reference before indexing.
        table48 = null;
    }
}
