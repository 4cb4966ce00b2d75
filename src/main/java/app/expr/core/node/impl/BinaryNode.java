/*
 * Base for two-operand nodes. A subclass fixes the operator symbol through the constructor, and
 * callers attach both operands with the setters before describe or a subclass's evaluate runs.
 */
package app.expr.core.node.impl;

import app.expr.core.node.Expression;
import app.expr.core.token.SymbolType;
import app.expr.core.token.TokenType;
import app.expr.core.token.ValueType;

public abstract class BinaryNode implements Expression {

    protected Expression left;
    protected Expression right;
    protected SymbolType type;


    protected BinaryNode(SymbolType type) {
        this.type = type;
    }


    public void setRight(Expression right) {
        this.right = right;
    }


    public void setLeft(Expression left) {
        this.left = left;
    }


    @Override
    public String describe() {
        // Joins the parts without spaces, so a left "a", PLUS and a right "1" describe as "a+1".
        // Throws NullPointerException if either operand is unset.
        return left.describe() + type.getSymbol() + right.describe();
    }


    @Override
    public TokenType getType() {
        return ValueType.OPERATOR_RESULT;
    }


    @Override
    public String toString() {
        return describe();
    }


}
