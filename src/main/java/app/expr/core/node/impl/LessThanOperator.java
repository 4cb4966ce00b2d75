/*
 * Less-than node that delegates to NumericLessThan.
 */
package app.expr.core.node.impl;

import app.expr.parse.compare.NumericLessThan;
import app.expr.core.token.SymbolType;

import java.util.Map;

import org.json.JSONObject;

public class LessThanOperator extends BinaryNode {

  public LessThanOperator() {
    super(SymbolType.LT);
  }

  @Override
  public Object evaluate(Map<String, JSONObject> variableStructureMap) {
    Object leftValue = this.left.evaluate(variableStructureMap);
    // Either operand evaluating to null gives null, and the right operand is skipped when the left
    // one is null. Only the right value is cast to Number.
    if (leftValue == null) {
      return null;
    }
    Object rightValue = this.right.evaluate(variableStructureMap);
    if (rightValue == null) {
      return null;
    }
    return NumericLessThan.lessThan(leftValue, (Number) rightValue);
  }
}
