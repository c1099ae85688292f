package app.resources4;

/**
 * The class is abstract and declares only static fields, so it holds no per-instance state and is
 * used through its static members.
 */
public abstract class ConstantTable {

    /**
     * These finals have no initializer on their declaration, so they are not compile-time
     * constants. Other classes read the value at run time instead of inlining it, and the first
     * such read initializes this class.
     */
    public static final int CONSTANT_A;
    public static final int CONSTANT_B;
    public static final int CONSTANT_C;
    public static final int CONSTANT_D;
    public static final int CONSTANT_E;
    public static final int CONSTANT_F;
    public static final int CONSTANT_G;
    public static final int CONSTANT_H;
    public static final int CONSTANT_I;
    public static final int CONSTANT_J;
    public static final int CONSTANT_K;
    public static final int CONSTANT_L;
    public static final int CONSTANT_M;
    public static final int CONSTANT_N;
    public static final int CONSTANT_O;
    public static final int CONSTANT_P;
    public static final int CONSTANT_Q;
    public static final int CONSTANT_R;
    public static final int CONSTANT_S;
    public static final int CONSTANT_T;
    public static final int CONSTANT_U;
    public static final int CONSTANT_W;
    public static final int CONSTANT_X;
    public static final int CONSTANT_Y;

    public static final int value_a;
    public static final int value_b;
    public static final int value_c;
    public static final int value_d;
    public static final int value_e;
    public static final int value_f;
    public static final int value_g;
    public static final int value_h;
    public static final int value_i;
    public static final int value_j;
    public static final int value_k;
    public static final int value_l;
    public static final int value_m;
    public static final int value_n;
    public static final int value_o;
    public static final int value_p;
    public static final int value_q;
    public static final int value_r;
    public static final int value_s;
    public static final int value_t;
    public static final int value_u;
    public static final int value_v;
    public static final int value_w;
    public static final int value_x;
    public static final int value_y;
    public static final int value_z;

    /**
     * Because none of these is a constant expression, none can serve as a switch case label.
     * Nothing in this class makes the values distinct or ordered, so callers should not rely on
     * either.
     */
    public static final int constant1;
    public static final int constant2;
    public static final int constant3;
    public static final int constant4;
    public static final int constant5;
    public static final int constant6;
    public static final int constant7;
    public static final int constant8;
    public static final int constant9;
    public static final int collapsingToolbar;
    public static final int appBar;
    public static final int toolbar;
    public static final int bioHeaderText;
    public static final int bioText;
    public static final int readMoreText;
    public static final int movieCastTitle;
    public static final int movieCastAdapter;
    public static final int movieCasts;
    public static final int constant10;
    public static final int constant11;
    public static final int tvCastList;
    public static final int tvCastsBuffer;
    public static final int tvCastAdapter;
    public static final int personCall;
    public static final int movieCastsCall;
    public static final int tvCastsCall;
    public static final int constant20;
    public static final int constant12;
    public static final int constant13;
    public static final int constant14;
    public static final int constant15;
    public static final int constant16;
    public static final int constant17;
    public static final int constant18;
    public static final int tvCastTitleView;
    public static final int tvCastTitleText;
    public static final int constant19;
}
