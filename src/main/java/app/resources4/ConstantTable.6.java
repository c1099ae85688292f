package app.resources4;

/**
 * Holds only shared static constants; being abstract, it cannot be instantiated directly.
 */
public abstract class ConstantTable {

    /**
     * Each entry is static final, so it is fixed after class initialization and the same for every
     * caller.
     */
    public static final int ENTRY_01, ENTRY_02, ENTRY_03, ENTRY_04, ENTRY_05,
                            ENTRY_06, ENTRY_07, ENTRY_08, ENTRY_09, ENTRY_10,
                            ENTRY_11, ENTRY_12, ENTRY_13, ENTRY_14, ENTRY_15,
                            ENTRY_16, ENTRY_17, ENTRY_18, ENTRY_19, ENTRY_20,
                            ENTRY_21, ENTRY_22, ENTRY_23, ENTRY_24, ENTRY_25,
                            ENTRY_26, ENTRY_27, ENTRY_28, ENTRY_29, ENTRY_30,
                            ENTRY_31, ENTRY_32, ENTRY_33, ENTRY_34, ENTRY_35,
                            ENTRY_36, ENTRY_37, ENTRY_38, ENTRY_39;

}
