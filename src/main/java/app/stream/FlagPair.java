/*
 * Holds two booleans fixed at construction, readable through the public final fields or the
 * matching getters.
 */
package app.stream;

public final class FlagPair {
	public final boolean firstFlag;
	public final boolean secondFlag;

	public FlagPair(boolean firstFlag, boolean secondFlag) {
		this.firstFlag = firstFlag;
		this.secondFlag = secondFlag;
	}

	public boolean getSecondFlag() {
		return secondFlag;
	}

	public boolean getFirstFlag() {
		return firstFlag;
	}
}
