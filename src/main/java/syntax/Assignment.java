package syntax;

/** An assignment, transformed like a token. */
public interface Assignment extends parser.Token {
}
