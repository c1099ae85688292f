/*
 * Lets implementing types report their Location through a single getLocation method.
 */
package locations;

public interface Locatable {

	public abstract Location getLocation();

}
