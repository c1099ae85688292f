/*
 * Holds a flat set of public static final int and int[] fields that other code reads through the
 * class name; no methods run here. Three of the ints, collapsingToolbar, appBar and toolbar, take
 * their values from the generated R.id class. The static block sets every other int to 0 and every
 * array to null. No field reads another, so the only order that matters is Java's class
 * initialization: the three R.id initializers run first, in textual order, and the static block
 * runs after them.
 */
package app.resources4;

import com.renleria.app.R;

/**
 * Declares no constructor, so the compiler adds a default one, and abstract rules out new
 * ConstantTable(). Every member is static, so callers use ConstantTable.NAME and never need an
 * instance.
 */
public abstract class ConstantTable {

    /**
     * Each field in this group is a blank final, so the static block must assign it exactly once.
     * The letters skip V, so a reference to CONSTANT_V does not compile. The value is set in a
     * static block rather than by a constant initializer, so these are not constant expressions
     * and cannot serve as switch case labels.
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

    /**
     * All 26 letters are present. Java names are case-sensitive, so value_a is a separate field
     * from any VALUE_ or CONSTANT_ field.
     */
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
     * Holds constant1 to constant9. The rest of this numbering continues further down among the
     * named fields and is not in order: constant20 is declared before constant12.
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
    /**
     * An initializer on the declaration makes this final already assigned, so the static block
     * must not assign it again or the class will not compile. Whatever R.id.toolbar_layout holds
     * is copied here when this line runs.
     */
    public static final int collapsingToolbar = R.id.toolbar_layout;
    public static final int appBar = R.id.app_bar;
    public static final int toolbar = R.id.toolbar;
    /**
     * Starting here, the named fields are blank finals like the groups above, so each one depends
     * on its own line in the static block.
     */
    public static final int bioHeaderText;
    public static final int bioText;
    public static final int readMoreText;
    public static final int movieCastTitle;
    public static final int movieCastAdapter;
    public static final int movieCasts;
    /**
     * constant10 and constant11 sit between named fields. Their place in the declaration order has
     * no effect on their value, because the static block assigns every one of them.
     */
    public static final int constant10;
    public static final int constant11;
    public static final int tvCastList;
    public static final int tvCastsBuffer;
    public static final int tvCastAdapter;
    public static final int personCall;
    public static final int movieCastsCall;
    public static final int tvCastsCall;
    /**
     * constant20 comes before constant12 in both the declarations and the static block, so
     * searching by position misleads; search by name.
     */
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

	/**
	 * Two-digit suffixes make CONSTANT_01 a different field from CONSTANT_1, declared further
	 * down. CONSTANT_10 is also separate from constant10, because the names differ in case.
	 */
	public static final int CONSTANT_01;
	public static final int CONSTANT_02;
	public static final int CONSTANT_03;
	public static final int CONSTANT_04;
	public static final int CONSTANT_05;
	public static final int CONSTANT_06;
	public static final int CONSTANT_07;
	public static final int CONSTANT_08;
	public static final int CONSTANT_09;
	public static final int CONSTANT_10;
	public static final int CONSTANT_11;
	public static final int CONSTANT_12;
	public static final int CONSTANT_13;
	public static final int CONSTANT_14;
	public static final int CONSTANT_15;
	public static final int CONSTANT_16;
	public static final int CONSTANT_17;
	public static final int CONSTANT_18;
	public static final int CONSTANT_19;
	public static final int CONSTANT_20;
	public static final int CONSTANT_21;
	public static final int CONSTANT_22;
	public static final int CONSTANT_23;
	public static final int CONSTANT_24;
	public static final int CONSTANT_25;
	public static final int CONSTANT_26;
	public static final int CONSTANT_27;
	public static final int CONSTANT_28;
	public static final int CONSTANT_29;
	public static final int CONSTANT_30;
	public static final int CONSTANT_31;
	public static final int CONSTANT_32;
	public static final int CONSTANT_33;
	public static final int CONSTANT_34;
	public static final int CONSTANT_35;
	public static final int CONSTANT_36;
	public static final int CONSTANT_37;
	public static final int CONSTANT_38;
	public static final int CONSTANT_39;

