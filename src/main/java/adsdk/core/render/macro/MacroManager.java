package adsdk.core.render.macro;

import app.template.macro.MacroProvider;
import parser.ast.ExpressionFactory;

/**
 * Holds the macro provider that MacroResolver asks; the expression language is the only one.
 */
public class MacroManager {

    private static final MacroManager INSTANCE = new MacroManager();

    private final MacroProvider provider = new ExpressionFactory();

    public static MacroManager getInstance() {
        return INSTANCE;
    }

    public MacroProvider getProvider() {
        return provider;
    }
}
