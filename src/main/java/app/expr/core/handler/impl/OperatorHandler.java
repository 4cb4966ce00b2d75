/*
 * Turns operator characters into TokenNode symbols. It prefers a two-character symbol known to
 * SymbolType and falls back to the single character.
 */
package app.expr.core.handler.impl;

import app.expr.core.handler.ExpressionHandler;
import app.expr.core.node.Expression;
import app.expr.core.node.impl.TokenNode;
import app.expr.parse.CharClass;
import app.expr.core.token.SymbolType;

import java.util.Deque;

/**
 * 操作符处理器，优先匹配两个字符的操作符
 */
public class OperatorHandler extends TokenHandler {
    /**
     * 允许扫描的长度
     */
    private static final int MAX_SCAN_LENGTH = 2;

    @Override
    public int parse(String expression, int position, Deque<Expression> stack, ExpressionHandler next) {
        if (!CharClass.isOperator(charAt(position, expression))) {
            return next.parseNext(expression, position, stack);
        }
        char[] chars = new char[MAX_SCAN_LENGTH];
        chars[0] = charAt(position, expression);
        chars[1] = charAt(position + 1, expression);
        String op = new String(chars);
        // When the pair names a symbol, two positions are consumed. Otherwise only the first
        // character is looked up, and one position is consumed.
        if (SymbolType.fromSymbol(op) != null) {
            SymbolType symbolType = SymbolType.fromSymbol(op);
            stack.push(new TokenNode(symbolType));
            return position + MAX_SCAN_LENGTH;
        } else {
            op = String.valueOf(charAt(position, expression));
            // A character that CharClass.isOperator accepts but that SymbolType does not know on
            // its own throws, reporting the text before it.
            if (SymbolType.fromSymbol(op) == null) {
                throw new IllegalArgumentException("Unrecognized:" + op + "examine:" + expression.substring(0, position));
            }

            SymbolType symbolType = SymbolType.fromSymbol(op);
            stack.push(new TokenNode(symbolType));
            return position + MAX_SCAN_LENGTH - 1;
        }

    }
}
