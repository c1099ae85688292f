package app.resources4;

/**
 * Holds only shared int codes; being abstract, it is never instantiated itself, so the codes are
 * read statically.
 */
public abstract class TokenResponse {

    /**
     * These codes have no initializer, so they are not compile-time constants. Callers read them
     * at run time rather than inlining them, and they cannot be used as switch case labels.
     */
    public static final int CODE_ONE;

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

    public static final int CODE_THIRTY_NINE;

}
