/*
 * Unchecked error naming the expression text that failed to parse.
 */
package parser.ast;

public class ExpressionParseException extends RuntimeException {

    public ExpressionParseException(String expr,Throwable throwable) {
        super("Unable to parse expression:"+expr,throwable);
    }
}
