/*
 * Contract for parsed nodes: a text form, a token kind, and evaluation against named JSON variable
 * objects.
 */
package app.expr.core.node;

import app.expr.core.token.TokenType;

import java.util.Map;

import org.json.JSONObject;

public interface Expression {

  String describe();

  TokenType getType();

  Object evaluate(Map<String, JSONObject> variableStructureMap);
}
