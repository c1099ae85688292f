package app.resources4;

/**
 * Being abstract, this class cannot be instantiated directly, so these values are read through the
 * class name.
 */
public abstract class TokenResponse {
    /**
     * None of these fields has an initializer, so none is a compile-time constant. Callers read
     * them at run time instead of inlining them, the first read triggers class initialization, and
     * they cannot be switch case labels.
     */
    public static int CONSTANT_012;
    public static int CONSTANT_022;
    public static int CONSTANT_032;
    public static int CONSTANT_042;
    public static int CONSTANT_052;
    public static int CONSTANT_062;
    public static int CONSTANT_072;
    public static int CONSTANT_082;
    public static int CONSTANT_092;
    public static int CONSTANT_102;
    public static int CONSTANT_112;
    public static int CONSTANT_122;
    public static int CONSTANT_132;
    public static int CONSTANT_142;
    public static int CONSTANT_152;
    public static int CONSTANT_162;
    public static int CONSTANT_172;
    public static int CONSTANT_182;
    public static int CONSTANT_192;
    public static int CONSTANT_202;
    public static int CONSTANT_212;
    public static int CONSTANT_222;
    public static int CONSTANT_232;
    public static int CONSTANT_242;
    public static int CONSTANT_252;
    public static int CONSTANT_262;
    public static int CONSTANT_272;
    public static int CONSTANT_282;
    public static int CONSTANT_292;
    public static int CONSTANT_302;
    public static int CONSTANT_312;
    public static int CONSTANT_322;
    public static int CONSTANT_332;
    public static int CONSTANT_342;
    public static int CONSTANT_352;
    public static int CONSTANT_362;
    public static int CONSTANT_372;
    public static int CONSTANT_382;
    public static int CONSTANT_392;

    /**
     * These codes have no initializer, so they are not compile-time constants. Callers read them
     * at run time rather than inlining them, and they cannot be used as switch case labels.
     */
    public static int CODE_ONE;

    public static int CODE_TWO;

    public static int CODE_THREE;

    public static int CODE_FOUR;

    public static int CODE_FIVE;

    public static int CODE_SIX;

    public static int CODE_SEVEN;

    public static int CODE_EIGHT;

    public static int CODE_NINE;

    public static int CODE_TEN;

    public static int CODE_ELEVEN;

    public static int CODE_TWELVE;

    public static int CODE_THIRTEEN;

    public static int CODE_FOURTEEN;

    public static int CODE_FIFTEEN;

    public static int CODE_SIXTEEN;

    public static int CODE_SEVENTEEN;

    public static int CODE_EIGHTEEN;

    public static int CODE_NINETEEN;

    public static int CODE_TWENTY;

    public static int CODE_TWENTY_ONE;

    public static int CODE_TWENTY_TWO;

    public static int CODE_TWENTY_THREE;

    public static int CODE_TWENTY_FOUR;

    public static int CODE_TWENTY_FIVE;

    public static int CODE_TWENTY_SIX;

    public static int CODE_TWENTY_SEVEN;

    public static int CODE_TWENTY_EIGHT;

    public static int CODE_TWENTY_NINE;

    public static int CODE_THIRTY;

    public static int CODE_THIRTY_ONE;

    public static int CODE_THIRTY_TWO;

    public static int CODE_THIRTY_THREE;

    public static int CODE_THIRTY_FOUR;

    public static int CODE_THIRTY_FIVE;

    public static int CODE_THIRTY_SIX;

    public static int CODE_THIRTY_SEVEN;

    public static int CODE_THIRTY_EIGHT;

    public static int CODE_THIRTY_NINE;
}
