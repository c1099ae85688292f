package app.resources;

/**
 * Holds only static int constants and is abstract, so it is never instantiated; each field is a
 * compile-time constant, which javac copies into any class that reads it, so a changed value
 * reaches that class only after it is recompiled.
 */
public abstract class ResourceIds {
    /**
     * Each name is the decimal form of its hex value: 0x7f040004 is 0x7f040000 (2130968576) plus
     * 4, giving 2130968580.
     */
    public static final int resourceId2130968580 = 0x7f040004;

    public static final int resourceId2130968581 = 0x7f040005;

    public static final int resourceId2130968583 = 0x7f040007;

    public static final int resourceId2130968587 = 0x7f04000b;

    public static final int resourceId2130968588 = 0x7f04000c;

    public static final int resourceId2130968602 = 0x7f04001a;

    public static final int resourceId2130968606 = 0x7f04001e;

    public static final int resourceId2130968609 = 0x7f040021;

    public static final int resourceId2130968610 = 0x7f040022;

    /**
     * Values rise with declaration order and all share the upper half 0x7f04, so only the low 16
     * bits tell them apart; values in gaps such as 0x0023 to 0x0030 have no field here.
     */
    public static final int resourceId2130968625 = 0x7f040031;

    public static final int resourceId2130968626 = 0x7f040032;

    public static final int resourceId2130968627 = 0x7f040033;

    public static final int resourceId2130968651 = 0x7f04004b;

    public static final int resourceId2130968746 = 0x7f0400aa;

    public static final int resourceId2130968782 = 0x7f0400ce;

    public static final int resourceId2130968793 = 0x7f0400d9;

    public static final int resourceId2130968848 = 0x7f040110;

    public static final int resourceId2130968850 = 0x7f040112;

    public static final int resourceId2130968852 = 0x7f040114;

    public static final int resourceId2130968853 = 0x7f040115;

    public static final int resourceId2130968854 = 0x7f040116;

    public static final int resourceId2130968880 = 0x7f040130;

    public static final int resourceId2130968904 = 0x7f040148;

    /**
     * 0x7f0401a0 adds 0x1a0 (416) to 2130968576, giving 2130968992 as in the name.
     */
    public static final int resourceId2130968992 = 0x7f0401a0;

    public static final int resourceId2130969021 = 0x7f0401bd;

    public static final int resourceId2130969029 = 0x7f0401c5;

    public static final int resourceId2130969201 = 0x7f040271;

    public static final int resourceId2130969355 = 0x7f04030b;

    public static final int resourceId2130969356 = 0x7f04030c;

    public static final int resourceId2130969531 = 0x7f0403bb;

    public static final int resourceId2130969582 = 0x7f0403ee;

    public static final int resourceId2130969584 = 0x7f0403f0;

    public static final int resourceId2130969621 = 0x7f040415;

    public static final int resourceId2130969682 = 0x7f040452;

    public static final int resourceId2130969766 = 0x7f0404a6;

    public static final int resourceId2130969915 = 0x7f04053b;

    /**
     * The largest value, 0x7f04053c, is 2130968576 plus 1340; since every name matches its decimal
     * value, two fields share a name exactly when they share a value.
     */
    public static final int resourceId2130969916 = 0x7f04053c;
}
