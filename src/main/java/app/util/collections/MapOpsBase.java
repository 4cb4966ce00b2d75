package app.util.collections;

/** Base of MapOpsKt; conversion sits in MapConversions and sizing in MapSizing. */
public class MapOpsBase {}
