/*
 * Unchecked error whose message becomes, for example, "bad,problem area:x".
 */
package parser.ast;

public class ExpressionProblemException extends RuntimeException {

    public ExpressionProblemException(String msg,String problemArea) {
        super(msg+",problem area:"+problemArea);
    }
}
