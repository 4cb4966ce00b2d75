/*
 * Ternary node that evaluates the condition and then only the branch it selects. All three parts
 * must be set before describe or evaluate is called.
 */
package app.expr.core.node.impl;

import app.expr.core.node.Expression;
import app.expr.core.node.TernaryExpression;
import app.expr.core.token.TokenType;
import app.expr.core.token.ValueType;

import java.util.Map;

import org.json.JSONObject;

/**
 * 条件运算符
 */
public class ConditionalOperator implements
    TernaryExpression {

  private Expression elseExpression;
  private Expression conditionExpression;
  private Expression thenExpression;

  @Override
  public void setElse(Expression expression) {
    elseExpression = expression;
  }

  @Override
  public void setThen(Expression expression) {
    thenExpression = expression;
  }

  @Override
  public void setCondition(Expression expression) {
    conditionExpression = expression;
  }

  @Override
  public String describe() {
    return conditionExpression.describe() + "?" + thenExpression.describe() + ":" + elseExpression
        .describe();
  }

  @Override
  public Object evaluate(Map<String, JSONObject> variableStructureMap) {
    Object result = this.conditionExpression.evaluate(variableStructureMap);
    // A null condition yields null, and neither branch is evaluated.
    if (result == null) {
      return null;
    }
    // Any other condition value must be a Boolean, because the cast throws ClassCastException
    // otherwise.
    if ((Boolean) result) {
      return this.thenExpression.evaluate(variableStructureMap);
    } else {
      return this.elseExpression.evaluate(variableStructureMap);
    }
  }

  @Override
  public String toString() {
    return this.describe();
  }

  @Override
  public TokenType getType() {
    return ValueType.OPERATOR_RESULT;
  }
}
