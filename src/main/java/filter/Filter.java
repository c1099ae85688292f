package filter;

/** A filter a handle applies. */
public interface Filter {
}
