package unnamed

/**
 * Caches the last line offset measurement taken from a [LayoutSource].
 *
 * The cache key is the offset multiplied by four plus a value from 0 to 3 that
 * tells which of the two measurements was taken and whether the offset sits on
 * the start or end of its line.
 *
 * When built from a suspend callback instead, [accumulate] adds the callback's
 * results to [cachedValue].
 */
class LineOffsetCache {
    var cacheKey: Int
    var cachedValue = 0f
    val source: Any

    constructor(source: LayoutSource) {
        this.source = source
        // -1 never matches a key from a non-negative offset, so the first lookup always measures.
        cacheKey = -1
    }

    constructor(cacheKey: Int, source: suspend (Float) -> Float) {
        this.cacheKey = cacheKey
        this.source = source
    }

    /**
     * Measures the offset for a given line, using the cache when possible.
     * The result is stored in the cache only when [isStart] is true.
     */
    fun measureOffset(
        line: Int,
        coerceInVisibleBounds: Boolean,
        isStart: Boolean,
        horizontal: Boolean
    ): Float {
        // Fails if this instance was built from the suspend callback.
        val layoutSource = source as LayoutSource
        val limit = coerceInVisibleBounds && layoutSource.layout.let { layout ->
            val lineIndex = lineForOffset(layout, line, coerceInVisibleBounds)
            line == layout.getLineStart(lineIndex) || line == layoutSource.lineEnd(lineIndex)
        }

        // Low two bits: 0/1 horizontal, 2/3 vertical; 0 and 2 mean the offset lies on a line
        // boundary. Offset 5, horizontal, on a boundary gives 5*4+0 = 20.
        val key = (line shl 2) or
            (if (horizontal) {
                if (limit) 0 else 1
            } else {
                if (limit) 2 else 3
            })

        // The key already encodes direction and boundary, so a hit means the same measurement was
        // stored before.
        if (key == cacheKey) return cachedValue

        val value = if (horizontal) {
            layoutSource.getLineLeft(line, coerceInVisibleBounds)
        } else {
            layoutSource.getLineTop(line, coerceInVisibleBounds)
        }

        // Only start measurements replace the cache, so an end lookup never evicts the start
        // value.
        if (isStart) {
            cacheKey = key
            cachedValue = value
        }
        return value
    }

    /**
     * Adds the callback's result for [value] to the cached value.
     */
    suspend fun accumulate(value: Float) {
        // Fails with a cast error if this instance was built from a LayoutSource.
        val delta = (source as suspend (Float) -> Float).invoke(value)
        cachedValue += delta
    }
}
