/*
 * Declares callbacks that turn parsed syntax items (statements, expressions, declarations, tokens,
 * calls, assignments and conditions) into Node values. Each callback receives a Context and a
 * Position, and all but the token one also receive a scope and a parent node. The nested abstract
 * base returns null for every kind except tokens and assignments, so a subclass must write only
 * transformToken and can override the other kinds one at a time.
 */
package app.transform;

import parser.Context;
import parser.Node;
import parser.Position;
import parser.Token;
import scope.Scope;
import syntax.Assignment;
import syntax.Call;
import syntax.Condition;
import syntax.Declaration;
import syntax.Expression;
import syntax.Statement;

public interface NodeTransformer {

	Node transformStatement(Context ctx, Statement node, Position position, Scope ownerScope, Node owningNode);
	Node transformExpression(Context ctx, Expression node, Position position, Scope ownerScope, Node owningNode);
	Node transformDeclaration(Context ctx, Declaration node, Position position, Scope ownerScope, Node owningNode);
	Node transformToken(Context ctx, Token node, Position position);
	Node transformCall(Context ctx, Call node, Position position, Node callsTo, Scope ownerScope, Node owningNode);
	Node transformAssignment(Context ctx, Assignment node, Position position, Scope ownerScope, Node owningNode);
	Node transformCondition(Context ctx, Condition node, Position position, Node exp, Scope parentScope,Node parent);
	
	/**
	 * Subclasses get null from each inherited default, so only overridden kinds yield a node.
	 */
	abstract class NullNodeTransformer implements NodeTransformer {

		@Override
		public Node transformStatement(Context ctx, Statement node, Position position, Scope ownerScope,
				Node owningNode) {
			return null;
		}

		@Override
		public Node transformExpression(Context ctx, Expression node, Position position, Scope ownerScope,
				Node owningNode) {
			return null;
		}

		@Override
		public Node transformDeclaration(Context ctx, Declaration node, Position position, Scope ownerScope,
				Node owningNode) {
			return null;
		}

		@Override
		public Node transformCall(Context ctx, Call node, Position position, Node callsTo, Scope ownerScope,
				Node owningNode) {
			return null;
		}

		// Assignments are handled like tokens
		@Override
		public Node transformAssignment(Context ctx, Assignment node, Position position, Scope ownerScope, Node parent) {
			// This compiles only because Assignment is a Token subtype; the scope and parent
			// arguments are dropped here.
			return transformToken(ctx, node, position);
		}

		@Override
		public Node transformCondition(Context ctx, Condition node, Position position, Node exp,
				Scope nodeScope, Node parent) {
			return null;
		}

		/**
		 * Kept abstract so every concrete subclass supplies it, which also makes the assignment
		 * default work.
		 */
		@Override
		public abstract Node transformToken(Context ctx, Token node, Position position);
		
	}
	
}
