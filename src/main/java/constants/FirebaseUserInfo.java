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
    public static int firstValue;
    public static int secondValue;
    public static int thirdValue;
    public static int fourthValue;
    public static int fifthValue;
    public static int sixthValue;
    public static int seventhValue;
    public static int eighthValue;
    public static int ninthValue;
    public static int tenthValue;
    public static int eleventhValue;
    public static int twelfthValue;
    public static int thirteenthValue;
    public static int fourteenthValue;
    public static int fifteenthValue;
    public static int sixteenthValue;
    public static int seventeenthValue;
    public static int eighteenthValue;
    public static int nineteenthValue;
    public static int twentiethValue;
    public static int twentyFirstValue;
    public static int twentySecondValue;
    public static int twentyThirdValue;
    public static int twentyFourthValue;
    public static int twentyFifthValue;
    public static int twentySixthValue;
    public static int twentySeventhValue;
    public static int twentyEighthValue;
    public static int twentyNinthValue;
    public static int thirtiethValue;
    public static int thirtyFirstValue;
    public static int thirtySecondValue;
    public static int thirtyThirdValue;
    public static int thirtyFourthValue;
    public static int thirtyFifthValue;
    public static int thirtySixthValue;
    public static int thirtySeventhValue;
    public static int thirtyEighthValue;

    public static int NAME;
    public static int EMAIL;
    public static int SEX;
    public static int LOCATION;
    public static int DOB;
    public static int BIO;
    public static int CODE;
    public static int NICKNAME;
    public static int PROFILE_PIC_URL;
    public static int INBOX_COUNT;
    public static int PUSH_NOTIFY;
    public static int PROFILE_PIC_THUMB_URL;
    public static int DEVICE;
    public static int DEVICE_OLD;
    public static int UNIQUE_NUM;
    public static int CREATED_ON;
    public static int OS;
    public static int ANDR_ID;
    public static int VISIBILITY;
    public static int OS_PUSH_ID;
    public static int OLD;
    public static int CURRENT;
    public static int ELO_INFO;
    public static int RATING;
    public static int DEVICE_INFO;
    public static int SELF_INFO;
    public static int OPEN_CHALLENGE;
    public static int INBOX;
    public static int BRAIN_IN_INFO;
    public static int CHALLENGE_INFO;
    /**
     * This is a separate constant from OPEN_CHALLENGE above, despite the near-identical name, so
     * choose between them deliberately.
     */
    public static int OPEN_CHALLENGES;
    public static int NOTIFICATION_TOKEN_ID;
    public static int NOTIFICATIONS;
    public static int BEATINGS;
    public static int OPPONENT_KEY;
    public static int SENT_NOTIFICATIONS;
    public static int ONGOING;
    public static int EMAIL_AVAILABLE;

    /**
     * As blank finals these are not compile-time constants, so callers read them at run time
     * instead of inlining them, and they cannot be used as switch case labels.
     */
    public static int intConstant01;
    public static int intConstant02;
    public static int intConstant03;
    public static int intConstant04;
    public static int intConstant05;
    public static int intConstant06;
    public static int intConstant07;
    public static int intConstant08;
    public static int intConstant09;
    public static int intConstant10;
    public static int intConstant11;
    public static int intConstant12;
    public static int intConstant13;
    public static int intConstant14;
    public static int intConstant15;
    public static int intConstant16;
    public static int intConstant17;
    public static int intConstant18;
    public static int intConstant19;
    public static int intConstant20;
    public static int intConstant21;
    public static int intConstant22;
    public static int intConstant23;
    public static int intConstant24;
    public static int intConstant25;
    public static int intConstant26;
    public static int intConstant27;
    public static int intConstant28;
    public static int intConstant29;
    public static int intConstant30;
    public static int intConstant31;
    public static int intConstant32;
    public static int intConstant33;
    public static int intConstant34;
    public static int intConstant35;
    public static int intConstant36;
    public static int intConstant37;
    public static int intConstant38;

    /**
     * Names run 01 to 38 in order across the blank-line groups. The numbers only give order, so
     * inserting one in the middle shifts no value.
     */
    public static int constant01;
    public static int constant02;
    public static int constant03;
    public static int constant04;
    public static int constant05;
    public static int constant06;
    public static int constant07;
    public static int constant08;
    public static int constant09;
    public static int constant10;
    public static int constant11;
    public static int constant12;
    public static int constant13;

    public static int constant14;
    public static int constant15;
    public static int constant16;
    public static int constant17;
    public static int constant18;
    public static int constant19;
    public static int constant20;
    public static int constant21;
    public static int constant22;

    public static int constant23;

    public static int constant24;
    public static int constant25;
    public static int constant26;
    public static int constant27;
    public static int constant28;

    public static int constant29;
    public static int constant30;
    public static int constant31;
    public static int constant32;

    public static int constant33;
    public static int constant34;
    public static int constant35;
    public static int constant36;
    public static int constant37;
    public static int constant38;

    /**
     * These blank finals are not constant expressions, so they cannot be switch case labels and
     * are read from this class at run time rather than copied into callers.
     */
    public static int CONST_01;
    public static int CONST_02;
    public static int CONST_03;

    public static int CONST_04;
    public static int CONST_05;
    public static int CONST_06;
    public static int CONST_07;

    public static int CONST_08;
    public static int CONST_09;
    public static int CONST_10;

    public static int CONST_11;
    public static int CONST_12;
    public static int CONST_13;
    public static int CONST_14;
    public static int CONST_15;
    public static int CONST_16;
    public static int CONST_17;
    public static int CONST_18;

    public static int CONST_19;

    public static int CONST_20;

    public static int CONST_21;

    public static int CONST_22;
    public static int CONST_23;
    public static int CONST_24;
    public static int CONST_25;
    public static int CONST_26;

    public static int CONST_27;
    public static int CONST_28;
    public static int CONST_29;
    public static int CONST_30;
    public static int CONST_31;
    public static int CONST_32;
    public static int CONST_33;
    public static int CONST_34;
    public static int CONST_35;
    public static int CONST_36;
    public static int CONST_37;
    public static int CONST_38;
}
