package examples;

import app.expr.core.ExpressionParser;
import app.template.macro.MacroResolver;
import org.json.JSONObject;

/**
 * Evaluates an expression against JSON variables and prints the result:
 * {@code ExprExample "score > 60 ? 'pass' : 'fail'" '{"score":75}'}. A text of the form ${…} is
 * resolved as a macro instead.
 */
public class ExprExample {
    public static void main(String[] args) throws Exception {
        String expression = args[0];
        JSONObject variables = new JSONObject(args.length > 1 ? args[1] : "{}");
        if (expression.startsWith("${")) {
            System.out.println(MacroResolver.resolve(expression, variables));
        } else {
            System.out.println(ExpressionParser.parse(expression).<Object>evaluate(variables));
        }
    }
}
