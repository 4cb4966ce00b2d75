/*
 * Token kind that FunctionCall reports for function-call nodes.
 */
package app.expr.core.token;

public enum FunctionKind implements TokenType {

  METHOD

}
