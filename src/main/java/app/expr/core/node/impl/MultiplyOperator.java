/*
 * Multiplication node that hands two Numbers to NumericMultiply.
 */
package app.expr.core.node.impl;

import app.expr.parse.compare.NumericMultiply;
import app.expr.core.token.SymbolType;

import java.util.Map;

import org.json.JSONObject;

public class MultiplyOperator extends BinaryNode {

  public MultiplyOperator() {
    super(SymbolType.MULTI);
  }

  @Override
  public Object evaluate(Map<String, JSONObject> variableStructureMap) {
    Object leftValue = this.left.evaluate(variableStructureMap);
    // A null left value returns null without evaluating the right operand. Non-Number operands
    // fail at the casts.
    if (leftValue == null) {
      return null;
    }
    Object rightValue = this.right.evaluate(variableStructureMap);
    if (rightValue == null) {
      return null;
    }
    return NumericMultiply.multiply((Number) leftValue, (Number) rightValue);
  }
}
