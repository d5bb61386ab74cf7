/*
 * Records one past purchase; payment and expiry times may be null.
 */
package com.zenratia.irecordscreen.membership

data class DomesticPurchaseRecord(
    val id: String,
    val planName: String,
    val paidAmount: Double,
    val paidAtEpochSeconds: Long?,
    val expiresAtEpochSeconds: Long?
)
