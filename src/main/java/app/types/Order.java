package app.types;

/** The order an ItemQuery gives its entries in. */
public interface Order {
}
