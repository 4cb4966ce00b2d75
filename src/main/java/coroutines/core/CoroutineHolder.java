/*
 * Declares a public class with no fields, constructors or methods.
 */
package coroutines.core;

public class CoroutineHolder {}
