/*
 * Reads a number with an optional leading minus and at most one decimal point, and pushes it as a
 * NumberNode. Whether a '-' is a sign depends on the token already on top of the stack, so earlier
 * tokens must have been pushed first. Anything that is not a number goes to the next handler.
 */
package app.expr.core.handler.impl;

import app.expr.core.handler.ExpressionHandler;
import app.expr.core.node.Expression;
import app.expr.core.node.impl.FunctionCall;
import app.expr.core.node.impl.NumberNode;
import app.expr.parse.CharClass;
import app.expr.core.token.Separator;
import app.expr.core.token.SymbolType;

import java.util.Deque;

public class NumberHandler extends TokenHandler {

    /**
     * '-' 只有在栈为空或栈顶为操作符、'('、','或函数名时才视作负号
     */
    private boolean isNumberStart(String expression, int position, Deque<Expression> stack) {
        char ch = charAt(position, expression);
        if ('-' == ch) {
            // After an operand, as in 3-1, '-' is left for the operator handler. After an
            // operator, as in 2*-3, or after an opener, as in (-1) or f(1,-2), it starts a number.
            Expression top = stack.peek();
            if (top != null && !SymbolType.isSymbolType(top.getType()) && !Separator.isSeparator(top.getType())
                    && !(top instanceof FunctionCall && ((FunctionCall) top).isOpen()))
                return false;

            ch = charAt(position + 1, expression);
            // A sign must be followed directly by a digit. Both "- 3" and "-.5" throw, reporting
            // the text before the '-'.
            if (!CharClass.isDigit(ch)) {
                throw new IllegalArgumentException("Unrecognized - symbol, not a negative number or operator, problem range:" + expression.substring(0, position));
            }

            return true;
        } else {
            return CharClass.isDigit(ch);
        }
    }

    @Override
    public int parse(String expression, int position, Deque<Expression> stack, ExpressionHandler next) {
        if (!isNumberStart(expression, position, stack)) {
            return next.parseNext(expression, position, stack);
        }

        char ch;
        int offset = 0;
        // The sign is counted in offset, so numStr keeps it: -2.5 gives "-2.5".
        if (charAt(position, expression) == '-') {
            offset++;
        }

        boolean dot = false;
        while (true) {
            ch = charAt(position + offset, expression);
            // The first '.' sets dot and a second one throws, as in 1.2.3. A trailing dot is kept,
            // so "3." is pushed as "3.".
            if (CharClass.isDigit(ch) || (!dot && ch == '.')) {
                offset++;
                if (ch == '.') dot = true;
            } else if (ch == '.') {
                throw new IllegalArgumentException("Illegal negative number format, problem interval:" + expression.substring(position, position + offset));
            } else {
                break;
            }
        }

        String numStr = expression.substring(position, position + offset);
        stack.push(new NumberNode(numStr));

        return position + offset;
    }
}
