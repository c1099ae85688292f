package app.resources4;

/**
 * Resource id constants.
 */
public abstract class ResourceIds5
{
	/**
	 * Each field is a static final int set from a literal, so it is a compile-time constant that
	 * javac copies into every class reading it; after changing a value, recompile those readers.
	 */
	public static final int resourceId7f130063 = 2131951715;
	/**
	 * Each name is the lowercase hexadecimal form of its value, e.g. 0x7f13007b equals 2131951739,
	 * so an edited entry must keep both in step.
	 */
	public static final int resourceId7f13007b = 2131951739;
	public static final int resourceId7f13007c = 2131951740;
	public static final int resourceId7f13007d = 2131951741;
	public static final int resourceId7f130082 = 2131951746;
	public static final int resourceId7f1300c4 = 2131951812;
	public static final int resourceId7f13010a = 2131951882;
	public static final int resourceId7f130128 = 2131951912;
	public static final int resourceId7f130151 = 2131951953;
	public static final int resourceId7f13017f = 2131951999;
	public static final int resourceId7f130188 = 2131952008;
	public static final int resourceId7f130189 = 2131952009;
	public static final int resourceId7f13018a = 2131952010;
	public static final int resourceId7f13018b = 2131952011;
	public static final int resourceId7f13018c = 2131952012;
	public static final int resourceId7f13018d = 2131952013;
	public static final int resourceId7f130198 = 2131952024;
	public static final int resourceId7f130199 = 2131952025;
	public static final int resourceId7f13019e = 2131952030;
	public static final int resourceId7f13019f = 2131952031;
	public static final int resourceId7f1301a7 = 2131952039;
	public static final int resourceId7f1301ae = 2131952046;
	public static final int resourceId7f1301af = 2131952047;
	public static final int resourceId7f1301b0 = 2131952048;
	public static final int resourceId7f1301b1 = 2131952049;
	public static final int resourceId7f1301b2 = 2131952050;
	public static final int resourceId7f1301ea = 2131952106;
	/**
	 * Values rise strictly from top to bottom, with gaps, so no two entries share a number.
	 */
	public static final int resourceId7f130237 = 2131952183;
}
