/*
 * End-to-end tests of the expression language. ExpressionParser.parse builds an expression, and
 * evaluate runs it against a JSONObject of variables. MacroResolver fills "${...}" parts of text
 * the same way. The cases cover precedence, numeric promotion, nulls, unary minus, nested
 * ternaries, built-in functions and parse failures.
 */
package app.expr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.expr.core.ExpressionParser;
import app.template.macro.MacroResolver;
import org.json.JSONObject;
import org.junit.Test;
import parser.ast.ExpressionParseException;
import parser.ast.ExpressionProblemException;

public class ExpressionLanguageTest {

    private static Object eval(String expression, String json) throws Exception {
        return ExpressionParser.parse(expression).evaluate(new JSONObject(json));
    }

    @Test
    public void evaluatesArithmeticTextComparisonLogicAndTernary() throws Exception {
        assertEquals(7, eval("1 + 2 * 3", "{}"));
        assertEquals("Hi Bob", eval("'Hi ' + name", "{\"name\":\"Bob\"}"));
        assertEquals(true, eval("user.age >= 18 && items[1] == 6", "{\"user\":{\"age\":20},\"items\":[5,6]}"));
        assertEquals(true, eval("s != 'x' || a < 1", "{\"s\":\"x\",\"a\":0}"));
        assertEquals("pass", eval("score > 60 ? 'pass' : 'fail'", "{\"score\":75}"));
        assertEquals(Boolean.TRUE, eval("TRUE", "{}"));
    }

    @Test
    public void callsFunctions() throws Exception {
        // find reads p as JSON text and looks up key k, giving its third argument when the key is
        // absent. translate looks the key up under i18n for the given language and falls back to
        // its third argument, as the 'fr' case shows.
        assertEquals("v", eval("find(p, 'k', 'none')", "{\"p\":\"{\\\"k\\\":\\\"v\\\"}\"}"));
        assertEquals("Hello", eval("translate('hi', 'en', 'x')", "{\"i18n\":{\"en\":{\"hi\":\"Hello\"}}}"));
        assertEquals("x", eval("translate('hi', 'fr', 'x')", "{\"i18n\":{\"en\":{\"hi\":\"Hello\"}}}"));
        assertEquals(false, eval("isDigit('1a')", "{}"));
        assertEquals(true, eval("exist(name)", "{\"name\":\"a\"}"));
        assertEquals(false, eval("exist(missing)", "{}"));
    }

    @Test
    public void resolvesMacros() {
        assertEquals("10", MacroResolver.resolve("${price * 2}", new JSONObject(java.util.Map.of("price", 5))));
        assertEquals("plain", MacroResolver.resolve("plain", new JSONObject()));
        // An unknown variable such as p here, or an empty "${}", leaves the text as written.
        assertEquals("Total ${p}", MacroResolver.resolve("Total ${p}", new JSONObject()));
        assertEquals("${}", MacroResolver.resolve("${}", new JSONObject()));
    }

    @Test
    public void precedenceFoldsHigherLevelsFirstAndLeftToRight() throws Exception {
        assertEquals(9, eval("(1 + 2) * 3", "{}"));
        assertEquals(5, eval("10 - 2 - 3", "{}"));
        assertEquals(1, eval("7 % 3", "{}"));
        assertEquals(true, eval("true || false && false", "{}"));
        assertEquals(true, eval("1 + 1 == 2 && 3 > 2", "{}"));
    }

    @Test
    public void promotesLikeJava() throws Exception {
        // Results follow Java's rules. int / int truncates, so 7 / 2 is 3. A decimal literal makes
        // the sum a Float. A literal or variable beyond the int range makes a Long. Integer
        // division or remainder by zero throws, while 1.0 / 0 gives Float infinity.
        assertEquals(3, eval("7 / 2", "{}"));
        assertEquals(2.5f, eval("1.5 + 1", "{}"));
        assertEquals(3000000001L, eval("3000000000 + 1", "{}"));
        assertEquals((Object) 6000000000L, eval("a * 2", "{\"a\":3000000000}"));
        assertEquals(Float.POSITIVE_INFINITY, eval("1.0 / 0", "{}"));
        assertThrows(ArithmeticException.class, () -> eval("1 / 0", "{}"));
        assertThrows(ArithmeticException.class, () -> eval("1 % 0", "{}"));
    }

    @Test
    public void unknownVariableIsNullAndPropagates() throws Exception {
        // A missing variable evaluates to null, arithmetic with it stays null, and comparing it
        // with != null yields false.
        assertNull(eval("missing", "{}"));
        assertNull(eval("missing + 1", "{}"));
        assertEquals(false, eval("missing != null", "{}"));
    }

    @Test
    public void readsMinusAsSignAfterOpeners() throws Exception {
        // A minus at the start, after "(", after a comma, or after "?" or ":" is read as a sign.
        // After ")" it is subtraction, so "(4) - 2" is 2.
        assertEquals(-1, eval("(-1)", "{}"));
        assertEquals(-2, eval("-3 + 1", "{}"));
        assertEquals(true, eval("isDigit(-1)", "{}"));
        assertEquals("none", eval("find(p, -2, 'none')", "{\"p\":\"{}\"}"));
        assertEquals(2, eval("(4) - 2", "{}"));
        assertEquals(-1, eval("c ? -1 : -2", "{\"c\":true}"));
    }

    @Test
    public void nestedTernariesNestToTheRight() throws Exception {
        // The part after ":" takes the whole following ternary. So s = 70 fails >= 90, goes on to
        // test >= 60, and gives 'B'.
        String grade = "s >= 90 ? 'A' : s >= 60 ? 'B' : 'C'";
        assertEquals("A", eval(grade, "{\"s\":95}"));
        assertEquals("B", eval(grade, "{\"s\":70}"));
        assertEquals("C", eval(grade, "{\"s\":10}"));
        assertEquals("y", eval("a ? b ? 'x' : 'y' : 'z'", "{\"a\":true,\"b\":false}"));
    }

    @Test
    public void parseErrorsAreWrapped() {
        // An unterminated string surfaces as ExpressionParseException with an
        // ExpressionProblemException as its cause. A missing operand, an unknown character and an
        // unclosed parenthesis also end in ExpressionParseException.
        ExpressionParseException e = assertThrows(ExpressionParseException.class, () -> ExpressionParser.parse("'abc"));
        assertTrue(e.getCause() instanceof ExpressionProblemException);
        assertThrows(ExpressionParseException.class, () -> ExpressionParser.parse("1 +"));
        assertThrows(ExpressionParseException.class, () -> ExpressionParser.parse("1 # 2"));
        assertThrows(ExpressionParseException.class, () -> ExpressionParser.parse("(1 + 2"));
    }
}
