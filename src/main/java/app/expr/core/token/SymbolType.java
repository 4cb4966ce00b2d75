package app.expr.core.token;

import java.util.HashMap;
import java.util.Map;

/**
 * Operator tokens with their binding strength: a higher precedence folds first. ? and : have
 * precedence 0, so the binary folding never takes them; the ternary pass does.
 */
public enum SymbolType implements TokenType {

  MULTI("*", 5),
  DIVISION("/", 5),
  MOD("%", 5),
  PLUS("+", 4),
  MINUS("-", 4),
  EQ("==", 3),
  NOT_EQ("!=", 3),
  GT(">", 3),
  LT("<", 3),
  GT_EQ(">=", 3),
  LT_EQ("<=", 3),
  DOUBLE_AMP("&&", 2),
  DOUBLE_BAR("||", 1),
  QUESTION("?", 0),
  COLON(":", 0),

  ;

  private final String symbol;
  private final int precedence;
  private final static Map<String, SymbolType> bySymbol = new HashMap<>();

  static {
    for (SymbolType value : values()) {
      bySymbol.put(value.symbol, value);
    }
  }

  SymbolType(String symbol, int precedence) {
    this.symbol = symbol;
    this.precedence = precedence;
  }

  /** Unknown symbols give null. */
  public static SymbolType fromSymbol(String symbol) {
    return bySymbol.get(symbol);
  }

  public static boolean isSymbolType(TokenType tokenType) {
    return tokenType instanceof SymbolType;
  }

  /** True for the binary operators, the ones the folding passes combine with two operands. */
  public static boolean isOperator(TokenType tokenType) {
    return tokenType instanceof SymbolType && ((SymbolType) tokenType).precedence > 0;
  }

  public String getSymbol() {
    return symbol;
  }

  public int getPrecedence() {
    return precedence;
  }
}
