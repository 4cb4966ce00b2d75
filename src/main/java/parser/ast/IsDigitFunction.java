/*
 * Reports whether the first argument parses as a double.
 */
package parser.ast;

import org.json.JSONObject;

public class IsDigitFunction implements ExpressionFunction{

    @Override
    public Object evaluate(JSONObject data, Object[] args) {
        return isNumeric(data, args);
    }

    public Boolean isNumeric(JSONObject data, Object[] args){
        // A null or empty args array gives false. Arguments after the first are ignored.
        if (args!=null && args.length>0){
            try{
                // A null argument becomes "null" and gives false. Double.parseDouble accepts
                // values such as "1e3", " 12 ", "NaN" and "Infinity".
                String value = String.valueOf(args[0]);
                Double.parseDouble(value);
            }catch (NumberFormatException exception){
                return false;
            }
            return true;
        }
        return false;
    }
}
