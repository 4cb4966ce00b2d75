package kit.text;

/** Base of StringFunctionsKt; the string functions themselves sit in StringOperations, StringChecks and StringConversions. */
public class StringFunctionsBase {}
