/*
 * Less-or-equal node, computed as the negation of greater-than.
 */
package app.expr.core.node.impl;

import app.expr.parse.compare.NumericGreaterThan;
import app.expr.core.token.SymbolType;

import java.util.Map;

import org.json.JSONObject;

public class LessEqualOperator extends BinaryNode {

  public LessEqualOperator() {
    super(SymbolType.LT_EQ);
  }

  @Override
  public Object evaluate(Map<String, JSONObject> variableStructureMap) {
    Object leftValue = this.left.evaluate(variableStructureMap);
    // Either operand evaluating to null gives null, not false, and the right operand is skipped
    // when the left one is null.
    if (leftValue == null) {
      return null;
    }
    Object rightValue = this.right.evaluate(variableStructureMap);
    if (rightValue == null) {
      return null;
    }
    // For example, 2 <= 5 gives greaterThan(2, 5) as false, and negating that returns true.
    return !(Boolean) NumericGreaterThan.greaterThan(leftValue, (Number) rightValue);
  }
}
