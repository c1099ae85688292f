/*
 * Routes every node type to one of three overridable hooks, so a concrete visitor must implement
 * only apply and may override visitDefault or visitLiteral as needed. The userData argument passes
 * through each hook unchanged. No child nodes are visited here.
 */
package visitor;

import ast.ArrayNode;
import ast.BlockNode;
import ast.DeclarationNode;
import ast.Element;
import ast.EnumNode;
import ast.ExpressionNode;
import ast.GroupNode;
import ast.IntegerNode;
import ast.KeywordNode;
import ast.LiteralNode;
import ast.Target;
import ast.TargetNode;
import ast.VariableNode;
import ast.Visitor;
import ast.WhileNode;

/**
 * Dispatch: ArrayNode, TargetNode and VariableNode go to apply; IntegerNode goes through
 * visitLiteral; every other node ends in visitDefault.
 */
public abstract class DefaultVisitor implements Visitor {

	@Override
	public Object visit(ArrayNode node, Object userData) {
		return apply(node, userData);
	}

	@Override
	public Object visit(BlockNode node, Object userData) {
		return visitDefault(node, userData);
	}

	@Override
	public Object visit(IntegerNode node, Object userData) {
		// Overriding visitLiteral changes how IntegerNode is handled.
		return visitLiteral(node, userData);
	}

	/**
	 * Fallback hook that returns null and does not descend into children, so a subclass that needs
	 * traversal must override it.
	 */
	public Object visitDefault(Element e, Object arg) {
		return null;
	}

	@Override
	public Object visit(EnumNode node, Object userData) {
		return visitDefault(node, userData);
	}

	@Override
	public Object visit(GroupNode node, Object userData) {
		return visitDefault(node, userData);
	}

	@Override
	public Object visit(DeclarationNode node, Object userData) {
		return visitDefault(node, userData);
	}

	@Override
	public Object visit(TargetNode node, Object userData) {
		return apply(node, userData);
	}

	@Override
	public Object visit(VariableNode node, Object userData) {
		return apply(node, userData);
	}

	@Override
	public Object visit(WhileNode node, Object userData) {
		return visitDefault(node, userData);
	}

	@Override
	public Object visit(KeywordNode node, Object userData) {
		return visitDefault(node, userData);
	}

	@Override
	public Object visit(ExpressionNode node, Object userData) {
		return visitDefault(node, userData);
	}

	/**
	 * Literal hook; only IntegerNode reaches it in this class, and it forwards to visitDefault
	 * unless overridden.
	 */
	public Object visitLiteral(LiteralNode node, Object userData) {
		return visitDefault(node, userData);
	}

	/**
	 * Kept abstract so each concrete subclass must supply it; its return value becomes the visit
	 * result for Target nodes.
	 */
	@Override
	public abstract Object apply(Target element, Object userData);
}
