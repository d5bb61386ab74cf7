/*
 * Holds two optional jp3 delegates and a scope, answering position queries from the primary's S0()
 * result or a fallback, with 0 when neither applies.
 */
package unnamed

class NestedScrollState {
    var primaryDelegate: jp3? = null
    var fallbackDelegate: jp3? = null
    var scope: xv0? = null
    /**
     * The lambda reads scope each time it is invoked, so later assignments to scope are visible.
     */
    var scopeProvider = n62 { scope }

    suspend fun resolvePosition(time: Long, offsetMs: Long): ba6 {
        val target = if (primaryDelegate?.S0() == null) fallbackDelegate else primaryDelegate?.S0()
        return ba6(target?.A0(time, offsetMs)?.a ?: 0L)
    }

    suspend fun seek(time: Long): ba6 {
        return ba6(
            (primaryDelegate?.S0() ?: return ba6(0L))
                .F(time).a.toLong(),
        )
    }

    fun nestedScope(): xv0? = scopeProvider.invoke() ?: run {
        Logger2.fail("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
        null
    }
}
