/*
 * Reads a single-quoted text and pushes its contents, without the quotes, as a StringLiteral. Any
 * other character goes to the next handler.
 */
package app.expr.core.handler.impl;

import parser.ast.ExpressionProblemException;
import app.expr.core.handler.ExpressionHandler;
import app.expr.core.node.Expression;
import app.expr.core.node.impl.StringLiteral;

import java.util.Deque;

/**
 * 文本匹配处理器
 */
public class QuotedStringHandler extends TokenHandler {
    @Override
    public int parse(String expression, int position, Deque<Expression> stack, ExpressionHandler next) {
        if ('\'' != charAt(position, expression)) {
            return next.parseNext(expression, position, stack);
        }
        position++;
        int start = position;
        // There is no escape handling. The next quote always closes the text, so 'it''s' becomes
        // two adjacent literals.
        for (int length = expression.length(); position < length && charAt(position, expression) != '\''; position++) {
        }
        // If the end was reached first, the quote was never closed, and the error shows the text
        // from the opening quote.
        if (charAt(position, expression) != '\'') {
            throw new ExpressionProblemException("String expression not surrounded by '", expression.substring(start - 1));
        }
        String stringValue = expression.substring(start, position);
        stack.push(new StringLiteral(stringValue));
        return position + 1;
    }
}
