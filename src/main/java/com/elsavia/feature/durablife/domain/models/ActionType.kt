/*
 * Lists the four kinds of Action, whose type field may also be null.
 */
package com.elsavia.feature.durablife.domain.models

enum class ActionType {
    AI_CHATBOT,
    INVOICE,
    VIEW_INSTRUCTIONS,
    DURABLIFE_SUPPORT_CASE_DETAIL
}
