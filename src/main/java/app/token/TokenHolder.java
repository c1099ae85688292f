package app.token;

import events.EventSource;

public final class TokenHolder implements MediaChunk {
	
	public final String value;
	
	public TokenHolder(String value) {
		this.value = value;
	}
	
	/**
	 * Creates a holder from the string the given source resolves for its key.
	 */
	public static TokenHolder of(EventSource source) {
		return new TokenHolder(source.lookup(source.key()));
	}
	
	/**
	 * Constant for every instance; the type code never depends on the held value.
	 */
	@Override
	public int getType() {
		return 0x6e727473;
	}
}
