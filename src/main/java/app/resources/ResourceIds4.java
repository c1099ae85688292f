/*
 * Holds eighteen Android resource ids as int constants in an abstract class with no other members,
 * so callers read them statically.
 */
package app.resources;

public abstract class ResourceIds4 {

    // Android resource ids
    public static final int resourceIdOne = 2131558400;
    /**
     * Values rise from field to field but with gaps, so an id cannot be derived from another by
     * offset.
     */
    public static final int resourceIdTwo = 2131558402;
    public static final int resourceIdThree = 2131558403;
    public static final int resourceIdFour = 2131558405;
    public static final int resourceIdFive = 2131558411;
    public static final int resourceIdSix = 2131558412;
    public static final int resourceIdSeven = 2131558413;
    public static final int resourceIdEight = 2131558414;
    public static final int resourceIdNine = 2131558415;
    public static final int resourceIdTen = 2131558416;
    public static final int resourceIdEleven = 2131558417;
    public static final int resourceIdTwelve = 2131558418;
    public static final int resourceIdThirteen = 2131558419;
    public static final int resourceIdFourteen = 2131558421;
    public static final int resourceIdFifteen = 2131558422;
    public static final int resourceIdSixteen = 2131558423;
    public static final int resourceIdSeventeen = 2131558427;
    /**
     * These static final constants are inlined into classes that reference them, so changing a
     * value requires recompiling those classes.
     */
    public static final int resourceIdEighteen = 2131558645;
}
