/*
 * Turns an expression string into a tree of Expression nodes and evaluates that tree against JSON
 * variable objects. A static chain of token handlers is built once and shared by every parser.
 * Each parse passes the string through the chain from left to right, and the handlers add tokens
 * to a deque that belongs to that parse. ExpressionTreeBuilder then turns the collected tokens
 * into a root node, which is kept as the result, and evaluate runs that root with a map of
 * variables.
 */
package app.expr.core;

import parser.ast.ExpressionParseException;
import app.expr.core.handler.ExpressionHandler;
import app.expr.core.handler.impl.CloseParenHandler;
import app.expr.core.handler.impl.CommaHandler;
import app.expr.core.handler.impl.FunctionHandler;
import app.expr.core.handler.impl.IdentifierHandler;
import app.expr.core.handler.impl.LeftParenHandler;
import app.expr.core.handler.impl.NumberHandler;
import app.expr.core.handler.impl.OperatorHandler;
import app.expr.core.handler.impl.QuotedStringHandler;
import app.expr.core.handler.impl.TokenHandler;
import app.expr.core.handler.impl.WhitespaceHandler;
import app.expr.core.node.Expression;

import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ExpressionParser {

  // 创建解析链
  private static final ExpressionHandler ruleChain;

  // 逻辑是一定的, 但是执行状态不同
  private final ExpressionHandler rule;
  // 解析状态
  private Deque<Expression> tokenStack = new LinkedList<Expression>();

  private String expression;

  private Expression result;

  static {
    // 前置加入不同的解析类为解析链
    final TokenHandler[] handlers =
        {
            new WhitespaceHandler(),
            new LeftParenHandler(),
            new CloseParenHandler(),
            new QuotedStringHandler(),
            new FunctionHandler(),
            new CommaHandler(),
            new NumberHandler(),
            new IdentifierHandler(),
            new OperatorHandler()
        };
    // The tail of the chain consumes nothing, so when no handler matches, parseNext returns start
    // unchanged and tokenize reports the character.
    ExpressionHandler chain =
    // 链尾: 不消耗任何字符
        new ExpressionHandler() {
          @Override
          public int parseNext(String expression, int start, Deque<Expression> tokenStack) {
            return start;
          }
        };
    // 从后往前包装, 每个解析类持有下一个解析节点
    for (int i = handlers.length - 1; i > -1; i--) {
      // 最终都调用parse方法
      final TokenHandler handler = handlers[i];
      // Captures the current chain as this link's successor before the next line replaces chain.
      final ExpressionHandler next = chain;
      // Wrapping from the last handler backwards makes handlers[0] the outermost link, so handlers
      // are reached in array order, and each one is given next so it can defer to the remaining
      // ones.
      chain = new ExpressionHandler() {
        @Override
        public int parseNext(String expression, int start, Deque<Expression> tokenStack) {
          return handler.parse(expression, start, tokenStack, next);
        }
      };
    }
    ruleChain = chain;
  }

  private ExpressionParser(String expression, ExpressionHandler chain) {
    this.rule = chain;
    this.expression = expression;
    // Any failure while tokenizing or building the tree reaches the caller as an
    // ExpressionParseException carrying the expression text, including the unrecognized-character
    // error.
    try {
      tokenize();
    } catch (Exception pe) {
      throw new ExpressionParseException(expression, pe);
    }
  }

  public static ExpressionParser parse(String expression) {
    return new ExpressionParser(expression, ruleChain);
  }

  private void tokenize() {
    int offset = 0;
    final int expLength = expression.length();
    // 依次进行不同的解析策略
    while (offset < expLength) {
      int curOffset = offset;
      offset = this.rule.parseNext(expression, offset, tokenStack);
      // A pass that consumes no characters means no handler recognized the text at offset. The
      // message shows the prefix before that point, and throwing also prevents an endless loop.
      if (offset == curOffset) {
        throw new IllegalArgumentException(
            "Unrecognized expression, unrecognized characters encountered during parsing:"
                + expression.substring(0, offset));
      }
    }
    // 构建执行表达式, 解析
    List<Expression> expressions = new ArrayList<Expression>();
    // Draining from the head and inserting each element at index 0 reverses the deque, so
    // head-to-tail [c, b, a] becomes the list [a, b, c].
    while (true) {
      Expression merge = tokenStack.pollFirst();
      if (merge == null) {
        break;
      }
      expressions.add(0, merge);
    }
    result = app.expr.parse.ExpressionTreeBuilder.parse(expressions, expression, offset);
    tokenStack = null;
  }

  /**
   * Stores the single object under default_key, the key FunctionCall reads to pass a context
   * object to functions.
   */
  public <T> T evaluate(JSONObject variableStructureMap) {
    Map<String, JSONObject> mapping = new HashMap<>();
    mapping.put("default_key", variableStructureMap);
    return evaluate(mapping);
  }

  public <T> T evaluate(Map<String, JSONObject> object) {
    // This cast is unchecked, so a wrong T shows up as a ClassCastException where the caller uses
    // the value.
    return (T) result.evaluate(object);
  }
}
