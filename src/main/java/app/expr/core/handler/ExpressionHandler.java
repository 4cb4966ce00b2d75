package app.expr.core.handler;

import app.expr.core.node.Expression;

import java.util.Deque;

/**
 * 表达式节点解析接口，基于词法分析
 */
public interface ExpressionHandler {
    /**
     * 下一个表达式解析
     *
     * @param expression 需要解析的表达式
     * @param position   解析位置，下标为0
     * @param stack      保存分解后的表达式
     * @return 下一个需要解析的位置
     */
    int parseNext(String expression, int position, Deque<Expression> stack);
}
