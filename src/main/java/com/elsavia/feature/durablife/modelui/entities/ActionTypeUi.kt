/*
 * Kinds of action an ActionUi carries; getDownloadTitle titles only INVOICE and VIEW_INSTRUCTIONS.
 */
package com.elsavia.feature.durablife.modelui.entities

enum class ActionTypeUi {
    AI_CHATBOT,
    INVOICE,
    VIEW_INSTRUCTIONS,
    DURABLIFE_SUPPORT_CASE_DETAIL
}
