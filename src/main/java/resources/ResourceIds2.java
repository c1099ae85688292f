/*
 * Holds twenty-two int resource-id constants and nothing else, in ascending order with no value
 * repeated.
 */
package resources;

/** Numeric Android resource ids. */
public abstract class ResourceIds2 {

    /**
     * Each value is a compile-time constant, so Java copies it into every class that reads it;
     * after changing one, recompile those readers. 2131951830 is 0x7F1300D6: package byte 0x7F,
     * type byte 0x13, entry 0x00D6.
     */
    public static final int resourceId01 = 2131951830

    ;

    public static final int resourceId02 = 2131951838

    ;

    public static final int resourceId03 = 2131951839

    ;

    public static final int resourceId04 = 2131951840

    ;

    public static final int resourceId05 = 2131951844

    ;

    public static final int resourceId06 = 2131951845

    ;

    public static final int resourceId07 = 2131951846

    ;

    /**
     * resourceId08 to resourceId17 are consecutive, 2131951859 through 2131951868, each one more
     * than the one before.
     */
    public static final int resourceId08 = 2131951859

    ;

    public static final int resourceId09 = 2131951860

    ;

    public static final int resourceId10 = 2131951861

    ;

    public static final int resourceId11 = 2131951862

    ;

    public static final int resourceId12 = 2131951863

    ;

    public static final int resourceId13 = 2131951864

    ;

    public static final int resourceId14 = 2131951865

    ;

    public static final int resourceId15 = 2131951866

    ;

    public static final int resourceId16 = 2131951867

    ;

    public static final int resourceId17 = 2131951868

    ;

    /**
     * resourceId18 to resourceId22 form a second consecutive run, 2131951874 to 2131951878.
     */
    public static final int resourceId18 = 2131951874

    ;

    public static final int resourceId19 = 2131951875

    ;

    public static final int resourceId20 = 2131951876

    ;

    public static final int resourceId21 = 2131951877

    ;

    public static final int resourceId22 = 2131951878

    ;

}
