package app.visitor.stub;

import util.Blackhole;
import java.util.Map;

/**
 * Visitor that supports no operation. Most methods hand their argument
 * to {@link Blackhole#consume} and then throw; {@link #supports}
 * always answers {@code false}.
 */
public final class ThrowingVisitor extends BaseVisitor {

    @Override
    public int hashEntry(Map.Entry applyEntry)
    { Blackhole.consume(applyEntry.getKey());
      // Throwing a null reference raises a NullPointerException in Java, so callers see that
      // exception; only the entry's key is consumed, never its value.
      throw null; }

    /**
     * Unlike the other operations this one does real work: it delegates to cluster.storeAt with
     * the same node and cursor, then reports no result.
     */
    @Override
    public Object applyAt(ItemStore cluster, Node p, int cursor)
    { cluster.storeAt(p, cursor);
      return null; }

    @Override
    public ValueHolder
        wrapValue(Object objectValue)
    { Blackhole.consume(objectValue);
      throw null; }

    @Override
    public ValueHolder
        unwrapValue(Object runtimeObject)
    { Blackhole.consume(runtimeObject);
      throw null; }

    @Override
    public boolean supports(Node p) { return false; }

    /**
     * Because wrapValue always throws, call() on the holder is never reached; the callable is
     * consumed and the NullPointerException propagates from here.
     */
    @Override
    public void dispatchCall(Object callable)
    { wrapValue(callable).call(); }

    /**
     * Of the seven arguments only input is consumed before the throw.
     */
    @Override
    public Object resolveWith(Object caller, Reference ref,
                                     Object input, ItemStore cluster, ValueHolder parent,
                                     Object outputType, CellSignalExtractor monitor)
    { Blackhole.consume(input);
      throw null; }

    @Override
    public void handleWith(Reference name, Object readableName,
                                 ItemStore cluster, ValueHolder parent)
    { Blackhole.consume(readableName);
      throw null; }

    @Override
    public void handleGraph(Input source, Object suppressDiag,
                                 ItemStore cluster, ValueHolder parent)
    { Blackhole.consume(suppressDiag);
      throw null; }

    /**
     * Only the entry's key is consumed; the expression is ignored.
     */
    @Override
    public void visitEntry(Expression expr,
                               Map.Entry visitable)
    { Blackhole.consume(visitable.getKey());
      throw null; }
}
