/*
 * Groups int constants in an abstract class, which cannot be instantiated, so they are read only
 * through the class name.
 */
package app.resources4;

public abstract class ResourceIdsPrimary {
    /**
     * Each name spells its value in hex: 0x7F0800F4 is 2131230964.
     */
    public static final int ID_7F0800F4 = 2131230964;
    public static final int ID_7F0801C2 = 2131231170;
    public static final int ID_7F0801C4 = 2131231172;
    public static final int ID_7F0801CD = 2131231181;
    public static final int ID_7F0801CE = 2131231182;
    public static final int ID_7F0801CF = 2131231183;
    public static final int ID_7F0801D8 = 2131231192;
    public static final int ID_7F0801D9 = 2131231193;
    public static final int ID_7F0801DB = 2131231195;
    public static final int ID_7F0801E1 = 2131231201;
    public static final int ID_7F0801F2 = 2131231218;
}
