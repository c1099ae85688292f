/*
 * Declares seventy-eight public static final ints, thirty-nine CONSTANT_ fields and thirty-nine
 * CODE_ fields, and the one static initializer gives each of them 0. None is inlined, so every
 * read goes to the field, and a value changed in the static block reaches callers without
 * recompiling them. Nothing else in the class reads or writes these fields.
 */
package app.resources4;

/**
 * Being abstract, this class cannot be instantiated directly, so these values are read through the
 * class name.
 */
public abstract class IntConstants {
    /**
     * None of these fields has an initializer, so none is a compile-time constant. Callers read
     * them at run time instead of inlining them, the first read triggers class initialization, and
     * they cannot be switch case labels.
     */
    public static final int CONSTANT_012;
    /**
     * All thirty-nine CONSTANT_ fields hold 0, so comparing a value against any of them gives the
     * same result, and a map keyed by them would keep a single entry.
     */
    public static final int CONSTANT_022;
    public static final int CONSTANT_032;
    public static final int CONSTANT_042;
    public static final int CONSTANT_052;
    public static final int CONSTANT_062;
    public static final int CONSTANT_072;
    public static final int CONSTANT_082;
    public static final int CONSTANT_092;
    public static final int CONSTANT_102;
    public static final int CONSTANT_112;
    public static final int CONSTANT_122;
    public static final int CONSTANT_132;
    public static final int CONSTANT_142;
    public static final int CONSTANT_152;
    public static final int CONSTANT_162;
    public static final int CONSTANT_172;
    public static final int CONSTANT_182;
    public static final int CONSTANT_192;
    public static final int CONSTANT_202;
    public static final int CONSTANT_212;
    public static final int CONSTANT_222;
    public static final int CONSTANT_232;
    public static final int CONSTANT_242;
    public static final int CONSTANT_252;
    public static final int CONSTANT_262;
    public static final int CONSTANT_272;
    public static final int CONSTANT_282;
    public static final int CONSTANT_292;
    public static final int CONSTANT_302;
    public static final int CONSTANT_312;
    public static final int CONSTANT_322;
    public static final int CONSTANT_332;
    public static final int CONSTANT_342;
    public static final int CONSTANT_352;
    public static final int CONSTANT_362;
    public static final int CONSTANT_372;
    public static final int CONSTANT_382;
    /**
     * These fields are final, so no code outside the static block can change them, and the 0 set
     * there stays for the life of the class.
     */
    public static final int CONSTANT_392;

    /**
     * These codes have no initializer, so they are not compile-time constants. Callers read them
     * at run time rather than inlining them, and they cannot be used as switch case labels.
     */
    public static final int CODE_ONE;

    /**
     * Like CODE_ONE, this code and every later one is set to 0, so all codes compare equal: a
     * check such as status == CODE_TWO is also true for CODE_ONE and for every other code.
     */
    public static final int CODE_TWO;

    public static final int CODE_THREE;

    public static final int CODE_FOUR;

    public static final int CODE_FIVE;

    public static final int CODE_SIX;

    public static final int CODE_SEVEN;

    public static final int CODE_EIGHT;

    public static final int CODE_NINE;

    public static final int CODE_TEN;

    public static final int CODE_ELEVEN;

    public static final int CODE_TWELVE;

    public static final int CODE_THIRTEEN;

    public static final int CODE_FOURTEEN;

    public static final int CODE_FIFTEEN;

    public static final int CODE_SIXTEEN;

    public static final int CODE_SEVENTEEN;

    public static final int CODE_EIGHTEEN;

    public static final int CODE_NINETEEN;

    public static final int CODE_TWENTY;

    public static final int CODE_TWENTY_ONE;

    public static final int CODE_TWENTY_TWO;

    public static final int CODE_TWENTY_THREE;

    public static final int CODE_TWENTY_FOUR;

    public static final int CODE_TWENTY_FIVE;

    public static final int CODE_TWENTY_SIX;

    public static final int CODE_TWENTY_SEVEN;

    public static final int CODE_TWENTY_EIGHT;

    public static final int CODE_TWENTY_NINE;

    public static final int CODE_THIRTY;

    public static final int CODE_THIRTY_ONE;

    public static final int CODE_THIRTY_TWO;

