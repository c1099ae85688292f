package app.init;

/** The scope a fold of a session runs in. */
public class FoldScope {
}
