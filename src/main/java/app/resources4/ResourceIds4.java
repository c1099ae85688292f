/*
 * Holds twenty-seven named integer constants for other code to reference, with no methods and no
 * mutable state.
 */
package app.resources4;

/**
 * Declared abstract with no abstract members, so it cannot be instantiated directly and serves
 * only as a holder for the constants.
 */
public abstract class ResourceIds4 {
    
    /**
     * Each field is a compile-time constant, so javac copies its value into referencing classes,
     * and changing a value means recompiling those callers. Values rise in declaration order but
     * skip numbers, e.g. 2131558466 to 2131558469.
     */
    public static final int resourceId01 = 2131558465;
    public static final int resourceId02 = 2131558466;
    public static final int resourceId03 = 2131558469;
    public static final int resourceId04 = 2131558470;
    public static final int resourceId05 = 2131558472;
    public static final int resourceId06 = 2131558473;
    public static final int resourceId07 = 2131558474;
    public static final int resourceId08 = 2131558475;
    public static final int resourceId09 = 2131558476;
    public static final int resourceId10 = 2131558477;
    public static final int resourceId11 = 2131558478;
    public static final int resourceId12 = 2131558479;
    /**
     * The sequence jumps here from 2131558479 to 2131558548, so the numbering is not contiguous
     * across the list.
     */
    public static final int resourceId13 = 2131558548;
    public static final int resourceId14 = 2131558549;
    public static final int resourceId15 = 2131558550;
    public static final int resourceId16 = 2131558552;
    public static final int resourceId17 = 2131558553;
    public static final int resourceId18 = 2131558554;
    public static final int resourceId19 = 2131558581;
    public static final int resourceId20 = 2131558582;
    public static final int resourceId21 = 2131558583;
    public static final int resourceId22 = 2131558585;
    public static final int resourceId23 = 2131558587;
    public static final int resourceId24 = 2131558590;
    public static final int resourceId25 = 2131558591;
    public static final int resourceId26 = 2131558596;
    public static final int resourceId27 = 2131558597;
}
