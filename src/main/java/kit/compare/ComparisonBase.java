package kit.compare;

/** Base of ComparisonUtils; the comparison itself sits in ComparisonOperations. */
public class ComparisonBase {}
