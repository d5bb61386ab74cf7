/*
 * Wraps the WeChat SDK for login and payment. Each call checks that WeChat is installed, stores a
 * fresh PendingResponse slot on AudioModeParser, registers the app, sends a request, then suspends
 * until the slot completes or 120 seconds pass. Login returns the authorization code or throws
 * DomesticAuthException. Payment returns a PayResult. Both remove their own slot in finally.
 */
package unnamed

import android.content.Context
import com.zenratia.irecordscreen.membership.WechatOrder
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import java.util.UUID
import java.util.concurrent.CancellationException

class WeChatAuthManager(context: Context) {
	private val wxApi: IWXAPI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
		WxApiProvider(context, 12).invoke() as IWXAPI
	}

	// 微信登录：拉起微信授权页，返回授权 code。
	suspend fun login(): String {
		// 必须先校验微信安装状态，区分“未安装微信”与“用户拒绝授权”。
		if (!wxApi.isWXAppInstalled) {
			throw DomesticAuthException(PaymentErrorType.WECHAT_NOT_INSTALLED)
		}
		// The random state travels with the request, and a response carrying a different state is
		// rejected below.
		val state = UUID.randomUUID().toString()
		val pending = PendingResponse()
		// 登记当前等待中的结果槽，供回调侧写入结果。
		synchronized(AudioModeParser) {
			AudioModeParser.pendingAuth = pending
		}
		try {
			if (!wxApi.registerApp(APP_ID)) {
				throw DomesticAuthException(PaymentErrorType.LOGIN_FAILED)
			}
			val req = SendAuth.Req().apply {
				scope = "snsapi_userinfo"
				this.state = state
			}
			if (!wxApi.sendReq(req)) {
				throw DomesticAuthException(PaymentErrorType.LOGIN_FAILED)
			}
			// Expiry throws TimeoutCancellationException, which becomes LOGIN_FAILED. A response
			// that is not an AuthResponse fails the cast and also becomes LOGIN_FAILED.
			val result = withTimeout(120_000) {
				val response = pending.await()
				response as AuthResponse
			}
			if (result.state != state) {
				throw DomesticAuthException(PaymentErrorType.LOGIN_FAILED)
			}
			when (result.errCode) {
				BaseResp.ErrCode.ERR_OK -> {
					// Even ERR_OK fails when the returned code is null or blank.
					return result.code?.takeIf { StringUtils.isBlank(it).not() }
						?: throw DomesticAuthException(PaymentErrorType.LOGIN_FAILED)
				}

				BaseResp.ErrCode.ERR_USER_CANCEL -> {
					throw DomesticAuthException(PaymentErrorType.LOGIN_CANCELLED)
				}

				else -> {
					throw DomesticAuthException(PaymentErrorType.LOGIN_FAILED)
				}
			}
		} catch (e: DomesticAuthException) {
			// Caught first so errors already classified above keep their type instead of being
			// rewrapped by the Exception branch.
			throw e
		} catch (e: TimeoutCancellationException) {
			// 等待回调超时视作登录失败。
			throw DomesticAuthException(PaymentErrorType.LOGIN_FAILED, e)
		} catch (e: CancellationException) {
			// 协程取消向上传播。
			throw e
		} catch (e: Exception) {
			throw DomesticAuthException(PaymentErrorType.LOGIN_FAILED, e)
		} finally {
			synchronized(AudioModeParser) {
				// 仅清掉自己创建的 pending，避免并发登录误删。
				if (AudioModeParser.pendingAuth === pending) {
					AudioModeParser.pendingAuth = null
				}
			}
		}
	}

	// 微信支付：用订单参数拉起 IWXAPI.sendReq，返回 PayResult。
	suspend fun pay(order: WechatOrder): PayResult {
		if (!wxApi.isWXAppInstalled) {
			// 未安装微信没法支付，给明确错误而非静默失败。
			throw DomesticAuthException(PaymentErrorType.WECHAT_NOT_INSTALLED)
		}
		val pending = PendingResponse()
		// 登记支付回调的等待槽。
		synchronized(AudioModeParser) {
			AudioModeParser.pendingPayment = pending
		}
		// RETURNED_OK, CANCELLED or RETURNED_ERROR come from the callback's errCode. NOT_SENT
		// means registration or sendReq failed. UNKNOWN means a timeout or other exception. Only
		// coroutine cancellation propagates.
		return try {
			if (!wxApi.registerApp(APP_ID)) {
				// 注册失败视作 NOT_SENT。
				PayResult.NOT_SENT
			} else {
				val req = PayReq().apply {
					appId = order.appId
					partnerId = order.partnerId
					prepayId = order.prepayId
					packageValue = order.packageValue
					nonceStr = order.nonceStr
					timeStamp = order.timeStamp
					sign = order.sign
					// 把订单号回带到微信回调。
					extData = order.outTradeNo
				}
				val sent = wxApi.sendReq(req)
				if (!sent) {
					PayResult.NOT_SENT
				} else {
					// 微信支付回调可能晚到 / 丢失；120 秒超时兜底。
					val response = withTimeout(120_000) {
						val resp = pending.await()
						resp as PayResponse
					}
					when (response.errCode) {
						BaseResp.ErrCode.ERR_OK -> PayResult.RETURNED_OK
						BaseResp.ErrCode.ERR_USER_CANCEL -> PayResult.CANCELLED
						else -> PayResult.RETURNED_ERROR
					}
				}
			}
		} catch (e: TimeoutCancellationException) {
			// This branch sits before CancellationException because a timeout is a subclass of it.
			// Swapping the two branches would rethrow timeouts instead of returning UNKNOWN.
			PayResult.UNKNOWN
		} catch (e: CancellationException) {
			// 协程取消必须向上传播。
			throw e
		} catch (e: Exception) {
			PayResult.UNKNOWN
		} finally {
			// 无论成功/失败都清理对应槽位。
			AudioModeParser.clearPendingPayment(pending)
		}
	}

	companion object {
		// 微信开放平台 appId。
		private const val APP_ID = "YOUR_WECHAT_APP_ID"
	}
}
