/*
 * Fields describing one event of a PerformancePaymentEventType; only eventType has no default, and
 * externalId and sessionId stay mutable.
 */
package com.elsavia.data.models.user

data class PerformancePaymentEventInput(
    var externalId: String? = null,
    var sessionId: String? = null,
    val eventType: PerformancePaymentEventType,
    val totalResults: Int? = null,
    val promotionCode: String? = null,
    val firstName: String? = null,
    val lastName: String? = null
)
