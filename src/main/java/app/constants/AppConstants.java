/*
 * Declares 38 int constants that other code reads by class name. A static initializer assigns all
 * of them 0 when the class is first initialized, so every field reads as 0.
 */
package app.constants;

/**
 * Being abstract with no abstract methods only blocks direct instantiation with new; a subclass
 * could still be created, and the static fields need no instance anyway.
 */
public abstract class AppConstants {
    /**
     * Each field here is a blank final, so the static block must assign it exactly once or the
     * class does not compile.
     */
    public static final int tvCastList;
    public static final int tvCastsBuffer;
    public static final int tvCastAdapter;
    public static final int personCall;
    public static final int movieCastsCall;
    public static final int tvCastsCall;
    public static final int constantSeven;
    public static final int constantEight;
    public static final int constantNine;
    public static final int constantTen;
    public static final int constantEleven;
    public static final int constantTwelve;
    public static final int constantThirteen;
    public static final int constantFourteen;
    public static final int tvCastTitleView;
    public static final int tvCastTitleText;
    public static final int constantSeventeen;
    public static final int constantEighteen;
    public static final int constantNineteen;
    public static final int constantTwenty;
    public static final int constantTwentyOne;
    public static final int constantTwentyTwo;
    public static final int constantTwentyThree;
    public static final int constantTwentyFour;
    public static final int constantTwentyFive;
    public static final int constantTwentySix;
    public static final int constantTwentySeven;
    public static final int constantTwentyEight;
    public static final int constantTwentyNine;
    public static final int constantThirty;
    public static final int constantThirtyOne;
    public static final int constantThirtyTwo;
    public static final int constantThirtyThree;
    public static final int constantThirtyFour;
    public static final int constantThirtyFive;
    public static final int constantThirtySix;
    public static final int constantThirtySeven;
    public static final int constantThirtyEight;

    // No file gives these fields a value: each holds the one a field without an initializer has.
    static {
        // Values are set in a static block rather than at the declaration, so these fields are not
        // compile-time constants. Readers fetch them at run time instead of inlining them, and
        // they cannot serve as switch case labels.
        tvCastList = 0;
        tvCastsBuffer = 0;
        tvCastAdapter = 0;
        personCall = 0;
        movieCastsCall = 0;
        tvCastsCall = 0;
        constantSeven = 0;
        constantEight = 0;
        constantNine = 0;
        constantTen = 0;
        constantEleven = 0;
        constantTwelve = 0;
        constantThirteen = 0;
        constantFourteen = 0;
        tvCastTitleView = 0;
        tvCastTitleText = 0;
        constantSeventeen = 0;
        constantEighteen = 0;
        constantNineteen = 0;
        constantTwenty = 0;
        constantTwentyOne = 0;
        constantTwentyTwo = 0;
        constantTwentyThree = 0;
        constantTwentyFour = 0;
        constantTwentyFive = 0;
        constantTwentySix = 0;
        constantTwentySeven = 0;
        constantTwentyEight = 0;
        constantTwentyNine = 0;
        constantThirty = 0;
        constantThirtyOne = 0;
        constantThirtyTwo = 0;
        constantThirtyThree = 0;
        constantThirtyFour = 0;
        constantThirtyFive = 0;
        constantThirtySix = 0;
        constantThirtySeven = 0;
        // No assignment reads another field, so their order is free; a new field declared above
        // needs its own assignment added here.
        constantThirtyEight = 0;
    }
}
