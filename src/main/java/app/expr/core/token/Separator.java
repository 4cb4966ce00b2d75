/*
 * Bracket, parenthesis and comma token kinds, each paired with its one-character symbol.
 */
package app.expr.core.token;

import java.util.HashMap;
import java.util.Map;

public enum Separator implements TokenType {

  LEFT_PAREN("("),

  RIGHT_PAREN(")"),

  LEFT_BRACKET("["),

  RIGHT_BRACKET("]"),

  COMMA(","),

  ;

  private final String symbol;
  private final static Map<String, Separator> bySymbol = new HashMap<>(128);
  static {
    for (Separator value : bySymbol.values()){
      bySymbol.put(value.getSymbol(),value);
    }
  }

  Separator(String symbol) {
    this.symbol = symbol;
  }

  /**
   * Matches by type alone, so a TokenExpression's type passes this check.
   */
  public static boolean isSeparator(TokenType tokenType){
    return tokenType instanceof Separator;
  }

  public String getSymbol() {
    return symbol;
  }
}
