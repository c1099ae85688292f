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
    public static final int CONSTANT_012;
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
    public static final int CONSTANT_392;
}
