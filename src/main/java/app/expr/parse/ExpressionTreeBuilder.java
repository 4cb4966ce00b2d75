/*
 * Builds one expression tree from a flat list of tokens that are already nodes. parse rejects
 * separators first. foldBinaryOperators then makes one left-to-right pass per precedence level,
 * turning each operand, operator, operand run into a node from createBinaryNode. foldTernary then
 * scans from the right to build conditional nodes. Each pass returns a new deque, so the caller's
 * list is not modified. isTruthy stands apart as a helper for judging values.
 */
package app.expr.parse;

import app.expr.core.node.Expression;
import app.expr.core.node.TernaryExpression;
import app.expr.core.node.impl.AndOperator;
import app.expr.core.node.impl.BinaryNode;
import app.expr.core.node.impl.ConditionalOperator;
import app.expr.core.node.impl.DivideOperator;
import app.expr.core.node.impl.EqualsOperator;
import app.expr.core.node.impl.GreaterEqualOperator;
import app.expr.core.node.impl.GreaterThanOperator;
import app.expr.core.node.impl.LessEqualOperator;
import app.expr.core.node.impl.LessThanOperator;
import app.expr.core.node.impl.MinusOperator;
import app.expr.core.node.impl.ModuloOperator;
import app.expr.core.node.impl.MultiplyOperator;
import app.expr.core.node.impl.NotEqualOperator;
import app.expr.core.node.impl.OrOperator;
import app.expr.core.node.impl.PlusOperator;
import app.expr.core.token.Separator;
import app.expr.core.token.SymbolType;

import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ExpressionTreeBuilder {

    /**
     * Binary folding must come first so that each ternary part is already a single node. Empty
     * input, a trailing operator, or a ? with no condition leaves a count other than one and ends
     * in IllegalStateException.
     */
    public static Expression parse(List<Expression> tokens, String source, int fromIndex) {
        validateTokens(tokens, source, fromIndex);
        Deque<Expression> queue = foldTernary(foldBinaryOperators(tokens, source, fromIndex));
        if (queue.size() != 1) {
            throw new IllegalStateException();
        }
        return queue.getFirst();
    }

    private static Deque<Expression> foldBinaryOperators(List<Expression> tokens, String source, int fromIndex) {
        Deque<Expression> current = new LinkedList<>(tokens);
        // operators are folded by precedence level, from 5 down to 1
        for (int level = 5; level >= 1; level -= 1) {
            // A higher precedence value is folded in an earlier pass and so binds tighter. If *
            // has a higher level than +, a + b * c becomes a + (b * c).
            Deque<Expression> next = new LinkedList<>();
            for (Expression t : current) {
                if (next.isEmpty()) {
                    next.addLast(t);
                } else {
                    // The folded node becomes the last kept item, so a - b - c at one level folds
                    // to (a - b) - c.
                    if (SymbolType.isOperator(next.peekLast().getType())
                            && ((SymbolType) next.peekLast().getType()).getPrecedence() == level) {
                        Expression operator = next.pollLast();
                        Expression right = t;
                        Expression left = next.pollLast();
                        // Two operators in a row, such as a + * b, end here whichever of them has
                        // the higher level, because one becomes the other's left or right side.
                        if (SymbolType.isOperator(left.getType()) || SymbolType.isOperator(right.getType())) {
                            throw new IllegalArgumentException(source.substring(0, fromIndex));
                        } else {
                            next.addLast(createBinaryNode(left, operator, right));
                        }
                    } else {
                        next.addLast(t);
                    }
                }
            }
            current = next;
        }
        return current;
    }

    private static Expression createBinaryNode(Expression left, Expression operator, Expression right) {
        BinaryNode result;
        // Any other type throws UnsupportedOperationException with the type's text, including an
        // operator type with a level from 1 to 5 that has no case here.
        switch ((SymbolType) operator.getType()){
            case MULTI -> result = new MultiplyOperator();
            case DIVISION -> result = new DivideOperator();
            case MOD -> result = new ModuloOperator();
            case PLUS -> result = new PlusOperator();
            case MINUS -> result = new MinusOperator();
            case EQ -> result = new EqualsOperator();
            case NOT_EQ -> result = new NotEqualOperator();
            case GT -> result = new GreaterThanOperator();
            case LT -> result = new LessThanOperator();
            case GT_EQ -> result = new GreaterEqualOperator();
            case LT_EQ -> result = new LessEqualOperator();
            case DOUBLE_AMP -> result = new AndOperator();
            case DOUBLE_BAR -> result = new OrOperator();
            default -> throw new UnsupportedOperationException(operator.getType().toString());
        }
        result.setLeft(left);
        result.setRight(right);
        return result;
    }

    // null, false and negative numbers are falsy
    public static boolean isTruthy(Object o) {
        return !(o == null || ((o instanceof Boolean && !(Boolean) o)
                || (o instanceof Number && ((Number) o).floatValue() < 0)));
    }

    /**
     * This runs after all binary folding, so each ternary part is already a single node. The scan
     * runs from the right, so chains nest to the right: c1 ? a : c2 ? b : d becomes
     * c1 ? a : (c2 ? b : d).
     */
    private static Deque<Expression> foldTernary(Deque<Expression> current) {
        Deque<Expression> next = new LinkedList<>();
        // Each token is pushed on the front, so next always holds the already processed tail in
        // source order.
        for (Iterator<Expression> it = current.descendingIterator(); it.hasNext(); ) {
            Expression t = it.next();
            // A question mark in front means the deque starts with ?, then-part, colon, else-part.
            // The current token becomes the condition.
            if (!next.isEmpty() && next.peekFirst().getType() == SymbolType.QUESTION) {
                // For c ? a : b the deque is [?, a, :, b] when c arrives, and these four items are
                // replaced by one ConditionalOperator.
                next.pollFirst();
                Expression thenNode = next.pollFirst();
                // The input c ? a b leaves [?, a, b] and fails here, since b stands where the
                // colon must be.
                if (next.pollFirst().getType() != SymbolType.COLON) {
                    throw new IllegalStateException();
                }
                TernaryExpression conditionExpression = new ConditionalOperator();
                conditionExpression.setCondition(t);
                conditionExpression.setThen(thenNode);
                conditionExpression.setElse(next.pollFirst());
                // Pushed back on the front, the new node can serve as the then or else part of a ?
                // further to the left.
                next.addFirst(conditionExpression);
            } else {
                next.addFirst(t);
            }
        }
        return next;
    }

    /**
     * The error message is the first fromIndex characters of source.
     */
    private static void validateTokens(List<Expression> tokens, String source, int fromIndex) {
        for (Expression t : tokens) {
            if (Separator.isSeparator(t.getType())) {
                throw new IllegalArgumentException(source.substring(0, fromIndex));
            }
        }
    }

}
