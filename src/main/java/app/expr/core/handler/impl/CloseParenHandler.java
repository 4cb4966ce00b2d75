/*
 * Closes a parenthesised group or a function call's argument list when the character is ')', and
 * otherwise delegates. It pops tokens back to the nearest opener and hands them to
 * ExpressionTreeBuilder.parse, which builds the subtree that replaces them on the stack.
 */
package app.expr.core.handler.impl;

import app.expr.core.handler.ExpressionHandler;
import app.expr.core.node.Expression;
import app.expr.core.node.impl.FunctionCall;
import app.expr.parse.ExpressionTreeBuilder;
import app.expr.core.token.FunctionKind;
import app.expr.core.token.Separator;

import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

/**
 * 右括号处理器
 */
public class CloseParenHandler extends TokenHandler {
    @Override
    public int parse(String expression, int position, Deque<Expression> stack, ExpressionHandler next) {
        if (')' != charAt(position, expression)) {
            return next.parseNext(expression, position, stack);
        }
        LinkedList<Expression> enclosed = new LinkedList<>();
        Expression poll;
        for (; ; ) {
            poll = stack.pollFirst();
            // The opener is either a FunctionCall, which FunctionHandler pushes in place of a '('
            // token, or a LEFT_PAREN token. The opener is popped but not added to enclosed.
            if (poll == null || poll.getType() == FunctionKind.METHOD || poll.getType() == Separator.LEFT_PAREN) {
                break;
            }
            // addFirst undoes the reversal from popping, so enclosed keeps source order: a + b
            // comes back as a, +, b.
            enclosed.addFirst(poll);
        }
        // The stack ran out with no opener, as in a+b), so the text before the ')' is reported.
        if (poll == null) {
            throw new IllegalArgumentException(expression.substring(0, position));
        }
        if (poll.getType() == FunctionKind.METHOD) {
            FunctionCall functionCall = ((FunctionCall) poll);
            List<Expression> params = new LinkedList<Expression>();
            LinkedList<Expression> argument = new LinkedList<>();
            // Commas split the tokens, so f(a+1, b) yields two arguments: one built from a, +, 1
            // and one from b.
            for (Expression element : enclosed) {
                if (element.getType() == Separator.COMMA) {
                    params.add(ExpressionTreeBuilder.parse(argument, expression, position));
                    argument.clear();
                } else {
                    argument.addLast(element);
                }
            }

            // The last argument has no comma after it, so it is added here. For f() nothing is
            // collected and the call gets an empty array.
            if (!argument.isEmpty()) {
                params.add(ExpressionTreeBuilder.parse(argument, expression, position));
            }

            functionCall.setArguments(params.toArray(new Expression[params.size()]));
            stack.push(functionCall);

        } else {
            // In a plain group the LEFT_PAREN is dropped, so (a+b) becomes a single subtree.
            stack.push(ExpressionTreeBuilder.parse(enclosed, expression, position));
        }
        return position + 1;
    }
}
