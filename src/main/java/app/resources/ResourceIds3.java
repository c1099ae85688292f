/*
 * Collects Android view IDs from the generated R.id class of com.renleria.app as public static
 * final int fields, so code in app.resources can refer to them under camelCase names. Each field
 * copies exactly one R.id entry, and the class holds no state or logic beyond these values.
 */
package app.resources;

import com.renleria.app.R;

/**
 * Being abstract keeps this holder from being instantiated directly; callers read its fields
 * statically, for example ResourceIds3.saveSearch.
 */
public abstract class ResourceIds3
{
	/**
	 * Each field name is the camelCase form of the snake_case ID it copies, so
	 * footer_vp_inner_see_more becomes footerVpInnerSeeMore; renaming a field here leaves the
	 * layout ID unchanged.
	 */
	static public final int footerVpInnerSeeMore = R.id.footer_vp_inner_see_more;
	static public final int hrResponses = R.id.hr_responses;
	static public final int depositContractContainer = R.id.deposit_contract_container;
	static public final int iRegion = R.id.i_region;
	static public final int headerWholePlain = R.id.header_whole_plain;
	static public final int isPhoneTitle = R.id.is_phone_title;
	static public final int footerStringResources = R.id.footer_string_resources;
	static public final int filtersBarNew = R.id.filters_bar_new;
	static public final int editTextContainer = R.id.edit_text_container;
	static public final int filterSortContainer = R.id.filter_sort_container;
	static public final int headerSeeMore = R.id.header_see_more;
	static public final int withdrawFundsHeader = R.id.withdraw_funds_header;
	static public final int acdvEncircledNumber = R.id.acdv_encircled_number;
	static public final int mcitcText = R.id.mcitc_text;
	static public final int taxPercentValue = R.id.tax_percent_value;
	static public final int ccmbEndAt = R.id.ccmb_end_at;
	static public final int saveSearch = R.id.save_search;
	static public final int additionalFieldsContainer = R.id.additional_fields_container;
	static public final int headerTextItem = R.id.header_text_item;
	static public final int headerStaticPlain = R.id.header_static_plain;
	static public final int authenticationLayah = R.id.authentication_layah;
	static public final int hdpSize = R.id.hdp_size;
	static public final int singleOption = R.id.single_option;
	static public final int lpSalary = R.id.lp_salary;
	static public final int summarySeoRegionStringResources = R.id.summary_seo_region_string_resources;
	static public final int summaryCurrencies = R.id.summary_currencies;
	static public final int txtShowMoreSign = R.id.txt_show_more_sign;
	static public final int listingCreationNestedContainer = R.id.listing_creation_nested_container;
	static public final int searchResultPopupWrap = R.id.search_result_popup_wrap;
	static public final int searchResultPopupLv = R.id.search_result_popup_lv;
	static public final int sprTkf = R.id.spr_tkf;
	/**
	 * A new ID needs a matching line here that reads it from R.id, and that line fails to compile
	 * if the ID is absent from the resources.
	 */
	static public final int lcNamer = R.id.lc_namer;
}
