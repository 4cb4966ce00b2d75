/*
 * Constant node that yields its fixed string, whatever variables are supplied.
 */
package app.expr.core.node.impl;

import app.expr.core.node.Expression;
import app.expr.core.token.TokenType;
import app.expr.core.token.ValueType;

import java.util.Map;

import org.json.JSONObject;

public class StringLiteral implements Expression {

  private final String value;

  public StringLiteral(String value) {
    this.value = value;
  }

  @Override
  public String describe() {
    // Wraps the value in single quotes without escaping, so abc describes as 'abc'.
    return "'" + value + "'";
  }

  @Override
  public Object evaluate(Map<String, JSONObject> variableStructureMap) {
    return value;
  }

  @Override
  public String toString() {
    return describe();
  }

  @Override
  public TokenType getType() {
    return ValueType.STRING;
  }
}
