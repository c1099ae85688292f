/*
 * Holds six int constants, each set once in the static block when the class is first initialized.
 */
package app.resources6;

public abstract class ResourceIdsSix {
    /**
     * These blank finals must each be assigned exactly once in that block, and they are not
     * compile-time constants.
     */
    public static final int ID_7F080101;
    public static final int ID_7F080102;
    public static final int ID_7F080103;
    public static final int ID_7F080105;
    public static final int ID_7F080106;
    public static final int ID_7F080108;

    static {
        ID_7F080101 = 2131230977;
        ID_7F080102 = 2131230978;
        ID_7F080103 = 2131230979;
        ID_7F080105 = 2131230981;
        ID_7F080106 = 2131230982;
        ID_7F080108 = 2131230984;
    }
}