    /**
     * VALUE_01 to VALUE_39 are distinct from the single-digit VALUE_1 to VALUE_9 declared below,
     * even where the digits match.
     */
    public static final int VALUE_01;
    public static final int VALUE_02;
    public static final int VALUE_03;
    public static final int VALUE_04;
    public static final int VALUE_05;
    public static final int VALUE_06;
    public static final int VALUE_07;
    public static final int VALUE_08;
    public static final int VALUE_09;
    public static final int VALUE_10;
    public static final int VALUE_11;
    public static final int VALUE_12;
    public static final int VALUE_13;
    public static final int VALUE_14;
    public static final int VALUE_15;
    public static final int VALUE_16;
    public static final int VALUE_17;
    public static final int VALUE_18;
    public static final int VALUE_19;
    public static final int VALUE_20;
    public static final int VALUE_21;
    public static final int VALUE_22;
    public static final int VALUE_23;
    public static final int VALUE_24;
    public static final int VALUE_25;
    public static final int VALUE_26;
    public static final int VALUE_27;
    public static final int VALUE_28;
    public static final int VALUE_29;
    public static final int VALUE_30;
    public static final int VALUE_31;
    public static final int VALUE_32;
    public static final int VALUE_33;
    public static final int VALUE_34;
    public static final int VALUE_35;
    public static final int VALUE_36;
    public static final int VALUE_37;
    public static final int VALUE_38;


    /**
     * VALUE_39 stays part of the VALUE_01 group despite the blank lines before it. It is assigned
     * with the others in the static block.
     */
    public static final int VALUE_39;

    /**
     * One declaration with 39 declarators creates 39 independent blank finals. Each needs its own
     * assignment; the static block gives them those at its very end.
     */
    public static final int ENTRY_01, ENTRY_02, ENTRY_03, ENTRY_04, ENTRY_05,
                            ENTRY_06, ENTRY_07, ENTRY_08, ENTRY_09, ENTRY_10,
                            ENTRY_11, ENTRY_12, ENTRY_13, ENTRY_14, ENTRY_15,
                            ENTRY_16, ENTRY_17, ENTRY_18, ENTRY_19, ENTRY_20,
                            ENTRY_21, ENTRY_22, ENTRY_23, ENTRY_24, ENTRY_25,
                            ENTRY_26, ENTRY_27, ENTRY_28, ENTRY_29, ENTRY_30,
                            ENTRY_31, ENTRY_32, ENTRY_33, ENTRY_34, ENTRY_35,
                            ENTRY_36, ENTRY_37, ENTRY_38, ENTRY_39;

    /**
     * Each of VALUE_1 to VALUE_9 is declared on its own line and assigned to 0 in the static
     * block, after VALUE_39.
     */
    public static final int VALUE_1;

    public static final int VALUE_2;

    public static final int VALUE_3;

    public static final int VALUE_4;

    public static final int VALUE_5;

    public static final int VALUE_6;

    public static final int VALUE_7;

    public static final int VALUE_8;

    public static final int VALUE_9;

    /**
     * CONSTANT_1 to CONSTANT_9 complete the set of single-digit names. Their values compare equal
     * to the two-digit fields: CONSTANT_1 == CONSTANT_01 is true, because both are 0.
     */
    public static final int CONSTANT_1;
    public static final int CONSTANT_2;
    public static final int CONSTANT_3;
    public static final int CONSTANT_4;
    public static final int CONSTANT_5;
    public static final int CONSTANT_6;
    public static final int CONSTANT_7;
    public static final int CONSTANT_8;
    public static final int CONSTANT_9;

    /**
     * final fixes the array reference, not its contents. These references are set to null, and
     * final stops any later code from replacing them, so code that indexes an element or reads
     * length gets a NullPointerException.
     */
    public static final int[] CODE_TABLE_1;
    public static final int[] CODE_TABLE_2;
    public static final int[] CODE_TABLE_3;
    public static final int[] CODE_TABLE_4;
    public static final int[] CODE_TABLE_5;
    public static final int[] CODE_TABLE_6;
    public static final int[] CODE_TABLE_7;
    public static final int[] CODE_TABLE_8;
    public static final int[] CODE_TABLE_9;
    public static final int[] CODE_TABLE_10;
    public static final int[] CODE_TABLE_11;
    public static final int[] CODE_TABLE_12;
    public static final int[] CODE_TABLE_13;

    /**
     * Same rule as the CODE_TABLE arrays: each final reference is null for the life of the class,
     * so it can be compared with null but not indexed.
     */
    public static final int[] castCard;
    public static final int[] castImage;
    public static final int[] progressBar;
    public static final int[] nameText;
    public static final int[] ageText;
    public static final int[] birthplaceText;

