/*
 * Holds a fixed table of int identifiers as static final fields on one abstract holder class, with
 * no instance state or methods. Each field's name ends in the same digits as the value it
 * receives, and the static initializer assigns all fifty-eight of them once when the class is
 * first initialized. Callers only read these fields; reading any one of them first runs the whole
 * static block, so every field is set before its value can be seen.
 */
package app.resources4;

/**
 * Declared abstract with no constructor of its own, so it cannot be instantiated directly and
 * serves only as a namespace for the constants below.
 */
public abstract class ResourceIds
{
  /**
   * The fields are blank finals rather than fields with initializer expressions, so under Java
   * rules they are not constant variables: other classes read them at run time instead of inlining
   * the numbers, and they cannot serve as switch case labels or in other places that need a
   * compile-time constant.
   */
  public static final int resourceId2130968642;
  public static final int resourceId2130968651;
  public static final int resourceId2130968678;
  public static final int resourceId2130968716;
  public static final int resourceId2130968717;
  public static final int resourceId2130968719;
  public static final int resourceId2130968782;
  public static final int resourceId2130968812;
  public static final int resourceId2130968846;
  public static final int resourceId2130968852;
  public static final int resourceId2130968853;
  public static final int resourceId2130968855;
  public static final int resourceId2130968871;
  public static final int resourceId2130968880;
  public static final int resourceId2130968887;
  public static final int resourceId2130968894;
  public static final int resourceId2130968896;
  public static final int resourceId2130969029;
  public static final int resourceId2130969031;
  public static final int resourceId2130969032;
  public static final int resourceId2130969033;
  public static final int resourceId2130969036;
  public static final int resourceId2130969219;
  public static final int resourceId2130969220;
  public static final int resourceId2130969383;
  public static final int resourceId2130969384;
  public static final int resourceId2130969397;
  public static final int resourceId2130969405;
  public static final int resourceId2130969419;
  public static final int resourceId2130969456;
  public static final int resourceId2130969460;
  public static final int resourceId2130969462;
  public static final int resourceId2130969464;
  public static final int resourceId2130969465;
  public static final int resourceId2130969466;
  public static final int resourceId2130969471;
  public static final int resourceId2130969472;
  public static final int resourceId2130969474;
  public static final int resourceId2130969475;
  public static final int resourceId2130969477;
  public static final int resourceId2130969478;
  public static final int resourceId2130969502;
  public static final int resourceId2130969506;
  public static final int resourceId2130969582;
  public static final int resourceId2130969677;
  public static final int resourceId2130969701;
  public static final int resourceId2130969702;
  public static final int resourceId2130969704;
  public static final int resourceId2130969705;
  public static final int resourceId2130969706;
  public static final int resourceId2130969707;
  public static final int resourceId2130969795;
  public static final int resourceId2130969809;
  public static final int resourceId2130969827;
  public static final int resourceId2130969840;
  public static final int resourceId2130969857;
  public static final int resourceId2130969868;
  /**
   * Fields appear in ascending order of their numeric suffix, and the largest suffix, 2130969916,
   * is still below the int maximum of 2147483647, so every value fits the declared int type
   * without overflow.
   */
  public static final int resourceId2130969916;

  /**
   * Runs once, during class initialization, and must assign every blank final field exactly once;
   * a field left out here or assigned twice makes the class fail to compile.
   */
  static
  {
    // Each assignment copies the digits from the field's own name, for example
    // resourceId2130968642 gets 2130968642, so a reader can recover any value from its name alone.
    resourceId2130968642 = 2130968642;
    resourceId2130968651 = 2130968651;
    resourceId2130968678 = 2130968678;
    resourceId2130968716 = 2130968716;
    resourceId2130968717 = 2130968717;
    resourceId2130968719 = 2130968719;
    resourceId2130968782 = 2130968782;
    resourceId2130968812 = 2130968812;
    resourceId2130968846 = 2130968846;
    resourceId2130968852 = 2130968852;
    resourceId2130968853 = 2130968853;
    resourceId2130968855 = 2130968855;
    resourceId2130968871 = 2130968871;
    resourceId2130968880 = 2130968880;
    resourceId2130968887 = 2130968887;
    resourceId2130968894 = 2130968894;
    resourceId2130968896 = 2130968896;
    resourceId2130969029 = 2130969029;
    resourceId2130969031 = 2130969031;
    resourceId2130969032 = 2130969032;
    resourceId2130969033 = 2130969033;
    resourceId2130969036 = 2130969036;
    resourceId2130969219 = 2130969219;
    resourceId2130969220 = 2130969220;
    resourceId2130969383 = 2130969383;
    resourceId2130969384 = 2130969384;
    resourceId2130969397 = 2130969397;
    resourceId2130969405 = 2130969405;
    resourceId2130969419 = 2130969419;
    resourceId2130969456 = 2130969456;
    resourceId2130969460 = 2130969460;
    resourceId2130969462 = 2130969462;
    resourceId2130969464 = 2130969464;
    resourceId2130969465 = 2130969465;
    resourceId2130969466 = 2130969466;
    resourceId2130969471 = 2130969471;
    resourceId2130969472 = 2130969472;
    resourceId2130969474 = 2130969474;
    resourceId2130969475 = 2130969475;
    resourceId2130969477 = 2130969477;
    resourceId2130969478 = 2130969478;
    resourceId2130969502 = 2130969502;
    resourceId2130969506 = 2130969506;
    resourceId2130969582 = 2130969582;
    resourceId2130969677 = 2130969677;
    resourceId2130969701 = 2130969701;
    resourceId2130969702 = 2130969702;
    resourceId2130969704 = 2130969704;
    resourceId2130969705 = 2130969705;
    resourceId2130969706 = 2130969706;
    resourceId2130969707 = 2130969707;
    resourceId2130969795 = 2130969795;
    resourceId2130969809 = 2130969809;
    resourceId2130969827 = 2130969827;
    resourceId2130969840 = 2130969840;
    resourceId2130969857 = 2130969857;
    resourceId2130969868 = 2130969868;
    // Last assignment, matching the last field declared. Adding a field means adding both its
    // declaration and a matching assignment in this block.
    resourceId2130969916 = 2130969916;
  }
}
