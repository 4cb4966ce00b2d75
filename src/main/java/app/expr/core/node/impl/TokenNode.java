/*
 * Node that wraps a bare SymbolType token and reports that symbol as both its text and its type;
 * it has no value.
 */
package app.expr.core.node.impl;

import app.expr.core.node.Expression;
import app.expr.core.token.SymbolType;
import app.expr.core.token.TokenType;

import java.util.Map;

import org.json.JSONObject;

public class TokenNode implements Expression {

    private final SymbolType token;


    public TokenNode(SymbolType token) {
        this.token = token;
    }


    @Override
    public String describe() {
        return token.getSymbol();
    }


    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        // Symbol tokens carry no value, so any attempt to evaluate one throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();

    }


    @Override
    public String toString() {
        return describe();
    }


    @Override
    public TokenType getType() {
        // The SymbolType itself is returned as the TokenType, whereas the value nodes report a
        // ValueType.
        return token;
    }


}
