package app.buffer;

/** The cache a RecordBuffer belongs to. */
public interface RecordCache {
}
