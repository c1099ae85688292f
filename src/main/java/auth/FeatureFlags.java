/*
 * Holds process-wide values as public static fields with no methods, so all code in the program
 * shares one copy of each. Strings start as "0", "null" or empty, booleans start false and two
 * lists start empty; any class can reassign them, and nothing here orders or guards those writes.
 */
package auth;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared abstract with no abstract members, so it cannot be instantiated and is used only
 * through its static fields.
 */
public abstract class FeatureFlags {
    public static String ZERO_1 = "0";
    public static String ZERO_2 = "0";
    public static String ZERO_3 = "0";
    /**
     * Each NULL_ field holds the four-character text "null", not a null reference, so a null check
     * on it returns false until code assigns a real null.
     */
    public static String NULL_1 = "null";
    public static String NULL_2 = "null";
    public static String NULL_3 = "null";
    public static String NULL_4 = "null";
    public static String NULL_5 = "null";
    public static String NULL_6 = "null";
    public static String NULL_7 = "null";
    public static String NULL_8 = "null";
    public static String NULL_9 = "null";
    public static String NULL_10 = "null";
    public static String NULL_11 = "null";
    public static String NULL_12 = "null";
    public static String NULL_13 = "null";
    public static String NULL_14 = "null";
    /**
     * None of these fields is final, so each value is only a starting default that later
     * assignments replace.
     */
    public static boolean FLAG_1 = false;
    public static boolean FLAG_2 = false;
    public static boolean FLAG_3 = false;
    public static boolean FLAG_4 = false;
    public static boolean FLAG_5 = false;
    public static boolean collapsingToolbar = false;
    public static boolean appBar = false;
    public static boolean toolbar = false;
    public static boolean castCard = false;
    public static boolean castImage = false;
    public static boolean progressBar = false;
    public static boolean nameText = false;
    public static boolean ageText = false;
    public static boolean birthplaceText = false;
    public static boolean backButton = false;
    public static boolean bioHeaderText = false;
    public static boolean bioText = false;
    public static boolean readMoreText = false;
    public static boolean movieCastTitle = false;
    public static boolean movieCastAdapter = false;
    public static boolean movieCasts = false;
    public static boolean FLAG_6 = false;
    public static boolean FLAG_7 = false;
    public static boolean tvCastList = false;
    public static boolean tvCastsBuffer = false;
    public static boolean tvCastAdapter = false;
    public static boolean personCall = false;
    public static boolean movieCastsCall = false;
    public static boolean tvCastsCall = false;
    public static boolean FLAG_8 = false;
    public static boolean FLAG_9 = false;
    public static boolean FLAG_10 = false;
    public static boolean FLAG_11 = false;
    public static boolean FLAG_12 = false;
    public static boolean FLAG_13 = false;
    public static boolean FLAG_14 = false;
    public static boolean FLAG_15 = false;
    public static boolean FLAG_16 = false;
    public static boolean FLAG_17 = false;
    public static boolean FLAG_18 = false;

    public static String tvCastTitleView = "";
    public static String tvCastTitleText = "";

    public static String EMPTY_1 = "";
    public static String EMPTY_2 = "";
    public static String EMPTY_3 = "";
    public static String EMPTY_4 = "";
    public static String EMPTY_5 = "";
    public static String NULL_15 = "null";
    public static String NULL_16 = "null";
    public static String EMPTY_6 = "";

    /**
     * Raw ArrayList, so objects of any type can be added without a compile-time check; ArrayList
     * does no synchronization, so concurrent writers must coordinate outside this class.
     */
    public static List LIST_1 = new ArrayList();
    public static List LIST_2 = new ArrayList();
}
