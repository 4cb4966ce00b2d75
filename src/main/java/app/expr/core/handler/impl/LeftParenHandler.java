package app.expr.core.handler.impl;

import app.expr.core.handler.ExpressionHandler;
import app.expr.core.node.Expression;
import app.expr.core.node.impl.TokenExpression;
import app.expr.core.token.Separator;

import java.util.Deque;

/**
 * 左括号处理器
 */
public class LeftParenHandler extends TokenHandler {
    @Override
    public int parse(String expression, int position, Deque<Expression> stack, ExpressionHandler next) {
        if ('(' != charAt(position, expression)) {
            return next.parseNext(expression, position, stack);
        }
        // Grouping marker. CloseParenHandler pops back to it and replaces the enclosed tokens with
        // one parsed node.
        stack.push(new TokenExpression(Separator.LEFT_PAREN));
        return position + 1;
    }
}
