/*
 * Node for a function call by name. On each evaluation it evaluates the argument expressions,
 * records them in a MethodResult, and calls the function that FunctionRegistry finds for the name.
 */
package app.expr.core.node.impl;

import parser.ast.FunctionRegistry;
import app.expr.core.MethodResult;
import app.expr.core.node.Expression;
import app.expr.core.token.FunctionKind;
import app.expr.core.token.TokenType;

import java.util.Map;

import org.json.JSONObject;

/**
 * 方法调用
 */
public class FunctionCall implements Expression {

  /**
   * args value
   */
  private MethodResult result;

  /**
   * arg expression
   */
  private Expression[] arguments;

  private String methodName;

  public FunctionCall(String methodName) {
    this.methodName = methodName;
  }

  public void setArguments(Expression[] arguments) {
    this.arguments = arguments;
  }

  /** True until the closing ')' has set the arguments. */
  public boolean isOpen() {
    return arguments == null;
  }

  /**
   * Joins the argument descriptions with commas, so a call named max with an empty argument array
   * describes as max().
   */
  @Override
  public String describe() {
    StringBuilder st = new StringBuilder();
    st.append(this.methodName).append("(");
    if (this.arguments != null && this.arguments.length > 0) {
      for (int i = 0; i < this.arguments.length; i++) {
        st.append(i > 0 ? "," : "").append(this.arguments[i].describe());
      }
    }
    st.append(")");
    return st.toString();
  }

  @Override
  public Object evaluate(
      Map<String, JSONObject> variableStructureMap) {
    this.result = new MethodResult();
    result.setMethodName(this.methodName);
    // Needs the arguments to be set first. A null argument slot is left null instead of being
    // evaluated.
    Object[] callArgs = new Object[this.arguments.length];
    for (int i = 0; i < this.arguments.length; i++) {
      if (this.arguments[i] != null) {
        callArgs[i] = this.arguments[i].evaluate(variableStructureMap);
      }
    }
    this.result.setArgs(callArgs);
    // The function gets the object stored under default_key, which
    // ExpressionParser.evaluate(JSONObject) sets. A map without that key yields null there.
    return FunctionRegistry.getFunction(this.methodName)
        .evaluate(variableStructureMap.get("default_key"), callArgs);
  }

  @Override
  public TokenType getType() {
    return FunctionKind.METHOD;
  }
}
