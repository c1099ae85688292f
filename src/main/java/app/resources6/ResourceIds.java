/*
 * Re-exposes a fixed set of generated view-ID integers from the app's R.id class under camelCase
 * names, so other code can reference them through this single holder.
 */
package app.resources6;

import com.renleria.app.R;

/**
 * Abstract only to block direct instantiation; the class has no methods and serves purely as a
 * namespace for static constants.
 */
public abstract class ResourceIds {
	/**
	 * Each field copies the int of the matching R.id entry when the class initializes, so both
	 * names yield the same ID value.
	 */
	public static final int designMenuItemActionAreaStub = R.id.design_menu_item_action_area_stub;
	public static final int designNavigationView = R.id.design_navigation_view;
	public static final int expandActivitiesButton = R.id.expand_activities_button;
	public static final int floating = R.id.floating;
	public static final int forever = R.id.forever;
	public static final int gone = R.id.gone;
	public static final int hybrid = R.id.hybrid;
	public static final int invisible = R.id.invisible;
	public static final int mini = R.id.mini;
	public static final int rounded = R.id.rounded;
	public static final int splitActionBar = R.id.split_action_bar;
	public static final int square = R.id.square;
	public static final int statusBarLatestEventContent = R.id.status_bar_latest_event_content;
	public static final int text = R.id.text;
	public static final int text2 = R.id.text2;
	public static final int time = R.id.time;
	public static final int title = R.id.title;
	public static final int visible = R.id.visible;
	public static final int wide = R.id.wide;
	/**
	 * Names follow a snake_case-to-camelCase conversion of the R.id name, as in display_viewpager
	 * becoming displayViewpager; new entries should keep that pattern.
	 */
	public static final int displayViewpager = R.id.display_viewpager;
	public static final int dreamPreferenceTestBtn1 = R.id.dream_preference_test_btn1;
	public static final int dreamPreferenceTestBtn2 = R.id.dream_preference_test_btn2;
	public static final int dreamPreferenceTestBtn3 = R.id.dream_preference_test_btn3;
}
