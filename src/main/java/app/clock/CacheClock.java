package app.clock;

/** A clock the transport runtime reads; the wall clock and the monotonic clock are both of this type. */
public interface CacheClock {
}
