/*
 * Declares a set of public static final int fields, arranged in five groups, on an abstract class
 * that nothing can instantiate directly. Each field is left blank at its declaration and gets its
 * value from the single static initializer at the bottom, which assigns 0 to every one of them.
 * Because the values come from that block and not from initializers, none of the fields is a
 * compile-time constant. Other classes therefore read them at run time instead of having them
 * inlined, and the first such read triggers class initialization, which runs the block once. After
 * that, every field reads as 0, so a caller gets the same number whichever field it names.
 */
package constants;

/**
 * The suppression key targets unused-member warnings from tools that recognize it; it changes
 * neither the compiled fields nor their values.
 */
@SuppressWarnings("unused")
public abstract class FirebaseUserInfo {

    /**
     * Every field in this group, like every field in the class, is a blank final: Java requires
     * each to be assigned exactly once in the static initializer, so deleting its assignment
     * below, or adding a second one, stops compilation.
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

    /**
     * These fields are likewise assigned in the static block rather than at declaration, so none
     * of them can serve as a case label in a switch, which needs a constant expression; callers
     * have to compare with if statements instead.
     */
    public static final int NAME;
    public static final int EMAIL;
    public static final int SEX;
    public static final int LOCATION;
    public static final int DOB;
    public static final int BIO;
    public static final int CODE;
    public static final int NICKNAME;
    public static final int PROFILE_PIC_URL;
    public static final int INBOX_COUNT;
    public static final int PUSH_NOTIFY;
    public static final int PROFILE_PIC_THUMB_URL;
    public static final int DEVICE;
    public static final int DEVICE_OLD;
    public static final int UNIQUE_NUM;
    public static final int CREATED_ON;
    public static final int OS;
    public static final int ANDR_ID;
    public static final int VISIBILITY;
    public static final int OS_PUSH_ID;
    public static final int OLD;
    public static final int CURRENT;
    public static final int ELO_INFO;
    public static final int RATING;
    public static final int DEVICE_INFO;
    public static final int SELF_INFO;
    public static final int OPEN_CHALLENGE;
    public static final int INBOX;
    public static final int BRAIN_IN_INFO;
    public static final int CHALLENGE_INFO;
    public static final int OPEN_CHALLENGES;
    public static final int NOTIFICATION_TOKEN_ID;
    public static final int NOTIFICATIONS;
    public static final int BEATINGS;
    public static final int OPPONENT_KEY;
    public static final int SENT_NOTIFICATIONS;
    public static final int ONGOING;
    public static final int EMAIL_AVAILABLE;

    /**
     * A value compared against any field of this group matches only when it is 0, which is the
     * same result it would get against any field of the two groups above.
     */
    public static final int intConstant01;
    public static final int intConstant02;
    public static final int intConstant03;
    public static final int intConstant04;
    public static final int intConstant05;
    public static final int intConstant06;
    public static final int intConstant07;
    public static final int intConstant08;
    public static final int intConstant09;
    public static final int intConstant10;
    public static final int intConstant11;
    public static final int intConstant12;
    public static final int intConstant13;
    public static final int intConstant14;
    public static final int intConstant15;
    public static final int intConstant16;
    public static final int intConstant17;
    public static final int intConstant18;
    public static final int intConstant19;
    public static final int intConstant20;
    public static final int intConstant21;
    public static final int intConstant22;
    public static final int intConstant23;
    public static final int intConstant24;
    public static final int intConstant25;
    public static final int intConstant26;
    public static final int intConstant27;
    public static final int intConstant28;
    public static final int intConstant29;
    public static final int intConstant30;
    public static final int intConstant31;
    public static final int intConstant32;
    public static final int intConstant33;
    public static final int intConstant34;
    public static final int intConstant35;
    public static final int intConstant36;
    public static final int intConstant37;
    public static final int intConstant38;

    /**
     * The blank lines inside this group only space out the declarations; each field still gets its
     * value from its own assignment in the static initializer, not from where it sits here.
     */
    public static final int constant01;
    public static final int constant02;
    public static final int constant03;
    public static final int constant04;
    public static final int constant05;
    public static final int constant06;
    public static final int constant07;
    public static final int constant08;
    public static final int constant09;
    public static final int constant10;
    public static final int constant11;
    public static final int constant12;
    public static final int constant13;

    public static final int constant14;
    public static final int constant15;
    public static final int constant16;
    public static final int constant17;
    public static final int constant18;
    public static final int constant19;
    public static final int constant20;
    public static final int constant21;
    public static final int constant22;

