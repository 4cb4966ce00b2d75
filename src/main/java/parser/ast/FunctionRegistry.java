/*
 * Maps function names to ExpressionFunction objects and runs a parsed call with its arguments.
 */
package parser.ast;

import app.expr.core.MethodResult;

import android.text.TextUtils;

public class FunctionRegistry {

    public static ExpressionFunction getFunction(String name){
        if (TextUtils.isEmpty(name)){
            return null;
        }
        // Names are matched exactly and a new instance is made for each lookup. Unmatched names
        // give null.
        switch (name){
            case "exist":
                return new ExistFunction();
            case "find":
                return new FindFunction();
            case "translate":
                return new TranslateFunction();
            case "isDigit":
                return new IsDigitFunction();
        }
        return null;
    }

    public static Object evaluateCall(MethodResult call) {
        if (call == null) {
            return null;
        }
        ExpressionFunction func = FunctionRegistry.getFunction(call.getMethodName());
        if (func == null) {
            return null;
        }
        // data is passed as null on this path, so TranslateFunction called from here returns its
        // default value.
        return func.evaluate(null,call.getArgs());
    }
}
