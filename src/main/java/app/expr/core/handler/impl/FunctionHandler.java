/*
 * Scans letters and digits from the position. If the scan stops on '(', it pushes a FunctionCall
 * with the scanned name; otherwise it hands off to the next handler.
 */
package app.expr.core.handler.impl;

import app.expr.core.handler.ExpressionHandler;
import app.expr.core.node.Expression;
import app.expr.core.node.impl.FunctionCall;
import app.expr.parse.CharClass;

import java.util.Deque;

/**
 * 函数处理器，标识符后紧跟( 时，视作调用函数
 */
public class FunctionHandler extends TokenHandler {
    @Override
    public int parse(String expression, int position, Deque<Expression> stack, ExpressionHandler next) {
        int offset = 0;
        for (; ; ) {
            char ch = charAt(position + offset, expression);
            if (CharClass.isLetter(ch) || CharClass.isDigit(ch)) {
                offset++;
            } else {
                if ('(' == ch) {
                    String functionName = expression.substring(position, position + offset);
                    stack.push(new FunctionCall(functionName));
                    // The '(' is consumed here and no LEFT_PAREN is pushed, so the FunctionCall
                    // itself is the opener that CloseParenHandler stops at.
                    return position + offset + 1;
                }
                // The next handler rescans from the original position, so a name followed by a
                // space before '(' is not taken as a call.
                return next.parseNext(expression, position, stack);
            }
        }

    }
}
