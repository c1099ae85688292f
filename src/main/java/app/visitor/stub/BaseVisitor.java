/*
 * An abstract contract with no shared state or code: a subclass supplies every operation, from
 * hashing map entries and wrapping or unwrapping values as ValueHolder, to applying at a Node of
 * an ItemStore and resolving or handling references against a parent holder.
 */
package app.visitor.stub;

import java.util.Map;

/** The operations a visitor over an ItemStore offers. */
public abstract class BaseVisitor {
    public abstract int hashEntry(Map.Entry applyEntry);

    public abstract Object applyAt(ItemStore cluster, Node p, int cursor);

    public abstract ValueHolder wrapValue(Object objectValue);

    public abstract ValueHolder unwrapValue(Object runtimeObject);

    public abstract boolean supports(Node p);

    public abstract void dispatchCall(Object callable);

    public abstract Object resolveWith(Object caller, Reference ref, Object input, ItemStore cluster,
            ValueHolder parent, Object outputType, CellSignalExtractor monitor);

    public abstract void handleWith(Reference name, Object readableName, ItemStore cluster, ValueHolder parent);

    public abstract void handleGraph(Input source, Object suppressDiag, ItemStore cluster, ValueHolder parent);

    public abstract void visitEntry(Expression expr, Map.Entry visitable);
}
