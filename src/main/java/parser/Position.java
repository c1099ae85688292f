package parser;

/** Where a transformed node stands. */
public interface Position {
}
