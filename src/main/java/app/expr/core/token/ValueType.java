/*
 * Kinds of value that nodes report, such as OPERATOR_RESULT and STRING.
 */
package app.expr.core.token;

public enum ValueType implements TokenType{

  OPERATOR_RESULT,

  BRACKET,

  VARIABLE,

  PROPERTY,

  METHOD,

  STRING,

  NUMBER,

  TYPE,

  TYPE_ENUM,

  ENUM,

  CONSTANT
}
