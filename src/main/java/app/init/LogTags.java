package app.init;

public abstract class LogTags {
	/** Log tag taken from the simple name of ConfigLoader */
	public static final String TAG = ConfigLoader.class.getSimpleName();
	
	/**
	 * Returns TAG, so renaming ConfigLoader changes the logged tag.
	 */
	public static final String getTag() {
		return TAG;
	}
}