    // No file gives these fields a value: each holds the one a field without an initializer has.
    static {
        // Java needs every blank final to be definitely assigned exactly once by the end of this
        // block. Deleting a line fails with "variable might not have been initialized", and
        // duplicating one fails as a second assignment to a final.
        CONSTANT_A = 0;
        CONSTANT_B = 0;
        CONSTANT_C = 0;
        CONSTANT_D = 0;
        CONSTANT_E = 0;
        CONSTANT_F = 0;
        CONSTANT_G = 0;
        CONSTANT_H = 0;
        CONSTANT_I = 0;
        CONSTANT_J = 0;
        CONSTANT_K = 0;
        CONSTANT_L = 0;
        CONSTANT_M = 0;
        CONSTANT_N = 0;
        CONSTANT_O = 0;
        CONSTANT_P = 0;
        CONSTANT_Q = 0;
        CONSTANT_R = 0;
        CONSTANT_S = 0;
        CONSTANT_T = 0;
        CONSTANT_U = 0;
        CONSTANT_W = 0;
        CONSTANT_X = 0;
        CONSTANT_Y = 0;
        // Because all of these ints share the value 0, equality cannot tell them apart. CONSTANT_A
        // == value_z is true, and a map keyed by several of them keeps only the last entry put.
        value_a = 0;
        value_b = 0;
        value_c = 0;
        value_d = 0;
        value_e = 0;
        value_f = 0;
        value_g = 0;
        value_h = 0;
        value_i = 0;
        value_j = 0;
        value_k = 0;
        value_l = 0;
        value_m = 0;
        value_n = 0;
        value_o = 0;
        value_p = 0;
        value_q = 0;
        value_r = 0;
        value_s = 0;
        value_t = 0;
        value_u = 0;
        value_v = 0;
        value_w = 0;
        value_x = 0;
        value_y = 0;
        value_z = 0;
        // The numbered and named fields follow, in declaration order. No line here reads another
        // field, so reordering the lines within the block leaves every value the same.
        constant1 = 0;
        constant2 = 0;
        constant3 = 0;
        constant4 = 0;
        constant5 = 0;
        constant6 = 0;
        constant7 = 0;
        constant8 = 0;
        constant9 = 0;
        // The three R.id fields are absent from this list on purpose, since each already has an
        // initializer.
        bioHeaderText = 0;
        bioText = 0;
        readMoreText = 0;
        movieCastTitle = 0;
        movieCastAdapter = 0;
        movieCasts = 0;
        constant10 = 0;
        constant11 = 0;
        tvCastList = 0;
        tvCastsBuffer = 0;
        tvCastAdapter = 0;
        personCall = 0;
        movieCastsCall = 0;
        tvCastsCall = 0;
        constant20 = 0;
        constant12 = 0;
        constant13 = 0;
        constant14 = 0;
        constant15 = 0;
        constant16 = 0;
        constant17 = 0;
        constant18 = 0;
        tvCastTitleView = 0;
        tvCastTitleText = 0;
        constant19 = 0;
        // The CONSTANT_01 to CONSTANT_39 assignments run in suffix order, matching their
        // declarations.
        CONSTANT_01 = 0;
        CONSTANT_02 = 0;
        CONSTANT_03 = 0;
        CONSTANT_04 = 0;
        CONSTANT_05 = 0;
        CONSTANT_06 = 0;
        CONSTANT_07 = 0;
        CONSTANT_08 = 0;
        CONSTANT_09 = 0;
        CONSTANT_10 = 0;
        CONSTANT_11 = 0;
        CONSTANT_12 = 0;
        CONSTANT_13 = 0;
        CONSTANT_14 = 0;
        CONSTANT_15 = 0;
        CONSTANT_16 = 0;
        CONSTANT_17 = 0;
        CONSTANT_18 = 0;
        CONSTANT_19 = 0;
        CONSTANT_20 = 0;
        CONSTANT_21 = 0;
        CONSTANT_22 = 0;
        CONSTANT_23 = 0;
        CONSTANT_24 = 0;
        CONSTANT_25 = 0;
        CONSTANT_26 = 0;
        CONSTANT_27 = 0;
        CONSTANT_28 = 0;
        CONSTANT_29 = 0;
        CONSTANT_30 = 0;
        CONSTANT_31 = 0;
        CONSTANT_32 = 0;
        CONSTANT_33 = 0;
        CONSTANT_34 = 0;
        CONSTANT_35 = 0;
        CONSTANT_36 = 0;
        CONSTANT_37 = 0;
        CONSTANT_38 = 0;
        CONSTANT_39 = 0;
        // VALUE_01 to VALUE_39 follow, and VALUE_39 comes right after VALUE_38.
        VALUE_01 = 0;
        VALUE_02 = 0;
        VALUE_03 = 0;
        VALUE_04 = 0;
        VALUE_05 = 0;
        VALUE_06 = 0;
        VALUE_07 = 0;
        VALUE_08 = 0;
        VALUE_09 = 0;
        VALUE_10 = 0;
        VALUE_11 = 0;
        VALUE_12 = 0;
        VALUE_13 = 0;
        VALUE_14 = 0;
        VALUE_15 = 0;
        VALUE_16 = 0;
        VALUE_17 = 0;
        VALUE_18 = 0;
        VALUE_19 = 0;
        VALUE_20 = 0;
        VALUE_21 = 0;
        VALUE_22 = 0;
        VALUE_23 = 0;
        VALUE_24 = 0;
        VALUE_25 = 0;
        VALUE_26 = 0;
        VALUE_27 = 0;
        VALUE_28 = 0;
        VALUE_29 = 0;
        VALUE_30 = 0;
        VALUE_31 = 0;
        VALUE_32 = 0;
        VALUE_33 = 0;
        VALUE_34 = 0;
        VALUE_35 = 0;
        VALUE_36 = 0;
        VALUE_37 = 0;
        VALUE_38 = 0;
        VALUE_39 = 0;
        // The single-digit VALUE_1 to VALUE_9 are assigned only after the whole two-digit VALUE
        // group.
        VALUE_1 = 0;
        VALUE_2 = 0;
        VALUE_3 = 0;
        VALUE_4 = 0;
        VALUE_5 = 0;
        VALUE_6 = 0;
        VALUE_7 = 0;
        VALUE_8 = 0;
        VALUE_9 = 0;
        // CONSTANT_1 to CONSTANT_9 get the same 0 as their two-digit counterparts.
        CONSTANT_1 = 0;
        CONSTANT_2 = 0;
        CONSTANT_3 = 0;
        CONSTANT_4 = 0;
        CONSTANT_5 = 0;
        CONSTANT_6 = 0;
        CONSTANT_7 = 0;
        CONSTANT_8 = 0;
        CONSTANT_9 = 0;
        // Reference finals must also be assigned explicitly, so each array gets null here instead
        // of relying on an omitted assignment.
        CODE_TABLE_1 = null;
        CODE_TABLE_2 = null;
        CODE_TABLE_3 = null;
        CODE_TABLE_4 = null;
        CODE_TABLE_5 = null;
        CODE_TABLE_6 = null;
        CODE_TABLE_7 = null;
        CODE_TABLE_8 = null;
        CODE_TABLE_9 = null;
        CODE_TABLE_10 = null;
        CODE_TABLE_11 = null;
        CODE_TABLE_12 = null;
        CODE_TABLE_13 = null;
        // These six arrays finish the reference fields. After this, only the ENTRY ints remain.
        castCard = null;
        castImage = null;
        progressBar = null;
        nameText = null;
        ageText = null;
        birthplaceText = null;
        // The ENTRY fields come last, after the arrays, even though they were declared before
        // VALUE_1. Placement within the block does not matter, since nothing reads them during
        // initialization.
        ENTRY_01 = 0;
        ENTRY_02 = 0;
        ENTRY_03 = 0;
        ENTRY_04 = 0;
        ENTRY_05 = 0;
        ENTRY_06 = 0;
        ENTRY_07 = 0;
        ENTRY_08 = 0;
        ENTRY_09 = 0;
        ENTRY_10 = 0;
        ENTRY_11 = 0;
        ENTRY_12 = 0;
        ENTRY_13 = 0;
        ENTRY_14 = 0;
        ENTRY_15 = 0;
        ENTRY_16 = 0;
        ENTRY_17 = 0;
        ENTRY_18 = 0;
        ENTRY_19 = 0;
        ENTRY_20 = 0;
        ENTRY_21 = 0;
        ENTRY_22 = 0;
        ENTRY_23 = 0;
        ENTRY_24 = 0;
        ENTRY_25 = 0;
        ENTRY_26 = 0;
        ENTRY_27 = 0;
        ENTRY_28 = 0;
        ENTRY_29 = 0;
        ENTRY_30 = 0;
        ENTRY_31 = 0;
        ENTRY_32 = 0;
        ENTRY_33 = 0;
        ENTRY_34 = 0;
        ENTRY_35 = 0;
        ENTRY_36 = 0;
        ENTRY_37 = 0;
        ENTRY_38 = 0;
        ENTRY_39 = 0;
    }
}
