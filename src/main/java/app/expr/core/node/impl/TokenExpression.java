/*
 * Wraps a Separator so that a bracket or comma can sit in the token deque alongside other nodes.
 */
package app.expr.core.node.impl;

import app.expr.core.node.Expression;
import app.expr.core.token.Separator;
import app.expr.core.token.TokenType;

import java.util.Map;

import org.json.JSONObject;

public class TokenExpression implements Expression {

  private Separator token;

  public TokenExpression(Separator token) {
    this.token = token;
  }

  @Override
  public String describe() {
    return token.getSymbol();
  }

  @Override
  public Object evaluate(Map<String, JSONObject> variableStructureMap) {
    // Separators carry no value, so evaluating one always throws.
    throw new UnsupportedOperationException();
  }

  @Override
  public String toString() {
    return this.describe();
  }

  @Override
  public TokenType getType() {
    // Returns the Separator itself, which lets Separator.isSeparator recognize this node's type.
    return token;
  }
}
