package app.expr.core.handler.impl;

import app.expr.core.handler.ExpressionHandler;
import app.expr.core.node.Expression;
import app.expr.parse.CharClass;

import java.util.Deque;

/**
 * 令牌处理抽象类
 */
public abstract class TokenHandler {

    /**
     * 会自动跳过空格字符
     *
     * @param position   位置
     * @param expression 处理的表达式
     * @return 第一个非空格字符的位置
     */
    protected int skipWhitespace(int position, String expression) {
        // The end marker must not count as whitespace; that alone stops this loop at the end of
        // the input, since there is no bounds check.
        while (CharClass.isWhitespace(charAt(position, expression))) {
            position++;
        }

        return position;
    }

    /**
     * 获取指定位置的字符，并返回；超出末尾时返回 '\u001a' 作为结束标记
     *
     * @param position   位置
     * @param expression 处理的表达式
     * @return 指定位置的字符
     */
    protected char charAt(int position, String expression) {
        // Past the end this returns a marker instead of throwing, so every scanning loop can stop
        // at end of input by character class alone.
        if (position >= expression.length()) {
            return '\u001a';
        }

        return expression.charAt(position);
    }

    /**
     * 获取标识符
     *
     * @param position   位置
     * @param expression 表达式
     * @return 标识符结束位置
     */
    protected int getIdentifier(int position, String expression) {
        char ch;
        int offset = 0;
        while (true) {
            // Only letters and digits count here, unlike IdentifierHandler, which also accepts
            // '.', '[', ']', '_' and '-'.
            ch = charAt(position + offset, expression);
            if (CharClass.isLetter(ch) || CharClass.isDigit(ch)) {
                offset++;
            } else {
                break;
            }
        }
        return position + offset;
    }

    /**
     * 返回下一个需要解析的位置；当前处理器不能处理时交给下一个处理器
     *
     * @param expression 表达式
     * @param position   位置
     * @param stack      节点处理入栈，或者出栈
     * @param next       下一个处理器
     * @return 下一个需要解析的位置
     */
    public abstract int parse(String expression, int position, Deque<Expression> stack, ExpressionHandler next);
}
