/*
 * Logical AND node that passes both operand values through ExpressionTreeBuilder.isTruthy.
 */
package app.expr.core.node.impl;

import app.expr.parse.ExpressionTreeBuilder;
import app.expr.core.token.SymbolType;

import java.util.Map;

import org.json.JSONObject;

public class AndOperator extends BinaryNode {

  public AndOperator() {
    super(SymbolType.DOUBLE_AMP);
  }

  @Override
  public Object evaluate(Map<String, JSONObject> variableStructureMap) {
    // Java's && short-circuits, so the right operand is not evaluated when the left one is not
    // truthy.
    return ExpressionTreeBuilder.isTruthy(this.left.evaluate(variableStructureMap)) &&
        ExpressionTreeBuilder.isTruthy(this.right.evaluate(variableStructureMap));
  }

  @Override
  public String toString() {
    return describe();
  }
}
