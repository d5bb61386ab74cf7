package unnamed

fun LinkedEntrySet.SuspendingCursorLoop(cursor: Cursor2): Sequence<Any?> = sequence {
    val links = storage.links
    var index = storage.head
    // Int.MAX_VALUE marks the end of the chain; an empty set starts there and yields nothing.
    while (index != Int.MAX_VALUE) {
        // Each link keeps the next entry's index in the bits above bit 31.
        val nextIndex = (links[index] shr 31 and 0x7fffffffL).toInt()
        // The cursor is set before each yield so the consumer sees the current entry's index.
        cursor.position = index
        yield(storage.entries[index])
        index = nextIndex
    }
}
