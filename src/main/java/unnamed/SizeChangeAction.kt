package unnamed

// Packs both floats into one Long, the first in the high 32 bits.
suspend fun SizeChangeTarget.applySizeChange(width: Float, height: Float) {
    val animated = this.animator
    animateSize(
        animated,
        ((width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)),
    )
}
