package com.quavitro.conversation.sdk.feature.transaction

import androidx.annotation.Keep
import org.json.JSONException

/**
 * Controller exposing the transaction related methods.
 */
@Keep
interface TransactionController {
    /**
     * Register given [transaction].
     *
     * @param transaction to register
     */
    @Keep
    @Throws(JSONException::class)
    fun register(transaction: Transaction)
}
