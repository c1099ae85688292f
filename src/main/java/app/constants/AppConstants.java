package app.constants;

/**
 * Holds only static members and is abstract, so it cannot be instantiated directly. Each field is
 * final and can be assigned only once.
 */
public abstract class AppConstants {
    /**
     * These fields are declared without a constant initializer, so they are not compile-time
     * constants. They cannot serve as switch case labels, and their values are not inlined into
     * the code that reads them.
     */
    public static int tvCastList;
    public static int tvCastsBuffer;
    public static int tvCastAdapter;
    public static int personCall;
    public static int movieCastsCall;
    public static int tvCastsCall;
    public static int constantSeven;
    public static int constantEight;
    public static int constantNine;
    public static int constantTen;
    public static int constantEleven;
    public static int constantTwelve;
    public static int constantThirteen;
    public static int constantFourteen;
    public static int tvCastTitleView;
    public static int tvCastTitleText;
    public static int constantSeventeen;
    public static int constantEighteen;
    public static int constantNineteen;
    public static int constantTwenty;
    public static int constantTwentyOne;
    public static int constantTwentyTwo;
    public static int constantTwentyThree;
    public static int constantTwentyFour;
    public static int constantTwentyFive;
    public static int constantTwentySix;
    public static int constantTwentySeven;
    public static int constantTwentyEight;
    public static int constantTwentyNine;
    public static int constantThirty;
    public static int constantThirtyOne;
    public static int constantThirtyTwo;
    public static int constantThirtyThree;
    public static int constantThirtyFour;
    public static int constantThirtyFive;
    public static int constantThirtySix;
    public static int constantThirtySeven;
    public static int constantThirtyEight;
}
