/*
 * Declares one visit overload per concrete node class, each taking a caller's value and returning
 * an untyped result; Java picks the overload from the node's static type at compile time.
 */
package ast;

/** Visits each kind of node with a user value and returns a result. */
public interface Visitor {
    Object visit(ArrayNode node, Object userData);

    Object visit(BlockNode node, Object userData);

    Object visit(IntegerNode node, Object userData);

    Object visit(EnumNode node, Object userData);

    Object visit(GroupNode node, Object userData);

    Object visit(DeclarationNode node, Object userData);

    Object visit(TargetNode node, Object userData);

    Object visit(VariableNode node, Object userData);

    Object visit(WhileNode node, Object userData);

    Object visit(KeywordNode node, Object userData);

    Object visit(ExpressionNode node, Object userData);

    /**
     * Takes the Target interface rather than a class, so any node that implements Target can go
     * through this one method.
     */
    Object apply(Target element, Object userData);
}
