package locations;

/** A source position, as a Locatable reports it. */
public interface Location {
}
