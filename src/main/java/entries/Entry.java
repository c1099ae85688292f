package entries;

/** An entry that an ItemQuery finds by. */
public interface Entry {
}
