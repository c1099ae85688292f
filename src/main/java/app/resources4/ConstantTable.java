package app.resources4;

import com.renleria.app.R;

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
    public static int CONSTANT_A;
    public static int CONSTANT_B;
    public static int CONSTANT_C;
    public static int CONSTANT_D;
    public static int CONSTANT_E;
    public static int CONSTANT_F;
    public static int CONSTANT_G;
    public static int CONSTANT_H;
    public static int CONSTANT_I;
    public static int CONSTANT_J;
    public static int CONSTANT_K;
    public static int CONSTANT_L;
    public static int CONSTANT_M;
    public static int CONSTANT_N;
    public static int CONSTANT_O;
    public static int CONSTANT_P;
    public static int CONSTANT_Q;
    public static int CONSTANT_R;
    public static int CONSTANT_S;
    public static int CONSTANT_T;
    public static int CONSTANT_U;
    public static int CONSTANT_W;
    public static int CONSTANT_X;
    public static int CONSTANT_Y;

    public static int value_a;
    public static int value_b;
    public static int value_c;
    public static int value_d;
    public static int value_e;
    public static int value_f;
    public static int value_g;
    public static int value_h;
    public static int value_i;
    public static int value_j;
    public static int value_k;
    public static int value_l;
    public static int value_m;
    public static int value_n;
    public static int value_o;
    public static int value_p;
    public static int value_q;
    public static int value_r;
    public static int value_s;
    public static int value_t;
    public static int value_u;
    public static int value_v;
    public static int value_w;
    public static int value_x;
    public static int value_y;
    public static int value_z;

    /**
     * Because none of these is a constant expression, none can serve as a switch case label.
     * Nothing in this class makes the values distinct or ordered, so callers should not rely on
     * either.
     */
    public static int constant1;
    public static int constant2;
    public static int constant3;
    public static int constant4;
    public static int constant5;
    public static int constant6;
    public static int constant7;
    public static int constant8;
    public static int constant9;
    public static final int collapsingToolbar = R.id.toolbar_layout;
    public static final int appBar = R.id.app_bar;
    public static final int toolbar = R.id.toolbar;
    public static int bioHeaderText;
    public static int bioText;
    public static int readMoreText;
    public static int movieCastTitle;
    public static int movieCastAdapter;
    public static int movieCasts;
    public static int constant10;
    public static int constant11;
    public static int tvCastList;
    public static int tvCastsBuffer;
    public static int tvCastAdapter;
    public static int personCall;
    public static int movieCastsCall;
    public static int tvCastsCall;
    public static int constant20;
    public static int constant12;
    public static int constant13;
    public static int constant14;
    public static int constant15;
    public static int constant16;
    public static int constant17;
    public static int constant18;
    public static int tvCastTitleView;
    public static int tvCastTitleText;
    public static int constant19;

	/**
	 * Blank finals are not compile-time constants, so other classes read them at run time instead
	 * of copying the values in. The first read runs this class's static initializer, and a changed
	 * value reaches callers without recompiling them.
	 */
	public static int CONSTANT_01;
	public static int CONSTANT_02;
	public static int CONSTANT_03;
	public static int CONSTANT_04;
	public static int CONSTANT_05;
	public static int CONSTANT_06;
	public static int CONSTANT_07;
	public static int CONSTANT_08;
	public static int CONSTANT_09;
	public static int CONSTANT_10;
	public static int CONSTANT_11;
	public static int CONSTANT_12;
	public static int CONSTANT_13;
	public static int CONSTANT_14;
	public static int CONSTANT_15;
	public static int CONSTANT_16;
	public static int CONSTANT_17;
	public static int CONSTANT_18;
	public static int CONSTANT_19;
	public static int CONSTANT_20;
	public static int CONSTANT_21;
	public static int CONSTANT_22;
	public static int CONSTANT_23;
	public static int CONSTANT_24;
	public static int CONSTANT_25;
	public static int CONSTANT_26;
	public static int CONSTANT_27;
	public static int CONSTANT_28;
	public static int CONSTANT_29;
	public static int CONSTANT_30;
	public static int CONSTANT_31;
	public static int CONSTANT_32;
	public static int CONSTANT_33;
	public static int CONSTANT_34;
	public static int CONSTANT_35;
	public static int CONSTANT_36;
	public static int CONSTANT_37;
	public static int CONSTANT_38;
	public static int CONSTANT_39;

    /**
     * These blank finals are not compile-time constants, so other classes read them at run time
     * rather than inlining them. The first read triggers class initialization, and none can serve
     * as a switch case label. Each must be assigned exactly once during static initialization.
     */
    public static int VALUE_01;
    public static int VALUE_02;
    public static int VALUE_03;
    public static int VALUE_04;
    public static int VALUE_05;
    public static int VALUE_06;
    public static int VALUE_07;
    public static int VALUE_08;
    public static int VALUE_09;
    public static int VALUE_10;
    public static int VALUE_11;
    public static int VALUE_12;
    public static int VALUE_13;
    public static int VALUE_14;
    public static int VALUE_15;
    public static int VALUE_16;
    public static int VALUE_17;
    public static int VALUE_18;
    public static int VALUE_19;
    public static int VALUE_20;
    public static int VALUE_21;
    public static int VALUE_22;
    public static int VALUE_23;
    public static int VALUE_24;
    public static int VALUE_25;
    public static int VALUE_26;
    public static int VALUE_27;
    public static int VALUE_28;
    public static int VALUE_29;
    public static int VALUE_30;
    public static int VALUE_31;
    public static int VALUE_32;
    public static int VALUE_33;
    public static int VALUE_34;
    public static int VALUE_35;
    public static int VALUE_36;
    public static int VALUE_37;
    public static int VALUE_38;

    /**
     * These blank finals are not compile-time constants, so callers read them at run time rather
     * than inlining them, and cannot use them as switch case labels.
     */

    public static int VALUE_39;

    /**
     * Each entry is static final, so it is fixed after class initialization and the same for every
     * caller.
     */
    public static int ENTRY_01, ENTRY_02, ENTRY_03, ENTRY_04, ENTRY_05,
                            ENTRY_06, ENTRY_07, ENTRY_08, ENTRY_09, ENTRY_10,
                            ENTRY_11, ENTRY_12, ENTRY_13, ENTRY_14, ENTRY_15,
                            ENTRY_16, ENTRY_17, ENTRY_18, ENTRY_19, ENTRY_20,
                            ENTRY_21, ENTRY_22, ENTRY_23, ENTRY_24, ENTRY_25,
                            ENTRY_26, ENTRY_27, ENTRY_28, ENTRY_29, ENTRY_30,
                            ENTRY_31, ENTRY_32, ENTRY_33, ENTRY_34, ENTRY_35,
                            ENTRY_36, ENTRY_37, ENTRY_38, ENTRY_39;

    /**
     * Declared without an initializer, these fields are not compile-time constants. Other classes
     * read them at run time instead of inlining them, so they cannot serve as switch case labels.
     * The first read of any of them initializes this class.
     */
    public static int VALUE_1;

    public static int VALUE_2;

    public static int VALUE_3;

    public static int VALUE_4;

    public static int VALUE_5;

    public static int VALUE_6;

    public static int VALUE_7;

    public static int VALUE_8;

    public static int VALUE_9;

    public static int CONSTANT_1;
    public static int CONSTANT_2;
    public static int CONSTANT_3;
    public static int CONSTANT_4;
    public static int CONSTANT_5;
    public static int CONSTANT_6;
    public static int CONSTANT_7;
    public static int CONSTANT_8;
    public static int CONSTANT_9;

    /**
     * final fixes only the array reference; any code can still overwrite elements, and every
     * reader of the field sees the change.
     */
    public static int[] CODE_TABLE_1;
    public static int[] CODE_TABLE_2;
    public static int[] CODE_TABLE_3;
    public static int[] CODE_TABLE_4;
    public static int[] CODE_TABLE_5;
    public static int[] CODE_TABLE_6;
    public static int[] CODE_TABLE_7;
    public static int[] CODE_TABLE_8;
    public static int[] CODE_TABLE_9;
    public static int[] CODE_TABLE_10;
    public static int[] CODE_TABLE_11;
    public static int[] CODE_TABLE_12;
    public static int[] CODE_TABLE_13;

    /**
     * These arrays share the same rule: final elements are still writable.
     */
    public static int[] castCard;
    public static int[] castImage;
    public static int[] progressBar;
    public static int[] nameText;
    public static int[] ageText;
    public static int[] birthplaceText;
}
