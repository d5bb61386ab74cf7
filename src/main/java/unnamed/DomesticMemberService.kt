/*
 * Keeps one membership state for the UI, built from a token and member snapshot in the account
 * store and from remote calls. On construction it loads the cached snapshot on an IO scope and
 * then completes a deferred signal, which member and record refreshes wait on before writing
 * state. Each refresh runs under its own mutex and reads the token before and after its network
 * call, dropping the result when the token changed in between. A purchase passes pending-order,
 * plan, WeChat and login checks, then creates an order, saves its trade number as pending and
 * hands it to WeChat pay. Server polling then settles success or failure, and every outcome lands
 * in the single state flow that memberFlow exposes and vipFlow derives from.
 */
package unnamed

import com.zenratia.irecordscreen.membership.DomesticMemberInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

class DomesticMemberService(
  private val remoteApi: RemoteApi,
  private val wechat: WeChatAuthManager,
  private val store: AccountStore,
  private val config: AppConfig
) {

  var started = false

  private val loadLock = Mutex()
  private val memberLock = Mutex()
  private val plansLock = Mutex()
  private val recordsLock = Mutex()
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
  private val lock = Any()

  /**
   * Every method changes this through update, so concurrent edits to different fields compose
   * instead of one whole copy overwriting another.
   */
  private val state = MutableStateFlow(DomesticMembershipState())
  // Completed once the cached state has been loaded; member and record refreshes wait for it.
  private val signal = CompletableDeferred<Unit>()
  val memberFlow: StateFlow<DomesticMembershipState> = state.asStateFlow()

  /**
   * Recomputed whenever the member state or the config overrides emit, with equal consecutive
   * values dropped. Eager sharing with a computed initial value means a value is readable before
   * anyone collects.
   */
  val vipFlow: StateFlow<Boolean> = combine(memberFlow, config.overrides, ::resolveVip)
      .distinctUntilChanged()
      .stateIn(scope, SharingStarted.Eagerly, resolveVip(memberFlow.value, config.overrides.value))

  /**
   * The signal completes only after loadCachedState returns, so a refresh started earlier blocks
   * in await rather than having its newer result overwritten by the cached snapshot.
   */
  init {
      scope.launch {
          loadCachedState()
          signal.complete(Unit)
      }
  }

  private fun resolveVip(state: DomesticMembershipState, overrides: DeveloperOverrides): Boolean =
      hasActiveVip(state)

  companion object {

      // Active means an account exists, isVip is set, and there is either no expiry or one at or
      // after the current epoch second. With an expiry of 1000, VIP is still active at second 1000
      // and inactive at 1001.
      fun hasActiveVip(state: DomesticMembershipState): Boolean {
        val member = state.account ?: return false
        val now = System.currentTimeMillis() / 1000
        return member.isVip && (member.expiresAtEpochSeconds == null || member.expiresAtEpochSeconds >= now)
      }

      // A member whose VIP is still valid, or who is not VIP, comes back as the same object. A
      // lapsed VIP becomes a copy with isVip false and vipLevel 0, so neither cached nor fetched
      // members show expired VIP.
      fun withExpiredVip(member: DomesticMemberInfo): DomesticMemberInfo {
          val now = System.currentTimeMillis() / 1000
          if (member.isVip && (member.expiresAtEpochSeconds == null || member.expiresAtEpochSeconds >= now)) {
              return member
          }
          return if (member.isVip) member.copy(isVip = false, vipLevel = 0) else member
      }
  }

  /**
   * accountInitialized is set so the UI sees a signed-out account rather than one still loading.
   * SESSION_EXPIRED replaces the error only when requiresLogin is true; otherwise the previous
   * error stays.
   */
  fun clearSession(requiresLogin: Boolean) {
          store.clear()
          state.update {
              it.copy(
                  accountInitialized = true,
                  account = null,
                  purchaseRecords = emptyList(),
                  purchaseStatus = PaymentStatus.IDLE,
                  error = if (requiresLogin) PaymentErrorType.SESSION_EXPIRED else it.error
              )
          }
      }

      /**
       * This does nothing while an operation is running. Otherwise it turns a finished SUCCESS or
       * FAILED back into IDLE and clears the error, leaving PENDING, VERIFYING and
       * WAITING_FOR_WECHAT untouched.
       */
      fun resetBusyState() {
          if (state.value.isOperating) return
          state.update {
              it.copy(
                  purchaseStatus = when (it.purchaseStatus) {
                      PaymentStatus.SUCCESS,
                      PaymentStatus.FAILED -> PaymentStatus.IDLE
                      else -> it.purchaseStatus
                  },
                  error = null
              )
          }
      }

  fun loadCachedState() {
      val token = store.readToken()
      var cachedMember: DomesticMemberInfo? = null
      // Without a token no snapshot is read, so the account ends up null.
      if (token.isNotEmpty()) {
          // Reads the encrypted member snapshot, migrating a legacy plain snapshot when no encrypted one exists.
          val storedMember = synchronized(store) {
              val encrypted = store.prefs.getString("encrypted_member_snapshot", null)
              if (!encrypted.isNullOrEmpty()) {
                  val result = runCatching { AccountStore.memberFromJson(JSONObject(AccountStore.decrypt(encrypted))) }
                  // A snapshot that fails to decrypt or parse is removed, so later loads do not
                  // retry it, and null is returned.
                  if (result.exceptionOrNull() != null) {
                      Logger.w("SecureAccountStore", "readMember: cached member unavailable; clearing snapshot")
                      store.prefs.edit().remove("encrypted_member_snapshot").commit()
                  }
                  result.getOrNull()
              } else {
                  val legacyPrefs = store.context.getSharedPreferences("scr_config.prefs", 0)
                  val legacy = legacyPrefs.getString("key_settings_data", null)?.takeUnless { it.isBlank() }
                  if (legacy != null) {
                      val result = runCatching { AccountStore.memberFromLegacyJson(JSONObject(legacy)) }
                      // The legacy entry is deleted only after it parsed and saveMember reported
                      // success, so a failed save leaves it in place for the next load.
                      if (result.isSuccess && store.saveMember(result.getOrThrow())) {
                          legacyPrefs.edit().remove("key_settings_data").commit()
                          Logger.i("SecureAccountStore", "readMember: migrated legacy member snapshot")
                      }
                      if (result.exceptionOrNull() != null) {
                          Logger.w("SecureAccountStore", "readMember: legacy member snapshot unavailable")
                      }
                      result.getOrNull()
                  } else {
                      null
                  }
              }
          }
          if (storedMember != null) {
              cachedMember = withExpiredVip(storedMember)
          }
      }
      // A stored order only counts when a token exists.
      val pendingOrder = token.isNotEmpty() && store.readPendingOrder().isNullOrEmpty().not()
      state.update {
          it.copy(
              accountInitialized = true,
              account = cachedMember,
              purchaseStatus = if (pendingOrder && it.purchaseStatus == PaymentStatus.IDLE) {
                  PaymentStatus.PENDING
              } else {
                  it.purchaseStatus
              }
          )
      }
      Logger.i("DomesticMemberService", "loadCachedState: accountLoaded=${cachedMember != null}, pendingOrder=$pendingOrder")
  }

  /**
   * A WeChat auth code is exchanged for a server token, the token is stored, and the result of
   * refreshMember(true) is returned. Only DomesticAuthException becomes a false result with an
   * error; other exceptions propagate to the caller.
   */
  suspend fun loginWithCode(): Boolean {
      return try {
          val code = wechat.requestAuthCode()
          val token = remoteApi.login(code)
          try {
              synchronized(store) {
                  // A whitespace-only token clears the store. refreshMember then finds no token
                  // and returns false.
                  val trimmed = token.trim(' ', '\t', '\r', '\n')
                  if (trimmed.isEmpty()) {
                      store.clear()
                  } else {
                      store.saveToken(trimmed, true)
                  }
              }
          } catch (cause: Exception) {
              store.clear()
              throw DomesticAuthException(PaymentErrorType.LOGIN_FAILED, cause)
          }
          // The previous account and records are dropped before the fetch, so another user's data
          // is never shown under the new token.
          state.update {
              it.copy(
                  accountInitialized = true,
                  account = null,
                  purchaseRecords = emptyList(),
                  purchaseStatus = PaymentStatus.IDLE
              )
          }
          refreshMember(true)
      } catch (cause: CancellationException) {
          throw cause
      } catch (cause: DomesticAuthException) {
          setFailure(cause.type)
          false
      }
  }

  /**
   * This runs after the server confirms a payment. It clears the pending order, reloads the member
   * without surfacing errors and marks SUCCESS, returning true whatever the member refresh
   * returned.
   */
  suspend fun refreshSession(): Boolean {
      store.savePendingOrder(null)
      refreshMember(false)
      state.update { it.copy(purchaseStatus = PaymentStatus.SUCCESS, error = null) }
      return true
  }

  suspend fun purchasePlan(planId: String): Boolean {
      // isOperating stays true for the whole call, and the finally block resets it on every return
      // path.
      state.update { it.copy(isOperating = true, purchaseStatus = PaymentStatus.WAITING_FOR_WECHAT, error = null) }
      try {
          // An order already pending takes precedence: the status shows PENDING and no second
          // order is created.
          if (store.readPendingOrder().isNullOrEmpty().not()) {
              markPending()
              return false
          }
          if (!state.value.plans.any { plan -> plan.id == planId }) {
              setFailure(PaymentErrorType.PLAN_UNAVAILABLE)
              return false
          }
          if (wechat.wxApi().isWXAppInstalled.not()) {
              setFailure(PaymentErrorType.WECHAT_NOT_INSTALLED)
              return false
          }
          if (!state.value.hasAccount()) {
              setFailure(PaymentErrorType.LOGIN_REQUIRED)
              return false
          }
          // startWechatPayment returns false in every branch, so success is signalled through
          // purchaseStatus rather than this return value.
          return startWechatPayment(planId)
      } finally {
          state.update { it.copy(isOperating = false) }
      }
  }

  suspend fun refreshPlans(showError: Boolean, skipIfLoaded: Boolean) {
      plansLock.withLock {
          // When skipping, the method returns before the loading flag is ever raised.
          if (skipIfLoaded && state.value.plans.isNotEmpty()) return
          state.update { it.copy(isPlansLoading = true, error = if (showError) null else it.error) }
          var accountKey = ""
          try {
              // The token is captured so that a response arriving after a login or sign-out can be
              // recognised and discarded.
              accountKey = store.readToken()
              val plans = remoteApi.fetchPlans(accountKey)
              if (store.readToken() != accountKey) {
                  Logger.i("DomesticMemberService", "refreshPlans: ignored response for replaced session")
                  return
              }
              state.update { it.copy(plans = plans, error = if (showError) null else it.error) }
              Logger.i("DomesticMemberService", "refreshPlans: completed, count=${plans.size}")
          } catch (cause: CancellationException) {
              throw cause
          } catch (cause: DomesticAuthException) {
              if (store.readToken() != accountKey) {
                  Logger.i("DomesticMemberService", "refreshPlans: ignored failure for replaced session")
                  return
              }
              // The error surfaces only for visible refreshes; silent ones keep whatever error was
              // already shown.
              state.update { it.copy(error = if (showError) cause.type else it.error) }
              Logger.w("DomesticMemberService", "refreshPlans: failed, reason=${cause.type}")
          } finally {
              state.update { it.copy(isPlansLoading = false) }
          }
      }
  }

  suspend fun refreshMember(showError: Boolean): Boolean {
      var success = false
      memberLock.withLock {
          // Awaiting inside the lock keeps queued refreshes waiting too, until the cached state
          // has been applied.
          signal.await()
          state.update { it.copy(isMemberRefreshing = true, error = if (showError) null else it.error) }
          var accountKey = ""
          try {
              accountKey = store.readToken()
              // With no token this writes a signed-out state and returns false; the finally block
              // still clears the refreshing flag.
              if (accountKey.isEmpty()) {
                  state.update { it.copy(accountInitialized = true, account = null, purchaseRecords = emptyList()) }
                  return false
              }
              val member = remoteApi.fetchMember(accountKey)
              val expiredMember = withExpiredVip(member)
              if (store.readToken() == accountKey) {
                  // The snapshot is persisted only while the token is unchanged, so the next cold
                  // start loads this member.
                  store.saveMember(expiredMember)
                  state.update {
                      it.copy(
                          accountInitialized = true,
                          account = expiredMember,
                          error = if (showError) null else it.error
                      )
                  }
                  Logger.i("DomesticMemberService", "refreshMember: completed, vip=${expiredMember.isVip}")
                  success = true
              } else {
                  Logger.i("DomesticMemberService", "refreshMember: ignored response for replaced session")
              }
          } catch (cause: CancellationException) {
              throw cause
          } catch (cause: DomesticAuthException) {
              // When the failure came before a token was captured, accountKey is empty and the
              // failure is always handled.
              if (accountKey.isNotEmpty() && store.readToken() != accountKey) {
                  Logger.i("DomesticMemberService", "refreshMember: ignored failure for replaced session")
              } else {
                  // An expired session signs the user out, and the SESSION_EXPIRED error is shown
                  // only when showError is true.
                  if (cause.type == PaymentErrorType.SESSION_EXPIRED) {
                      clearSession(showError)
                  } else {
                      state.update { it.copy(accountInitialized = true, error = if (showError) cause.type else it.error) }
                  }
                  Logger.w("DomesticMemberService", "refreshMember: failed, reason=${cause.type}")
              }
          } finally {
              state.update { it.copy(isMemberRefreshing = false) }
          }
      }
      return success
  }

  /**
   * This follows the same lock, signal and token-comparison pattern as refreshMember. Without a
   * token it only empties the records and leaves the account alone.
   */
  suspend fun refreshPurchaseRecords(showError: Boolean) {
      recordsLock.withLock {
          signal.await()
          state.update { it.copy(isRecordsLoading = true, error = if (showError) null else it.error) }
          var accountKey = ""
          try {
              accountKey = store.readToken()
              if (accountKey.isEmpty()) {
                  state.update { it.copy(purchaseRecords = emptyList()) }
                  return
              }
              val records = remoteApi.fetchPurchaseRecords(accountKey)
              if (store.readToken() != accountKey) {
                  Logger.i("DomesticMemberService", "refreshPurchaseRecords: ignored response for replaced session")
                  return
              }
              state.update { it.copy(purchaseRecords = records, error = if (showError) null else it.error) }
              Logger.i("DomesticMemberService", "refreshPurchaseRecords: completed, count=${records.size}")
          } catch (cause: CancellationException) {
              throw cause
          } catch (cause: DomesticAuthException) {
              if (store.readToken() != accountKey) {
                  Logger.i("DomesticMemberService", "refreshPurchaseRecords: ignored failure for replaced session")
                  return
              }
              if (cause.type == PaymentErrorType.SESSION_EXPIRED) {
                  clearSession(showError)
              } else {
                  state.update { it.copy(error = if (showError) cause.type else it.error) }
              }
              Logger.w("DomesticMemberService", "refreshPurchaseRecords: failed, reason=${cause.type}")
          } finally {
              state.update { it.copy(isRecordsLoading = false) }
          }
      }
  }

  suspend fun startWechatPayment(planId: String): Boolean {
          val accountKey = store.readToken()
          // Both a stored token and a loaded account are required before an order is created.
          if (accountKey.isEmpty() || state.value.account == null) {
              setFailure(PaymentErrorType.LOGIN_REQUIRED)
              return false
          }
          // Once WeChat has been asked to pay, failures leave the order pending instead of failing it.
          var paymentLaunched = false
          try {
              val order = remoteApi.createOrder(accountKey, planId)
              // The order must carry the expected app id, and its trade number must be saved as
              // pending before WeChat opens. Either failure throws ORDER_FAILED, which the catch
              // treats as a plain failure because paymentLaunched is still false.
              check(order.appId == "WECHAT_APP_ID") {
                  throw DomesticAuthException(PaymentErrorType.ORDER_FAILED)
              }
              check(store.savePendingOrder(order.outTradeNo)) {
                  throw DomesticAuthException(PaymentErrorType.ORDER_FAILED)
              }
              paymentLaunched = true
              // A WeChat SUCCESS only moves the status to VERIFYING; membership changes after
              // completePayment confirms with the server. PENDING and TIMEOUT keep the stored
              // order, while CANCELLED and FAILED clear it.
              when (wechat.pay(order)) {
                  PayResult.SUCCESS -> {
                      state.update { it.copy(purchaseStatus = PaymentStatus.VERIFYING) }
                  }
                  PayResult.PENDING,
                  PayResult.TIMEOUT -> {
                      markPending()
                  }
                  PayResult.CANCELLED -> {
                      store.savePendingOrder(null)
                      setFailure(PaymentErrorType.PAYMENT_CANCELLED)
                  }
                  PayResult.FAILED -> {
                      store.savePendingOrder(null)
                      setFailure(PaymentErrorType.PAYMENT_FAILED)
                  }
              }
          } catch (cause: CancellationException) {
              throw cause
          } catch (cause: DomesticAuthException) {
              if (paymentLaunched) {
                  markPending()
              } else {
                  setFailure(cause.type)
              }
          }
          return false
      }

  /**
   * SUCCESS returns refreshSession's true. PENDING keeps the order stored for a later check, and
   * FAILED clears it and reports PAYMENT_FAILED.
   */
  suspend fun completePayment(planId: String, orderId: String): Boolean {
      return when (pollPaymentResult(planId, orderId)) {
          PaymentStatus2.SUCCESS -> {
              refreshSession()
          }
          PaymentStatus2.PENDING -> {
              markPending()
              false
          }
          PaymentStatus2.FAILED -> {
              store.savePendingOrder(null)
              setFailure(PaymentErrorType.PAYMENT_FAILED)
              false
          }
      }
  }

  /**
   * This makes up to 10 queries with 15 s pauses between them and none after the last, so at most
   * 9 pauses, or 135 s of waiting. It returns the first non-PENDING answer, or PENDING once
   * attempts run out.
   */
  suspend fun pollPaymentResult(planId: String, orderId: String): PaymentStatus2 {
      var result = PaymentStatus2.PENDING
      val maxAttempts = 10
      repeat(maxAttempts) { attempt ->
          result = queryPaymentResult(planId, orderId)
          if (result != PaymentStatus2.PENDING) return result
          if (attempt < maxAttempts - 1) {
              delay(15_000L)
          }
      }
      return result
  }

  /**
   * Other auth failures read as PENDING, so a temporary verification outage never fails a paid
   * order. SESSION_EXPIRED is rethrown and escapes both polling and completePayment.
   */
  suspend fun queryPaymentResult(planId: String, orderId: String): PaymentStatus2 {
      return try {
          remoteApi.queryPayment(planId, orderId)
      } catch (cause: DomesticAuthException) {
          if (cause.type == PaymentErrorType.SESSION_EXPIRED) {
              throw cause
          }
          Logger.w("DomesticMemberService", "queryPaymentResult: server verification unavailable")
          PaymentStatus2.PENDING
      }
  }

  fun markPending() {
      // Clearing the error keeps a failure message from an earlier attempt off a still-open order.
      state.update { it.copy(purchaseStatus = PaymentStatus.PENDING, error = null) }
  }

  fun setFailure(type: PaymentErrorType) {
          // This is read before the update, from the status at call time. For example,
          // WAITING_FOR_WECHAT with PLAN_UNAVAILABLE becomes FAILED; IDLE with LOGIN_REQUIRED
          // stays IDLE with only the error set; IDLE with ORDER_FAILED becomes FAILED.
          val wasOperating = state.value.purchaseStatus in setOf(PaymentStatus.VERIFYING, PaymentStatus.WAITING_FOR_WECHAT, PaymentStatus.PENDING)
          // SESSION_EXPIRED also wipes the store, and the update below signs the account out and
          // empties the records.
          if (type == PaymentErrorType.SESSION_EXPIRED) store.clear()
          state.update {
              val failsPurchase = when (type) {
                  PaymentErrorType.ORDER_FAILED,
                  PaymentErrorType.PAYMENT_CANCELLED,
                  PaymentErrorType.PAYMENT_FAILED -> true
                  else -> false
              }
              it.copy(
                  accountInitialized = if (type == PaymentErrorType.SESSION_EXPIRED) true else it.accountInitialized,
                  account = if (type == PaymentErrorType.SESSION_EXPIRED) null else it.account,
                  purchaseRecords = if (type == PaymentErrorType.SESSION_EXPIRED) emptyList() else it.purchaseRecords,
                  purchaseStatus = if (wasOperating || failsPurchase) PaymentStatus.FAILED else it.purchaseStatus,
                  error = type
              )
          }
      }
}
