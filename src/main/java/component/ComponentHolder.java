package component;

/** Starts the work that the transport runtime schedules. */
public interface ComponentHolder {
}
