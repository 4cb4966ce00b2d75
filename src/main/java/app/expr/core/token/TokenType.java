/*
 * Marker interface shared by the token-kind enums. It declares no methods.
 */
package app.expr.core.token;

public interface TokenType {

}
