/*
 * Names Android resource ids as int constants, some by number and some by the view they identify.
 * The class is abstract and has no methods.
 */
package resources;

// Android resource identifiers.
public abstract class ResourceIds {
    /**
     * These are compile-time constants, so javac copies each value into every class that reads it;
     * a changed value reaches those classes only when they are recompiled.
     */
    public static final int     resourceId01 = 2132017594;
    /**
     * Values ascend in declaration order and none is repeated; numbered and named ids are mixed in
     * one sequence.
     */
    public static final int     resourceId02 = 2132017645;
    public static final int     resourceId03 = 2132017699;
    public static final int     resourceId04 = 2132017709;
    public static final int     resourceId05 = 2132017746;

    public static final int     resourceId06 = 2132017793;

    public static final int     resourceId07 = 2132018001;

    /**
     * resourceId08 to resourceId11 are consecutive, 2132018066 to 2132018069; the sequence then
     * skips 2132018070.
     */
    public static final int     resourceId08 = 2132018066;
    public static final int     resourceId09 = 2132018067;
    public static final int     resourceId10 = 2132018068;
    public static final int     resourceId11 = 2132018069;
    public static final int     resourceId12 = 2132018071;
    public static final int     resourceId13 = 2132018072;
    public static final int     resourceId14 = 2132018074;
    public static final int     resourceId15 = 2132018075;
    public static final int     resourceId16 = 2132018076;

    /**
     * Each value must equal the ID the resource build assigned to that name, since lookups with a
     * stale number find another resource or none.
     */
    public static final int collapsingToolbar = 2132018218;
    /**
     * appBar and toolbar are consecutive ids, 2132018260 and 2132018261. Because they are distinct
     * constants, both can be case labels in one switch.
     */
    public static final int appBar = 2132018260;
    public static final int toolbar = 2132018261;
    public static final int castCard = 2132018269;
    public static final int     resourceId17 = 2132018283;
    public static final int     resourceId18 = 2132018293;
    public static final int     resourceId19 = 2132018294;
    public static final int castImage = 2132018297;
    public static final int     resourceId20 = 2132018301;
    public static final int     resourceId21 = 2132018302;
    public static final int     resourceId22 = 2132018361;

    public static final int progressBar = 2132018369;
}
