/*
 * Carries an order's payment parameters as strings, including prepay id, nonce, timestamp,
 * signature and trade number.
 */
package com.zenratia.irecordscreen.membership

data class WechatOrder(
    val appId: String,
    val partnerId: String,
    val prepayId: String,
    val packageValue: String,
    val nonceStr: String,
    val timeStamp: String,
    val sign: String,
    val outTradeNo: String
)
