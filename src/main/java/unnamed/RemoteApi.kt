/*
 * Wraps the membership and payment HTTP endpoints as suspend calls that return typed results. Each
 * method runs executeRequest on Dispatchers.IO, hands the response to throwIfFailed with a
 * PaymentErrorType and a set of status codes, and then reads fields from the JSON "data" object.
 * When a required value is missing or blank, the method throws DomesticAuthException carrying the
 * matching error type. getToken produces the token string that every other method takes as input.
 */
package unnamed

import android.content.Context

import com.zenratia.irecordscreen.membership.DomesticMemberInfo
import com.zenratia.irecordscreen.membership.DomesticMembershipPlan
import com.zenratia.irecordscreen.membership.DomesticPurchaseRecord
import com.zenratia.irecordscreen.membership.WechatOrder

import java.util.Collections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

class RemoteApi(
    private val context: Context,
) {

    /**
     * Exchanges a code for a token. No token exists yet at this point, so the code travels only in
     * the query.
     */
    suspend fun getToken(code: String): String {
        val params = Collections.singletonMap("code", code)
        val response = withContext(Dispatchers.IO) {
            executeRequest(
                context = context,
                extraQuery = params,
                path = "/authorize/get_token",
                method = "GET",
                token = "",
                body = null
            )
        }
        // Failures here are reported as LOGIN_FAILED rather than NETWORK, with an empty
        // status-code set.
        response.throwIfFailed(PaymentErrorType.LOGIN_FAILED, emptySet())
        // A missing data object, a missing token and a blank token all end in LOGIN_FAILED, so
        // callers never receive a blank token.
        return response.json.optJsonObject("data")?.optString("token").orEmpty()
            .takeIf(String::isNotBlank) ?: throw DomesticAuthException(PaymentErrorType.LOGIN_FAILED)
    }

    suspend fun getMemberInfo(token: String): DomesticMemberInfo {
        val params = Collections.singletonMap("token", token)
        val response = withContext(Dispatchers.IO) {
            executeRequest(
                context = context,
                extraQuery = params,
                path = "/authorize/get_member_by_token",
                method = "GET",
                token = token,
                body = null
            )
        }
        response.throwIfFailed(PaymentErrorType.NETWORK, networkErrorCodes)
        // Unlike getTradeState, which falls back to PENDING, a missing data object is treated as
        // an error here.
        val data = response.json.optJsonObject("data")
            ?: throw DomesticAuthException(PaymentErrorType.NETWORK)
        val userInfo = data.optJsonObject("user_info")
        // Prefers the top-level nickname and falls back to user_info.nickname. If both are absent
        // or blank, the result is an empty string.
        val nickname = data.optString("nickname").ifBlank {
            userInfo?.optString("nickname").orEmpty()
        }
        // The avatar uses different keys at each level: headImgUrl at the top level, avatar_url
        // inside user_info.
        val avatarUrl = data.optString("headImgUrl").ifBlank {
            userInfo?.optString("avatar_url").orEmpty()
        }
        return DomesticMemberInfo(
            nickname = nickname,
            avatarUrl = avatarUrl,
            beMember = data.optBooleanValue("beMember"),
            surplusDays = data.optIntValue("surplusDays", 0),
            memberTypeName = data.optString("memberTypeName"),
            expirationTimeStamp = data.optLongValue("expirationTime")
                .takeIf { it > 0L }
                // Values above 1e10 are taken as milliseconds and turned into seconds
                ?.let { if (it > 10_000_000_000L) it / 1000L else it }
        )
    }

    suspend fun getMemberTypes(token: String): List<DomesticMembershipPlan> {
        val params = Collections.singletonMap("token", token)
        val response = withContext(Dispatchers.IO) {
            executeRequest(
                context = context,
                extraQuery = params,
                path = "/member_type/get_list",
                method = "GET",
                token = token,
                body = null
            )
        }
        response.throwIfFailed(PaymentErrorType.NETWORK, emptySet())
        // The request has already passed throwIfFailed, so an empty array here yields an empty
        // list, not an error.
        val array = response.getDataArray()
        return buildList {
            for (i in 0 until array.length()) {
                // Entries that are not JSON objects are skipped, so the list can be shorter than
                // the array. Entries keep the server's order, and the sort value is only copied,
                // never applied.
                val item = array.optJSONObject(i) ?: continue
                add(
                    DomesticMembershipPlan(
                        id = item.optString("id"),
                        typeName = item.optString("typeName"),
                        nameMsg = item.optString("nameMsg"),
                        price = item.optDoubleValue("price").toFloat(),
                        highlightPrice = item.optDoubleValue("highlightPrice").toFloat(),
                        highlightPriceUnit = item.optString("highlightPriceUnit"),
                        priceMsg = item.optString("priceMsg"),
                        beDegradation = item.optIntValue("beDegradation", 0) == 1,
                        activeDay = item.optIntValue("activeDay", 0),
                        foreverState = item.optIntValue("foreverState", 0) == 1,
                        sort = item.optIntValue("sort", 0)
                    )
                )
            }
        }
    }

    suspend fun getRechargeList(token: String): List<DomesticPurchaseRecord> {
        val params = Collections.singletonMap("token", token)
        val response = withContext(Dispatchers.IO) {
            executeRequest(
                context = context,
                extraQuery = params,
                path = "/order/get_recharge_list",
                method = "GET",
                token = token,
                body = null
            )
        }
        response.throwIfFailed(PaymentErrorType.NETWORK, networkErrorCodes)
        val array = response.getDataArray()
        return buildList {
            for (i in 0 until array.length()) {
                val item = array.optJSONObject(i) ?: continue
                // Both timestamps follow the same rule as the member expiration: 1_700_000_000_000
                // is above 10_000_000_000 and becomes 1_700_000_000, 1_700_000_000 stays
                // unchanged, and 0 becomes null.
                add(
                    DomesticPurchaseRecord(
                        id = item.optString("id"),
                        memberTypeName = item.optString("memberTypeName"),
                        memberPrice = item.optDoubleValue("memberPrice"),
                        payTimeStamp = item.optLongValue("payTimeStamp")
                            .takeIf { value -> value > 0L }
                            ?.let { value -> if (value > 10_000_000_000L) value / 1000L else value },
                        expirationTimeStamp = item.optLongValue("expirationTimeStamp")
                            .takeIf { value -> value > 0L }
                            ?.let { value -> if (value > 10_000_000_000L) value / 1000L else value }
                    )
                )
            }
        }
    }

    suspend fun createWechatOrder(token: String, memberTypeId: String): WechatOrder {
        // The token is sent both in the JSON body and through executeRequest's token argument, and
        // the query stays empty.
        val body = JSONObject().put("token", token).put("memberTypeId", memberTypeId)
        val response = withContext(Dispatchers.IO) {
            executeRequest(
                context = context,
                extraQuery = emptyMap(),
                path = "/order/wx_pre_pay",
                method = "POST",
                token = token,
                body = body
            )
        }
        // Order failures use ORDER_FAILED with orderErrorCodes, which unlike networkErrorCodes
        // does not include 400.
        response.throwIfFailed(PaymentErrorType.ORDER_FAILED, orderErrorCodes)
        val data = response.json.optJsonObject("data")
            ?: throw DomesticAuthException(PaymentErrorType.ORDER_FAILED)

        // The package field defaults to "Sign=WXPay" when blank, so it is the one field exempt
        // from the blank check below.
        return WechatOrder(
            appId = data.optString("appId"),
            partnerId = data.optString("partnerId"),
            prepayId = data.optString("prepayId"),
            pkg = data.optString("package").ifBlank { "Sign=WXPay" },
            nonceStr = data.optString("nonceStr"),
            timeStamp = data.optString("timeStamp"),
            sign = data.optString("sign"),
            outTradeNo = data.optString("outTradeNo"),
        ).also { order ->
            if (order.appId.isBlank() || order.partnerId.isBlank() || order.prepayId.isBlank() ||
                order.nonceStr.isBlank() || order.timeStamp.isBlank() || order.sign.isBlank() ||
                order.outTradeNo.isBlank()
            ) {
                // A single blank field among the other seven discards the whole order, so a partly
                // filled order is never returned.
                throw DomesticAuthException(PaymentErrorType.ORDER_FAILED)
            }
        }
    }

    suspend fun getTradeState(token: String, rechargeCode: String): PaymentStatus {
        // The query carries only rechargeCode; the token goes through executeRequest's separate
        // argument.
        val params = Collections.singletonMap("rechargeCode", rechargeCode)
        val response = withContext(Dispatchers.IO) {
            executeRequest(
                context = context,
                extraQuery = params,
                path = "/order/get_trade_state",
                method = "GET",
                token = token,
                body = null
            )
        }
        response.throwIfFailed(PaymentErrorType.NETWORK, networkErrorCodes)
        // A missing data object gives PENDING instead of an error, so an incomplete answer keeps
        // the trade open.
        return response.json.optJsonObject("data")?.let { data ->
            when (data.optIntValue("payState", 0)) {
                // Any payState other than 1 or 2, including the default 0, maps to PENDING.
                1 -> PaymentStatus.SUCCESS
                2 -> PaymentStatus.FAILED
                else -> PaymentStatus.PENDING
            }
        } ?: PaymentStatus.PENDING
    }

    /**
     * Returns nothing; success is signalled only by throwIfFailed not throwing.
     */
    suspend fun cancelMember(token: String) {
        val body = JSONObject().put("token", token)
        val result = withContext(Dispatchers.IO) {
            executeRequest(
                context = context,
                extraQuery = emptyMap(),
                path = "/authorize/cancel_member",
                method = "POST",
                token = token,
                body = body
            )
        }
        result.throwIfFailed(PaymentErrorType.NETWORK, networkErrorCodes)
    }

    private companion object {
        /**
         * networkErrorCodes is used by the member info, recharge list, trade state and cancel
         * calls; orderErrorCodes is used only by createWechatOrder.
         */
        val networkErrorCodes = setOf(400, 403, 405)
        val orderErrorCodes = setOf(403, 405)
    }
}
