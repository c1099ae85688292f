/*
 * Nests Nowhere, a final Sentinels implementation whose shared instance is exposed as INSTANCE.
 */
package locations;

public interface Sentinels {

	public final static class Nowhere implements Sentinels {

		public final static Nowhere INSTANCE = new Nowhere();

	}

}
