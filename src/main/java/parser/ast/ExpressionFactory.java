/*
 * Turns a macro key into a value by parsing the key as an expression and evaluating it against
 * JSON data. Strings pass through unchanged. A MethodResult is run through FunctionRegistry. Every
 * other result is turned into text with String.valueOf.
 */
package parser.ast;

import app.template.macro.MacroProvider;
import app.expr.core.ExpressionParser;
import app.expr.core.MethodResult;

import org.json.JSONObject;

public class ExpressionFactory implements MacroProvider {

    @Override
    public MacroProvider.MacroValue findMacro(String key) {
        return ExpressionFactory.ExpressionEvaluator.create(key);
    }

    static class ExpressionEvaluator implements MacroProvider.MacroValue {

        private String source;
        private ExpressionParser parsed;

        private ExpressionEvaluator(String source){
            this.source = source;
            // The parse happens once, at lookup, and each later evaluate reuses it.
            this.parsed = ExpressionParser.parse(source);
        }

        public static ExpressionFactory.ExpressionEvaluator create(String source){
            return new ExpressionFactory.ExpressionEvaluator(source);
        }

        @Override
        public Object evaluate(JSONObject data) {
            // unparsable source is returned as plain text
            if (parsed == null){
                return source;
            }
            Object result = parsed.evaluate(data);
            if (result instanceof String) {
                return result;
            }
            if (result instanceof MethodResult) {
                // An unknown function name gives null here, which String.valueOf turns into
                // "null". An isDigit call on "12" gives Boolean true, which becomes "true".
                Object methodVal = FunctionRegistry.evaluateCall((MethodResult) result);
                return String.valueOf(methodVal);
            }
            return String.valueOf(result);
        }
    }
}
