package constants;

/**
 * Abstract and holding only static members, so the class acts as a holder for these int constants
 * and is not itself instantiated. The warning suppression covers fields that nothing in this file
 * reads.
 */
@SuppressWarnings("unused")
public abstract class FirebaseUserInfo {

    /**
     * Names record only position, firstValue through thirtyEighthValue, not meaning.
     */
    public static final int firstValue;
    public static final int secondValue;
    public static final int thirdValue;
    public static final int fourthValue;
    public static final int fifthValue;
    public static final int sixthValue;
    public static final int seventhValue;
    public static final int eighthValue;
    public static final int ninthValue;
    public static final int tenthValue;
    public static final int eleventhValue;
    public static final int twelfthValue;
    public static final int thirteenthValue;
    public static final int fourteenthValue;
    public static final int fifteenthValue;
    public static final int sixteenthValue;
    public static final int seventeenthValue;
    public static final int eighteenthValue;
    public static final int nineteenthValue;
    public static final int twentiethValue;
    public static final int twentyFirstValue;
    public static final int twentySecondValue;
    public static final int twentyThirdValue;
    public static final int twentyFourthValue;
    public static final int twentyFifthValue;
    public static final int twentySixthValue;
    public static final int twentySeventhValue;
    public static final int twentyEighthValue;
    public static final int twentyNinthValue;
    public static final int thirtiethValue;
    public static final int thirtyFirstValue;
    public static final int thirtySecondValue;
    public static final int thirtyThirdValue;
    public static final int thirtyFourthValue;
    public static final int thirtyFifthValue;
    public static final int thirtySixthValue;
    public static final int thirtySeventhValue;
    public static final int thirtyEighthValue;

}
