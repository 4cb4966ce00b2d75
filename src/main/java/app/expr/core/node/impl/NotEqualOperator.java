/*
 * Inequality node that, unlike the comparison nodes, always evaluates both sides and treats null
 * as a comparable value.
 */
package app.expr.core.node.impl;

import app.expr.parse.compare.NumericEquals;
import app.expr.core.token.SymbolType;

import java.util.Map;

import org.json.JSONObject;

public class NotEqualOperator extends BinaryNode {

  public NotEqualOperator() {
    super(SymbolType.NOT_EQ);
  }

  @Override
  public Object evaluate(Map<String, JSONObject> variableStructureMap) {
    Object leftValue = this.left.evaluate(variableStructureMap);
    Object rightValue = this.right.evaluate(variableStructureMap);
    // Two nulls count as equal, so the result is false. Exactly one null counts as unequal, so the
    // result is true.
    if(leftValue == null && rightValue == null){
      return Boolean.FALSE;
    }
    if(leftValue == null && rightValue != null){
      return Boolean.TRUE;
    }
    if(leftValue != null && rightValue == null){
      return Boolean.TRUE;
    }
    // Two Numbers are compared by value through NumericEquals. Any other pair falls back to equals
    // on the left value.
    if(leftValue instanceof Number && rightValue instanceof Number ){
      return !NumericEquals.equals((Number)leftValue,(Number)rightValue);
    }else {
      return !leftValue.equals(rightValue);
    }
  }
}
