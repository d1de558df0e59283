package com.quavitro.conversation.sdk.feature.transaction

import androidx.annotation.Keep
import com.quavitro.conversation.sdk.type.Currency
import java.util.Date
import org.json.JSONObject

/**
 * Visitor transaction.
 *
 * @property id Transaction ID.
 * @property date Transaction date.
 * @property amount Transaction amount.
 * @property currency Transaction currency.
 */
@Keep
public data class Transaction(var id: String, var date: Date, var amount: Double, var currency: Currency) {

    /**
     * Serializes this transaction to a JSON string for preference storage.
     */
    internal fun toPrefString(): String = JSONObject().apply {
        put("id", id)
        // Stored as epoch milliseconds and currency as its raw value, so reading back must rebuild
        // Date and Currency.
        put("date", date.time)
        put("amount", amount)
        put("currency", currency.rawValue)
    }.toString()

    /**
     * An empty companion lets extension functions attach to Transaction.Companion.
     */
    public companion object
}
