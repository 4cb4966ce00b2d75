/*
 * Pushes a COMMA separator token for ',' and otherwise delegates. CloseParenHandler later uses
 * these tokens to split a call's arguments.
 */
package app.expr.core.handler.impl;

import app.expr.core.handler.ExpressionHandler;
import app.expr.core.node.Expression;
import app.expr.core.node.impl.TokenExpression;
import app.expr.core.token.Separator;

import java.util.Deque;

public class CommaHandler extends TokenHandler {
    @Override
    public int parse(String expression, int position, Deque<Expression> stack, ExpressionHandler next) {
        if (',' != charAt(position, expression)) {
            return next.parseNext(expression, position, stack);
        }
        stack.push(new TokenExpression(Separator.COMMA));
        return position + 1;
    }
}
