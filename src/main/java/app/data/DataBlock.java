/*
 * Groups six integers and a byte array into one value whose public final fields are each set once
 * by the constructor.
 */
package app.data;

public final class DataBlock {
    public final int valueOne;
    public final int valueTwo;
    public final int valueThree;
    public final int valueFour;
    public final int valueFive;
    public final int valueSix;
    public final byte[] payload;

    public DataBlock(int valueOne, int valueTwo, int valueThree, int valueFour, int valueFive, int valueSix, byte[] payload) {
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        // The caller's array is stored without copying, so later changes to it show through this
        // field; null is accepted.
        this.payload = payload;
    }
}