    /**
     * A lone declaration between blank lines follows the same rule as its neighbours: one
     * assignment below, no initializer here.
     */
    public static final int constant23;

    public static final int constant24;
    public static final int constant25;
    public static final int constant26;
    public static final int constant27;
    public static final int constant28;

    /**
     * Because the class is abstract, these fields are reached only through the class name or a
     * subclass name, never through an instance created from this class itself.
     */
    public static final int constant29;
    public static final int constant30;
    public static final int constant31;
    public static final int constant32;

    public static final int constant33;
    public static final int constant34;
    public static final int constant35;
    public static final int constant36;
    public static final int constant37;
    public static final int constant38;

    /**
     * Reading one of these fields through a subclass name still initializes only this declaring
     * class, so the static block below runs before the value is returned.
     */
    public static final int CONST_01;
    public static final int CONST_02;
    public static final int CONST_03;

    public static final int CONST_04;
    public static final int CONST_05;
    public static final int CONST_06;
    public static final int CONST_07;

    public static final int CONST_08;
    public static final int CONST_09;
    public static final int CONST_10;

    /**
     * As with every other group, no field here is inlined into the code that uses it, so a reader
     * always sees whatever the static block last stored.
     */
    public static final int CONST_11;
    public static final int CONST_12;
    public static final int CONST_13;
    public static final int CONST_14;
    public static final int CONST_15;
    public static final int CONST_16;
    public static final int CONST_17;
    public static final int CONST_18;

    public static final int CONST_19;

    public static final int CONST_20;

    public static final int CONST_21;

    /**
     * Adding a new field to this group also needs a matching assignment in the static block;
     * without one, the class fails to compile because a blank final would be left unassigned.
     */
    public static final int CONST_22;
    public static final int CONST_23;
    public static final int CONST_24;
    public static final int CONST_25;
    public static final int CONST_26;

    public static final int CONST_27;
    public static final int CONST_28;
    public static final int CONST_29;
    public static final int CONST_30;
    public static final int CONST_31;
    public static final int CONST_32;
    public static final int CONST_33;
    public static final int CONST_34;
    public static final int CONST_35;
    public static final int CONST_36;
    public static final int CONST_37;
    public static final int CONST_38;

