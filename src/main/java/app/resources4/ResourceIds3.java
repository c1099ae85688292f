/*
 * Holds public int constants, each equal to the hexadecimal number spelled in its own name, so
 * other code can refer to the value by name instead of by literal. There are no methods or state.
 * Being static final primitives set from literals, the values are compile-time constants, and the
 * compiler copies them into any class that reads them.
 */
package app.resources4;

/**
 * Declared abstract with no constructors or methods, so it cannot be instantiated directly and its
 * fields are read through the class name.
 */
public abstract class ResourceIds3 {
    /**
     * Each name repeats its own value in hex, so changing a value without renaming the field would
     * make the name misstate it; id_7f0a00c8, for example, holds 0x7f0a00c8, which is 2131361992
     * in decimal.
     */
    public static final int id_7f0a00c8 = 0x7f0a00c8;
    public static final int id_7f0a00e1 = 0x7f0a00e1;
    public static final int id_7f0a00e4 = 0x7f0a00e4;
    public static final int id_7f0a00f1 = 0x7f0a00f1;
    public static final int id_7f0a00fb = 0x7f0a00fb;
    public static final int id_7f0a0113 = 0x7f0a0113;
    public static final int id_7f0a0115 = 0x7f0a0115;
    public static final int id_7f0a0116 = 0x7f0a0116;
    public static final int id_7f0a01a7 = 0x7f0a01a7;
    public static final int id_7f0a01ea = 0x7f0a01ea;
    public static final int id_7f0a0242 = 0x7f0a0242;

    /**
     * Values run in ascending order but not consecutively: 0x7f0a0245 and 0x7f0a0246, between
     * 0x7f0a0244 and 0x7f0a0247, have no field here.
     */
    public static final int id_7f0a0243 = 0x7f0a0243;
    public static final int id_7f0a0244 = 0x7f0a0244;
    public static final int id_7f0a0247 = 0x7f0a0247;
    public static final int id_7f0a0249 = 0x7f0a0249;
    public static final int id_7f0a024a = 0x7f0a024a;
    public static final int id_7f0a024c = 0x7f0a024c;

    /**
     * Every value shares the upper sixteen bits 0x7f0a and differs only in the low bits, and all
     * are below 0x80000000, so each is a positive int.
     */
    public static final int id_7f0a0253 = 0x7f0a0253;
    public static final int id_7f0a025a = 0x7f0a025a;
    public static final int id_7f0a025c = 0x7f0a025c;
    public static final int id_7f0a025d = 0x7f0a025d;
    public static final int id_7f0a025e = 0x7f0a025e;
    public static final int id_7f0a025f = 0x7f0a025f;
    public static final int id_7f0a0266 = 0x7f0a0266;
    public static final int id_7f0a0267 = 0x7f0a0267;
    public static final int id_7f0a0268 = 0x7f0a0268;
    public static final int id_7f0a0269 = 0x7f0a0269;
    public static final int id_7f0a026a = 0x7f0a026a;
    public static final int id_7f0a026b = 0x7f0a026b;
    public static final int id_7f0a026e = 0x7f0a026e;
    public static final int id_7f0a0275 = 0x7f0a0275;
    public static final int id_7f0a0277 = 0x7f0a0277;
    public static final int id_7f0a027b = 0x7f0a027b;
    public static final int id_7f0a0287 = 0x7f0a0287;
    public static final int id_7f0a0288 = 0x7f0a0288;
    public static final int id_7f0a0289 = 0x7f0a0289;
    public static final int id_7f0a028a = 0x7f0a028a;
    public static final int id_7f0a028b = 0x7f0a028b;
    public static final int id_7f0a028c = 0x7f0a028c;

    /**
     * A class compiled against these constants keeps the number it was built with until it is
     * recompiled after an edit here.
     */
    public static final int id_7f0a034d = 0x7f0a034d;
    public static final int id_7f0a036a = 0x7f0a036a;
    public static final int id_7f0a036b = 0x7f0a036b;
    public static final int id_7f0a03b4 = 0x7f0a03b4;
    public static final int id_7f0a03b5 = 0x7f0a03b5;
    public static final int id_7f0a03d0 = 0x7f0a03d0;
    public static final int id_7f0a03d1 = 0x7f0a03d1;
    public static final int id_7f0a03d2 = 0x7f0a03d2;
    public static final int id_7f0a03d3 = 0x7f0a03d3;
    public static final int id_7f0a03d4 = 0x7f0a03d4;
    public static final int id_7f0a03d5 = 0x7f0a03d5;
    public static final int id_7f0a03ea = 0x7f0a03ea;
    public static final int id_7f0a040c = 0x7f0a040c;
    public static final int id_7f0a041f = 0x7f0a041f;
}
