/*
 * Awaits the source; every kind value takes the same branch.
 */
package unnamed

private class RunAwaitJob(
    private val source: RunSource,
    private val kind: Int,
) {
    suspend fun run() {
        when (kind) {
            else -> source.await()
        }
    }
}
