/*
 * Walks the backing set's metadata, one 64-bit word per group of eight slots, and for each slot
 * whose metadata byte is below 128 records the slot index in writer and sends its element
 * downstream.
 */
package unnamed

private suspend fun ElementSetView<Any>.iterateElements(writer: IndexCursor, downstream: ElementSink<in Any?>) {
    val map = this
    val metadata = map.backing.metadata
    // The last metadata word is never read, so fewer than two words means nothing is emitted.
    val maxIndex = metadata.size - 2
    if (maxIndex < 0) return
    
    for (slotIndex in 0..maxIndex) {
        val metaWord = metadata[slotIndex]
        
        val notEmptyMask = (metaWord.inv() shl 7) and metaWord and -9187201950435737472L
        
        if (notEmptyMask != -9187201950435737472L) {
            // the last group only holds 7 slots
            val shift = (slotIndex - maxIndex).inv() ushr 31
            // shift is 1 only when slotIndex equals maxIndex, since inv of 0 is -1, giving 7 bytes
            // there and 8 elsewhere.
            val bitsToCheck = 8 - shift
            
            var word = metaWord
            val matchMask = 0xFFL
            
            for (bitIndex in 0 until bitsToCheck) {
                // Infix and binds tighter than <, so this tests whether the low byte of word is
                // below 128.
                if (word and matchMask < 128L) {
                    // Eight slots per word: group 2, byte 3 gives entry 19.
                    val entryIndex = (slotIndex shl 3) + bitIndex
                    val key = map.backing.elements[entryIndex]
                    
                    writer.current = entryIndex
                    downstream.put(key)
                }
                
                word = word shr 8
            }
            
            if (bitsToCheck != 8) return
        }
        
        if (slotIndex == maxIndex) return
    }
}
