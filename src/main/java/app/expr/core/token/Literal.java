/*
 * Keyword literal kinds, looked up by name.
 */
package app.expr.core.token;

import java.util.HashMap;
import java.util.Map;

public enum Literal implements TokenType{

  TRUE,
  FALSE,
  NULL

  ;

  private final static Map<String, Literal> byName;

  static {
    byName = new HashMap<>(128);
    for (Literal literal : Literal.values()) {
      byName.put(literal.name().toLowerCase(), literal);
    }
  }

  /**
   * The lookup ignores case, so True gives TRUE, and an unknown name gives null.
   */
  public static Literal fromName(String name) {
    return byName.get(name.toLowerCase());
  }
}
