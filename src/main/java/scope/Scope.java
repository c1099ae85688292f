package scope;

/** The scope that a transformed node or a query belongs to. */
public interface Scope {
}
