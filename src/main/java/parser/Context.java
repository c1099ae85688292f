package parser;

/** The context a NodeTransformer transforms in. */
public interface Context {
}
