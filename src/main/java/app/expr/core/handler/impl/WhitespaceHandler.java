/*
 * Skips any whitespace at the position, then always passes the new position on to the next
 * handler.
 */
package app.expr.core.handler.impl;

import app.expr.core.handler.ExpressionHandler;
import app.expr.core.node.Expression;

import java.util.Deque;

/**
 * 空格处理器
 */
public class WhitespaceHandler extends TokenHandler {
    @Override
    public int parse(String expression, int position, Deque<Expression> stack, ExpressionHandler next) {
        return next.parseNext(expression, skipWhitespace(position, expression), stack);
    }
}
