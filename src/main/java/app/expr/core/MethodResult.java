/*
 * Holds a function name and its evaluated argument values, which FunctionCall fills on each
 * evaluation. toString prints the arguments through Arrays.toString, so a null array prints as
 * null.
 */
package app.expr.core;

import java.util.Arrays;

public class MethodResult {

  private String methodName;
  private Object[] args;

  public void setMethodName(String methodName) {
    this.methodName = methodName;
  }

  public Object[] getArgs() {
    return args;
  }

  public String getMethodName() {
    return methodName;
  }

  public void setArgs(Object[] args) {
    this.args = args;
  }

  @Override
  public String toString() {
    return "MethodResult{" +
        "methodName='" + methodName + '\'' +
        ", args=" + Arrays.toString(args) +
        '}';
  }
}
