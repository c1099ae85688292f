package resources;

// Integer tables; no file gives them values, so each stays null.
public abstract class IntTables{

    /**
     * Neither the array references nor their elements are final: writes through these public
     * fields are seen by every user of the table.
     */
    public static int intTable01[],
            intTable02[],
            intTable03[],
            intTable04[],
            intTable05[],
            intTable06[],
            intTable07[],
            intTable08[],
            intTable09[],
            intTable10[],
            intTable11[],
            intTable12[],
            intTable13[],
            intTable14[],
            intTable15[],
            intTable16[],
            intTable17[],
            intTable18[],
            intTable19[],
            intTable20[],
            intTable21[],
            intTable22[],
            intTable23[],
            intTable24[],
            intTable25[],
            intTable26[],
            intTable27[],
            intTable28[],
            intTable29[],
            intTable30[],
            intTable31[],
            intTable32[],
            intTable33[],
            intTable34[],
            intTable35[],
            intTable36[],
            intTable37[],
            intTable38[];

}
