package constants;

/**
 * Only static constants live here, and being abstract the class cannot be instantiated directly,
 * so callers read these values through the class name. As static finals, each value is fixed once
 * the class initializes.
 */
public abstract class FirebaseUserInfo {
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
    /**
     * This is a separate constant from OPEN_CHALLENGE above, despite the near-identical name, so
     * choose between them deliberately.
     */
    public static final int OPEN_CHALLENGES;
    public static final int NOTIFICATION_TOKEN_ID;
    public static final int NOTIFICATIONS;
    public static final int BEATINGS;
    public static final int OPPONENT_KEY;
    public static final int SENT_NOTIFICATIONS;
    public static final int ONGOING;
    public static final int EMAIL_AVAILABLE;
}
