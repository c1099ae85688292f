/*
 * Holds zero-based position constants and fixed arrays of int ids, with no logic of its own. Each
 * array lists its ids in ascending numeric order. The index constants name positions within these
 * arrays, so they stay correct only while each array keeps its order and length.
 */
package app.resources6;

/**
 * Declared abstract with no abstract members, so it cannot be instantiated directly and serves
 * only as a holder for its static fields.
 */
public abstract class ResourceIds3 {
	
	// Element Indices
	public final static int INDEX_11 = 0;
	/**
	 * Shares position 0 with INDEX_11, and other names also share a slot: INDEX_16 and INDEX_7 are
	 * both 5, and INDEX_17 and INDEX_28 are both 8. A switch over these constants would therefore
	 * fail to compile with duplicate case labels.
	 */
	public final static int INDEX_10 = 0;
	public final static int INDEX_6 = 1;
	public final static int INDEX_3 = 2;
	public final static int INDEX_5 = 3;
	public final static int INDEX_1 = 4;
	public final static int INDEX_7 = 5;
	public final static int INDEX_2 = 6;
	public final static int INDEX_4 = 7;
	public final static int INDEX_8 = 8;
	public final static int INDEX_13 = 9;
	public final static int INDEX_9 = 10;
	public final static int INDEX_15 = 11;
	public final static int INDEX_12 = 12;
	public final static int INDEX_14 = 13;
	public final static int INDEX_16 = 5;
	public final static int INDEX_17 = 8;
	public final static int INDEX_18 = 14;
	public final static int INDEX_19 = 15;
	public final static int INDEX_20 = 16;
	public final static int INDEX_21 = 17;
	public final static int INDEX_22 = 18;
	public final static int INDEX_23 = 19;
	public final static int INDEX_24 = 20;
	/**
	 * From here the values drop back to 2 and climb to 29. INDEX_37 = 29 is in bounds only for
	 * arrays of at least 30 entries, which here are scopableTabLayoutAttr (30) and
	 * PartialMatchTabLayout (35).
	 */
	public final static int INDEX_25 = 2;
	public final static int INDEX_26 = 6;
	public final static int INDEX_27 = 7;
	public final static int INDEX_28 = 8;
	public final static int INDEX_29 = 9;
	public final static int INDEX_30 = 12;
	public final static int INDEX_31 = 14;
	public final static int INDEX_32 = 20;
	public final static int INDEX_33 = 22;
	public final static int INDEX_34 = 23;
	public final static int INDEX_35 = 24;
	public final static int INDEX_36 = 28;
	public final static int INDEX_37 = 29;
	
	// Id Arrays
	public final static int[] radioButton = new int[] {2130969598};
	/**
	 * Ids ascend within each array, for example 2130969581 before 2130969639. Inserting or
	 * removing an id shifts every later position and silently changes what each index constant
	 * refers to.
	 */
	public final static int[] calendarViewStyle = new int[] {2130969581, 2130969639};
	/**
	 * Five entries, so only indices 0 to 4 are valid; reading it with INDEX_7 = 5 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public final static int[] CoordinatorLayout = new int[] {16843173, 16843551, 16844359, 2130968632, 2130969258};
	public final static int[] scopeTabLayoutAttr = new int[] {2130968620, 2130968621, 2130968692, 2130968693, 2130968732, 2130969551, 2130969552, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969926, 2130969959};
	public final static int[] iOSNavigationView = new int[] {2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137};
	public final static int[] iOSPickerView = new int[] {16844082, 16844083, 16844095, 16844143, 16844144, 2130969129, 2130969138, 2130969139, 2130969140, 2130969950};
	public final static int[] AppCompatTextView = new int[] {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
	public final static int[] JustifyTextView = new int[] {16843173, 16844052};
	/**
	 * Shares its first five ids with scopeTabLayoutAttr, but the sixth differs. Position 5 is
	 * 2130968936 here and 2130969551 there, so the same index names a different id in each array.
	 */
	public final static int[] appBarTabLayoutAttr = new int[] {2130968620, 2130968621, 2130968692, 2130968693, 2130968732, 2130968936, 2130969551, 2130969552, 2130969597, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657, 2130969659, 2130969894, 2130969926, 2130969959};
	public final static int[] scopableTabLayoutAttr = new int[] {2130968620, 2130968621, 2130968660, 2130968693, 2130968732, 2130968936, 2130968981, 2130969176, 2130969177, 2130969253, 2130969551, 2130969552, 2130969553, 2130969597, 2130969598, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969652, 2130969657, 2130969659, 2130969662, 2130969761, 2130969894, 2130969926, 2130969959, 2130969967, 2130969968};
	public final static int[] HorizontalSpaceItemDecoration = new int[] {16842948, 16842987, 16842993, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969272, 2130969599, 2130969679, 2130969690};
	/**
	 * Has 26 entries, so the highest valid index is 25, and INDEX_36 = 28 falls outside it.
	 */
	public final static int[] AndroidTabLayout = new int[] {2130968620, 2130968621, 2130968641, 2130968692, 2130968693, 2130968732, 2130968936, 2130969551, 2130969552, 2130969597, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969894, 2130969926, 2130969959};
	public final static int[] PartialMatchTabLayout = new int[] {2130968620, 2130968621, 2130968641, 2130968647, 2130968660, 2130968692, 2130968693, 2130968732, 2130968936, 2130968981, 2130969176, 2130969177, 2130969253, 2130969551, 2130969552, 2130969553, 2130969597, 2130969598, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969652, 2130969657, 2130969658, 2130969659, 2130969660, 2130969662, 2130969761, 2130969894, 2130969926, 2130969959, 2130969967, 2130969968};

}
