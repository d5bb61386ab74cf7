/*
 * Runs three session operations of the domestic membership flow against a DomesticMemberService:
 * refreshing the token, checking a pending payment and logging in through WeChat. Each method
 * first awaits the service's refreshChannel and then runs its body under loadLock, so these
 * operations do not overlap with one another. On their working paths they set isOperating in
 * state, call the service's API or helpers, and clear the flag in a finally block, whether the
 * block returns, fails or throws. Results come back as Booleans, while errors are recorded in
 * state through setFailure or markPending.
 */
package unnamed

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock

class DomesticMemberLoginCoroutine(
    val presenter: DomesticMemberService,
) {

    suspend fun refreshSession(): Boolean {
        presenter.refreshChannel.await()
        return presenter.loadLock.withLock {
            val token = presenter.store.token()
            // 没有 Token 时无需请求，直接视为成功
            if (token.isEmpty()) return@withLock true
            // Clearing the error here keeps a failure from an earlier call from showing while this
            // request runs.
            presenter.state.update { it.copy(isOperating = true, error = null) }
            try {
                presenter.api.refreshToken(token)
                presenter.store.clear()
                // The state is rebuilt from defaults with only the loaded plans kept, so the
                // account, the records and any error from before are dropped.
                presenter.state.value = DomesticMembershipState(plans = presenter.state.value.plans)
                true
            } catch (e: DomesticAuthException) {
                // 只记录失败状态，不清 Token
                presenter.setFailure(e.error)
                false
            } finally {
                // This also runs after the rebuild above, so the fresh state still ends with
                // isOperating set to false.
                presenter.state.update { it.copy(isOperating = false) }
            }
        }
    }

    suspend fun checkPaymentResult(): Boolean {
        presenter.refreshChannel.await()
        return presenter.loadLock.withLock {
            val token = presenter.store.token()
            val orderId = presenter.store.pendingOrderId()
            // Verification needs both a token and a stored order id; if either is missing, no
            // request is made.
            if (token.isEmpty() || orderId.isNullOrEmpty()) {
                // Token 丢失但本地仍有单据时清除本地数据
                if (token.isEmpty() && !orderId.isNullOrEmpty()) {
                    presenter.store.clear()
                }
                // Account and records survive only while a token exists, and records never become
                // null. For example, a token with no order and null records gives an empty list.
                presenter.state.update { current ->
                    current.copy(
                        accountInitialized = true,
                        account = if (token.isNotEmpty()) current.account else null,
                        purchaseRecords = (if (token.isNotEmpty()) current.purchaseRecords else null) ?: emptyList(),
                        purchaseStatus = PaymentStatus.IDLE,
                        error = null,
                    )
                }
                // This path returns before isOperating is set, so the finally block below is not
                // involved.
                return@withLock false
            }
            VendorSettingsHelper.logInfo("DomesticMemberService", "checkPaymentResult: started")
            presenter.state.update {
                it.copy(
                    isOperating = true,
                    purchaseStatus = PaymentStatus.VERIFYING,
                    error = null,
                )
            }
            try {
                // The Boolean from completePayment becomes the result of the whole locked block.
                presenter.completePayment(token, orderId)
            } catch (e: DomesticAuthException) {
                // Only an expired session counts as a failure; any other auth error leaves the
                // order marked pending so a later check can retry it.
                if (e.error == PaymentErrorType.SESSION_EXPIRED) {
                    presenter.setFailure(e.error)
                } else {
                    presenter.markPending()
                }
                false
            } finally {
                presenter.state.update { it.copy(isOperating = false) }
            }
        }
    }

    suspend fun login(): Boolean {
        presenter.refreshChannel.await()
        return presenter.loadLock.withLock {
            VendorSettingsHelper.logInfo("DomesticMemberService", "login: request, alreadyLoggedIn=${presenter.state.value.hasAccount}")
            // An existing account returns true at once, before the WeChat install check.
            if (presenter.state.value.hasAccount) {
                return@withLock true
            }
            presenter.state.update { it.copy(isOperating = true, error = null) }
            try {
                if (!presenter.wechat.sdk().isWXAppInstalled) {
                    presenter.setFailure(PaymentErrorType.WECHAT_NOT_INSTALLED)
                    VendorSettingsHelper.logWarn("DomesticMemberService", "login: rejected, reason=wechat_not_installed")
                    // Returning from inside the try still runs the finally block, so isOperating
                    // is cleared.
                    return@withLock false
                }
                val success = presenter.loginWithCode()
                VendorSettingsHelper.logInfo("DomesticMemberService", "login: completed, success=$success")
                success
            } finally {
                presenter.state.update { it.copy(isOperating = false) }
            }
        }
    }
}
