package app.token;

import events.ParsableByteArray;

public final class TokenHolder implements MediaChunk {
	
	public final String value;
	
	public TokenHolder(String value) {
		this.value = value;
	}
	
	/**
	 * Creates a holder from the rest of the given chunk body, read as a UTF-8 string.
	 */
	public static TokenHolder of(ParsableByteArray source) {
		return new TokenHolder(source.readString(source.bytesLeft()));
	}
	
	/**
	 * Constant for every instance; the type code never depends on the held value.
	 */
	@Override
	public int getType() {
		return 0x6e727473;
	}
}
