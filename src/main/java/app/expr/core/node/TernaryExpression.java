/*
 * An expression whose condition, then and else parts are set separately after construction.
 */
package app.expr.core.node;

public interface TernaryExpression extends Expression {

  void setElse(Expression expression);

  void setThen(Expression expression);

  void setCondition(Expression expression);

}