    // No file gives these fields a value: each holds the one a field without an initializer has.
    static {
        // The assignments run top to bottom while the class initializes. Since each one writes 0,
        // their order changes no value, but each field must appear here exactly once.
        firstValue = 0;
        secondValue = 0;
        thirdValue = 0;
        fourthValue = 0;
        fifthValue = 0;
        sixthValue = 0;
        seventhValue = 0;
        eighthValue = 0;
        ninthValue = 0;
        tenthValue = 0;
        eleventhValue = 0;
        twelfthValue = 0;
        thirteenthValue = 0;
        fourteenthValue = 0;
        fifteenthValue = 0;
        sixteenthValue = 0;
        seventeenthValue = 0;
        eighteenthValue = 0;
        nineteenthValue = 0;
        twentiethValue = 0;
        twentyFirstValue = 0;
        twentySecondValue = 0;
        twentyThirdValue = 0;
        twentyFourthValue = 0;
        twentyFifthValue = 0;
        twentySixthValue = 0;
        twentySeventhValue = 0;
        twentyEighthValue = 0;
        twentyNinthValue = 0;
        thirtiethValue = 0;
        thirtyFirstValue = 0;
        thirtySecondValue = 0;
        thirtyThirdValue = 0;
        thirtyFourthValue = 0;
        thirtyFifthValue = 0;
        thirtySixthValue = 0;
        thirtySeventhValue = 0;
        thirtyEighthValue = 0;
        // If one of these literals were changed to a nonzero value, only that field would change.
        // Readers fetch it at run time, so recompiling this class alone is enough for them to see
        // the new number.
        NAME = 0;
        EMAIL = 0;
        SEX = 0;
        LOCATION = 0;
        DOB = 0;
        BIO = 0;
        CODE = 0;
        NICKNAME = 0;
        PROFILE_PIC_URL = 0;
        INBOX_COUNT = 0;
        PUSH_NOTIFY = 0;
        PROFILE_PIC_THUMB_URL = 0;
        DEVICE = 0;
        DEVICE_OLD = 0;
        UNIQUE_NUM = 0;
        CREATED_ON = 0;
        OS = 0;
        ANDR_ID = 0;
        VISIBILITY = 0;
        OS_PUSH_ID = 0;
        OLD = 0;
        CURRENT = 0;
        ELO_INFO = 0;
        RATING = 0;
        DEVICE_INFO = 0;
        SELF_INFO = 0;
        OPEN_CHALLENGE = 0;
        INBOX = 0;
        BRAIN_IN_INFO = 0;
        CHALLENGE_INFO = 0;
        OPEN_CHALLENGES = 0;
        NOTIFICATION_TOKEN_ID = 0;
        NOTIFICATIONS = 0;
        BEATINGS = 0;
        OPPONENT_KEY = 0;
        SENT_NOTIFICATIONS = 0;
        ONGOING = 0;
        EMAIL_AVAILABLE = 0;
        // Other threads that touch the class while this block is running wait for it to finish
        // before they read any field, so no outside reader sees a partly initialized class.
        intConstant01 = 0;
        intConstant02 = 0;
        intConstant03 = 0;
        intConstant04 = 0;
        intConstant05 = 0;
        intConstant06 = 0;
        intConstant07 = 0;
        intConstant08 = 0;
        intConstant09 = 0;
        intConstant10 = 0;
        intConstant11 = 0;
        intConstant12 = 0;
        intConstant13 = 0;
        intConstant14 = 0;
        intConstant15 = 0;
        intConstant16 = 0;
        intConstant17 = 0;
        intConstant18 = 0;
        intConstant19 = 0;
        intConstant20 = 0;
        intConstant21 = 0;
        intConstant22 = 0;
        intConstant23 = 0;
        intConstant24 = 0;
        intConstant25 = 0;
        intConstant26 = 0;
        intConstant27 = 0;
        intConstant28 = 0;
        intConstant29 = 0;
        intConstant30 = 0;
        intConstant31 = 0;
        intConstant32 = 0;
        intConstant33 = 0;
        intConstant34 = 0;
        intConstant35 = 0;
        intConstant36 = 0;
        intConstant37 = 0;
        intConstant38 = 0;
        // Assigning 0 here gives the same value the field would hold before initialization, so a
        // read made during initialization and a read made after it both return 0.
        constant01 = 0;
        constant02 = 0;
        constant03 = 0;
        constant04 = 0;
        constant05 = 0;
        constant06 = 0;
        constant07 = 0;
        constant08 = 0;
        constant09 = 0;
        constant10 = 0;
        constant11 = 0;
        constant12 = 0;
        constant13 = 0;
        constant14 = 0;
        constant15 = 0;
        constant16 = 0;
        constant17 = 0;
        constant18 = 0;
        constant19 = 0;
        constant20 = 0;
        constant21 = 0;
        constant22 = 0;
        constant23 = 0;
        constant24 = 0;
        constant25 = 0;
        constant26 = 0;
        constant27 = 0;
        constant28 = 0;
        constant29 = 0;
        constant30 = 0;
        constant31 = 0;
        constant32 = 0;
        constant33 = 0;
        constant34 = 0;
        constant35 = 0;
        constant36 = 0;
        constant37 = 0;
        constant38 = 0;
        // This last group follows the same one-assignment rule; its assignments close the block,
        // and nothing else in the class writes to these fields.
        CONST_01 = 0;
        CONST_02 = 0;
        CONST_03 = 0;
        CONST_04 = 0;
        CONST_05 = 0;
        CONST_06 = 0;
        CONST_07 = 0;
        CONST_08 = 0;
        CONST_09 = 0;
        CONST_10 = 0;
        CONST_11 = 0;
        CONST_12 = 0;
        CONST_13 = 0;
        CONST_14 = 0;
        CONST_15 = 0;
        CONST_16 = 0;
        CONST_17 = 0;
        CONST_18 = 0;
        CONST_19 = 0;
        CONST_20 = 0;
        CONST_21 = 0;
        CONST_22 = 0;
        CONST_23 = 0;
        CONST_24 = 0;
        CONST_25 = 0;
        CONST_26 = 0;
        CONST_27 = 0;
        CONST_28 = 0;
        CONST_29 = 0;
        CONST_30 = 0;
        CONST_31 = 0;
        CONST_32 = 0;
        CONST_33 = 0;
        CONST_34 = 0;
        CONST_35 = 0;
        CONST_36 = 0;
        CONST_37 = 0;
        // Once this final assignment runs, class initialization is complete and every field in all
        // five groups holds 0 for the rest of the program's run.
        CONST_38 = 0;
    }
}