    public static final int CODE_THIRTY_THREE;

    public static final int CODE_THIRTY_FOUR;

    public static final int CODE_THIRTY_FIVE;

    public static final int CODE_THIRTY_SIX;

    public static final int CODE_THIRTY_SEVEN;

    public static final int CODE_THIRTY_EIGHT;

    /**
     * A code declared after this one needs its own line in the static block, since a blank static
     * final that is left unassigned is a compile error.
     */
    public static final int CODE_THIRTY_NINE;

    // No file gives these fields a value: each holds the one a field without an initializer has.
    static {
        // Runs once, when the class is first initialized, and must assign each of the
        // seventy-eight blank finals exactly once: leaving one out or assigning one twice fails to
        // compile, because a static final without an initializer must be definitely assigned by
        // the end of static initialization.
        CONSTANT_012 = 0;
        CONSTANT_022 = 0;
        CONSTANT_032 = 0;
        CONSTANT_042 = 0;
        CONSTANT_052 = 0;
        CONSTANT_062 = 0;
        CONSTANT_072 = 0;
        CONSTANT_082 = 0;
        CONSTANT_092 = 0;
        CONSTANT_102 = 0;
        CONSTANT_112 = 0;
        CONSTANT_122 = 0;
        CONSTANT_132 = 0;
        CONSTANT_142 = 0;
        CONSTANT_152 = 0;
        CONSTANT_162 = 0;
        CONSTANT_172 = 0;
        CONSTANT_182 = 0;
        CONSTANT_192 = 0;
        CONSTANT_202 = 0;
        CONSTANT_212 = 0;
        CONSTANT_222 = 0;
        CONSTANT_232 = 0;
        CONSTANT_242 = 0;
        CONSTANT_252 = 0;
        CONSTANT_262 = 0;
        CONSTANT_272 = 0;
        CONSTANT_282 = 0;
        CONSTANT_292 = 0;
        CONSTANT_302 = 0;
        CONSTANT_312 = 0;
        CONSTANT_322 = 0;
        CONSTANT_332 = 0;
        CONSTANT_342 = 0;
        CONSTANT_352 = 0;
        CONSTANT_362 = 0;
        CONSTANT_372 = 0;
        CONSTANT_382 = 0;
        CONSTANT_392 = 0;
        // The CODE_ assignments start here in declaration order, though the order has no effect,
        // since every right-hand side is the literal 0 and no assignment reads another field.
        CODE_ONE = 0;
        CODE_TWO = 0;
        CODE_THREE = 0;
        CODE_FOUR = 0;
        CODE_FIVE = 0;
        CODE_SIX = 0;
        CODE_SEVEN = 0;
        CODE_EIGHT = 0;
        CODE_NINE = 0;
        CODE_TEN = 0;
        CODE_ELEVEN = 0;
        CODE_TWELVE = 0;
        CODE_THIRTEEN = 0;
        CODE_FOURTEEN = 0;
        CODE_FIFTEEN = 0;
        CODE_SIXTEEN = 0;
        CODE_SEVENTEEN = 0;
        CODE_EIGHTEEN = 0;
        CODE_NINETEEN = 0;
        CODE_TWENTY = 0;
        CODE_TWENTY_ONE = 0;
        CODE_TWENTY_TWO = 0;
        CODE_TWENTY_THREE = 0;
        CODE_TWENTY_FOUR = 0;
        CODE_TWENTY_FIVE = 0;
        CODE_TWENTY_SIX = 0;
        CODE_TWENTY_SEVEN = 0;
        CODE_TWENTY_EIGHT = 0;
        CODE_TWENTY_NINE = 0;
        CODE_THIRTY = 0;
        CODE_THIRTY_ONE = 0;
        CODE_THIRTY_TWO = 0;
        CODE_THIRTY_THREE = 0;
        CODE_THIRTY_FOUR = 0;
        CODE_THIRTY_FIVE = 0;
        CODE_THIRTY_SIX = 0;
        CODE_THIRTY_SEVEN = 0;
        CODE_THIRTY_EIGHT = 0;
        // With this line the last blank final is assigned; a new value for any code,
        // CODE_THIRTY_NINE included, goes on that code's line in this block and nowhere else.
        CODE_THIRTY_NINE = 0;
    }
}
