/*
 * Holds seventy-one int constants that other code reads by name instead of repeating the literal
 * numbers. The class has no methods or state, and because it is abstract it cannot be instantiated
 * directly, so its fields are its whole use.
 */
package app.resources4;

// Android resource ids referenced by the app.
public abstract class ResourceIds2 {
  /**
   * Each field is a static final int set to a literal, which makes it a compile-time constant that
   * javac copies into every class using it. After changing a value here, recompile those classes
   * too, or they keep the old number.
   */
  public static final int resId01 = 2131165290;

  public static final int resId02 = 2131165291;

  public static final int resId03 = 2131165292;

  public static final int resId04 = 2131165297;

  public static final int resId05 = 2131165298;

  public static final int resId06 = 2131165300;

  public static final int resId07 = 2131165301;

  public static final int resId08 = 2131165305;

  public static final int resId09 = 2131165315;

  public static final int resId10 = 2131165321;

  public static final int resId11 = 2131165330;

  public static final int resId12 = 2131165331;

  public static final int resId13 = 2131165334;

  public static final int resId14 = 2131165336;

  public static final int resId15 = 2131165337;

  /**
   * Values rise from field to field with uneven gaps, for example from 2131165337 in resId15 to
   * 2131165403 here. Code should not compute one id from another by adding an offset.
   */
  public static final int resId16 = 2131165403;

  public static final int resId17 = 2131165404;

  public static final int resId18 = 2131165407;

  public static final int resId19 = 2131165408;

  public static final int resId20 = 2131165409;

  public static final int resId21 = 2131165412;

  public static final int resId22 = 2131165416;

  public static final int resId23 = 2131165418;

  public static final int resId24 = 2131165468;

  public static final int resId25 = 2131165470;

  public static final int resId26 = 2131165472;

  public static final int resId27 = 2131165473;

  public static final int resId28 = 2131165564;

  public static final int resId29 = 2131165677;

  public static final int resId30 = 2131165678;

  public static final int resId31 = 2131165782;

  public static final int resId32 = 2131165783;

  public static final int resId33 = 2131165784;

  public static final int resId34 = 2131165790;

  public static final int resId35 = 2131165798;

  public static final int resId36 = 2131165799;

  public static final int resId37 = 2131165800;

  public static final int resId38 = 2131165801;

  public static final int resId39 = 2131165802;

  public static final int resId40 = 2131165803;

  public static final int resId41 = 2131165804;

  public static final int resId42 = 2131165805;

  public static final int resId43 = 2131165806;

  public static final int resId44 = 2131165807;

  public static final int resId45 = 2131165811;

  public static final int resId46 = 2131165812;

  public static final int resId47 = 2131165818;

  /**
   * No two fields share a value, so a number found at run time matches at most one name here. A
   * switch can use these constants as distinct case labels.
   */
  public static final int resId48 = 2131165819;

  public static final int resId49 = 2131165821;

  public static final int resId50 = 2131165859;

  public static final int resId51 = 2131165860;

  public static final int resId52 = 2131165862;

  public static final int resId53 = 2131165866;

  public static final int resId54 = 2131165867;

  public static final int resId55 = 2131165868;

  public static final int resId56 = 2131165880;

  public static final int resId57 = 2131165881;

  public static final int resId58 = 2131165882;

  public static final int resId59 = 2131165883;

  public static final int resId60 = 2131165884;

  public static final int resId61 = 2131165906;

  public static final int resId62 = 2131165908;

  public static final int resId63 = 2131165937;

  public static final int resId64 = 2131165938;

  public static final int resId65 = 2131165939;

  public static final int resId66 = 2131165971;

  public static final int resId67 = 2131165984;

  public static final int resId68 = 2131165997;

  public static final int resId69 = 2131165998;

  /**
   * resId71 is declared before resId70 and holds the smaller value, 2131165999 against 2131166000.
   * So the numeric suffixes follow value order up to resId69 but not for this last pair.
   */
  public static final int resId71 = 2131165999;

  public static final int resId70 = 2131166000;
}
