package parser.ast;

import org.json.JSONObject;

public class ExistFunction implements ExpressionFunction {

    /**
     * True when the first arg is present: not null, not JSON null and not empty text. No args
     * gives false.
     */
    @Override
    public Object evaluate(JSONObject data, Object[] args) {
        if (args == null || args.length == 0) {
            return false;
        }
        Object value = args[0];
        return value != null && value != JSONObject.NULL && !"".equals(value);
    }
}
