/*
 * Kinds of event a PerformancePaymentEventInput can carry, from connection outcomes to page and
 * feature use, plus UNKNOWN.
 */
package com.elsavia.data.models.user

enum class PerformancePaymentEventType {
    ALREADY_CONNECTED,
    CONNECTED_CREATION,
    CONNECTED_NETWORK,
    CONNECTED_PASSWORD,
    COMPARE_BUTTON,
    CUSTOMER_REVIEWS,
    CUSTOMER_REVIEWS_FILTERS,
    DETAILED_DESCRIPTION,
    PRODUCT_FEATURE,
    DOCUMENT_DOWNLOAD,
    SEARCH_BAR,
    GUSTAVE_USE,
    APPOINTMENT_SCHEDULE,
    PROMOTION_CODE,
    WITHDRAWN_ORDER,
    UNKNOWN
}
