package com.elsavia.data.models.mkp.chat

data class MkpChatThread(
    val id: String,
    val externalSaleId: String,
    val userHasAnswer: Boolean,
    val isInError: Boolean = false
) {
    companion object {
        /**
         * Error placeholder: the id is fixed to "error" and the purchase id is kept as
         * externalSaleId.
         */
        fun error(purchaseId: String) = MkpChatThread(
            "error",
            purchaseId,
            false,
            isInError = true
        )
    }
}
