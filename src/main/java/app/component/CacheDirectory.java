package app.component;

/** The scheduler settings that a work scheduler is built with. */
public interface CacheDirectory {
}
