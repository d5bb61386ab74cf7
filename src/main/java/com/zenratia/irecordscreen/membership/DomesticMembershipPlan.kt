/*
 * Describes a purchasable plan: base and highlighted prices, a price message with strike-through
 * flag, duration or permanence, and sort order.
 */
package com.zenratia.irecordscreen.membership

data class DomesticMembershipPlan(
    val id: String,
    val name: String,
    val description: String,
    val price: Float,
    val highlightedPrice: Float,
    val highlightedPriceUnit: String,
    val priceMessage: String,
    val strikeThroughPriceMessage: Boolean,
    val activeDays: Int,
    val isPermanent: Boolean,
    val sort: Int
)
