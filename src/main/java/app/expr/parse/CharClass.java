package app.expr.parse;

/**
 * Character classes of the tokenizer. None of them accepts the end marker '\u001a'.
 */
public class CharClass {

    public static boolean isWhitespace(char c) {
        return c == ' ' || c == '\t' || c == '\n' || c == '\r';
    }

    /** ASCII letters only: '_' and digits are not letters. */
    public static boolean isLetter(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }

    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    /** The characters that start an operator: + - * / % = ! < > & | ? : */
    public static boolean isOperator(char c) {
        return "+-*/%=!<>&|?:".indexOf(c) >= 0;
    }
}
