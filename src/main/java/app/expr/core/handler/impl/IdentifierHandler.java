/*
 * Reads a name that starts with a letter and pushes it as a KeywordNode when Literal.fromName
 * recognises it, or else as a VariableNode. Any other first character goes to the next handler.
 */
package app.expr.core.handler.impl;

import app.expr.core.handler.ExpressionHandler;
import app.expr.core.node.Expression;
import app.expr.core.node.impl.KeywordNode;
import app.expr.core.node.impl.VariableNode;
import app.expr.parse.CharClass;
import app.expr.core.token.Literal;

import java.util.Deque;

/**
 * 标识符处理器
 */
public class IdentifierHandler extends TokenHandler {

    /**
     * 获取所有的标识符，并且将其作为关键字或变量入栈
     *
     * @param expression 表达式
     * @param position   开始位置
     * @param stack      表达式栈
     * @return 标识符结束位置
     */
    private int readIdentifier(String expression, int position, Deque<Expression> stack) {
        int offset = 0;
        char ch;
        while (true) {
            ch = charAt(position + offset, expression);
            // After the first letter, '.', '[', ']', '_' and '-' also count, so a.b[0] is one
            // name. A '-' right after a name is kept too, so x-1 is read as one identifier and
            // subtraction needs a space.
            if (CharClass.isLetter(ch) || CharClass.isDigit(ch) || '.' == ch || '[' == ch || ']' == ch || '_' == ch || '-' == ch) {
                offset++;
            } else {
                break;
            }
        }
        // The end marker from charAt stops the scan, so the substring stays within the text.
        String identifier = expression.substring(position, position + offset);
        if (Literal.fromName(identifier) != null) {
            stack.push(new KeywordNode(identifier));
        } else {
            stack.push(new VariableNode(identifier));
        }
        return position + offset;
    }

    @Override
    public int parse(String expression, int position, Deque<Expression> stack, ExpressionHandler next) {
        char ch = charAt(position, expression);
        if (!CharClass.isLetter(ch)) return next.parseNext(expression, position, stack);

        return readIdentifier(expression, position, stack);
    }
}
