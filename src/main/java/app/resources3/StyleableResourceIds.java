/*
 * Pairs a twelve-entry attribute id array with named index constants, so other code reads an
 * attribute id as styleableIds at the matching index instead of a bare position.
 */
package app.resources3;

public abstract class StyleableResourceIds {
	
	// Indices into styleableIds
	public static final int firstAndroidAttrIndex =     0;
	public static final int secondAndroidAttrIndex =     1;
	public static final int thirdAndroidAttrIndex =     2;
	/**
	 * App indices start at 3, right after the three framework entries at the front of the array.
	 */
	public static final int firstAppAttrIndex =     3;
	public static final int secondAppAttrIndex =     4;
	public static final int thirdAppAttrIndex =     5;
	public static final int fourthAppAttrIndex =     6;
	public static final int fifthAppAttrIndex =     7;
	public static final int sixthAppAttrIndex =     8;
	public static final int seventhAppAttrIndex =     9;
	public static final int eighthAppAttrIndex =    10;
	/**
	 * Index 11 is the last valid one, matching the twelfth and final array entry; a new id needs a
	 * new index here.
	 */
	public static final int ninthAppAttrIndex =    11;
	// Framework attribute ids first, then the app's own attribute ids
	public static final int[] styleableIds = {
		16842948,
		16842987,
		16842993,
		2130969089,
		2130969090,
		2130969091,
		2130969092,
		2130969093,
		2130969272,
		2130969599,
		2130969679,
		2130969690,
	};
	
}
