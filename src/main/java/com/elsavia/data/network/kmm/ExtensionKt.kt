/*
 * Helpers that turn network models into values the app uses: unwrapping a result or throwing its
 * error, formatting amounts as price strings, splitting a delivery promise label around its
 * focused text, and checking whether an action item has a handled type. Both price formatters
 * share one currency lookup and return an empty string for a null amount.
 */
@file:JvmName("ExtensionKt")

package com.elsavia.data.network.kmm

import elsavia.network.errors.BLGResult
import elsavia.network.models.durablife.BLGActionType
import elsavia.network.models.price.BLGAmount
import elsavia.network.models.purchase.BLGActionItem
import elsavia.network.models.purchase.BLGDeliveryDetailPromiseProduct

import com.elsavia.data.models.bff.Amount
import com.elsavia.data.models.bff.sales.OrderDetailsPromisePart

import java.util.Currency

/**
 * Returns the payload of a success and rethrows the error carried by a failure, so callers get
 * either data or an exception.
 */
fun <T> BLGResult<T>.checkResult(): T {
    return when (this) {
        is BLGResult.Success -> data
        is BLGResult.Failure -> throw error
    }
}

/**
 * @return A string representing the [BLGAmount] value formatted according the priceAmount representation
 * <br> Example : "119.99 €"
 */
fun BLGAmount?.format(): String = this?.run {
    val currency = returnCurrency(currencyCode)
    // String.format uses the default locale, so the decimal separator follows the device; in an
    // English locale, value 119.99 with a euro code gives "119.99 €".
    return String.format("%1\$.2f %2\$s", value, currency.symbol)
} ?: ""

/**
 *
 * @return A string representing the [BLGAmount] value formatted according the priceAmount representation
 * <br> Example : "119.00€ -> "119€", "55.99€" -> "55.99€"
 */
fun BLGAmount?.formatRemoveZero(): String = this?.run {
    val currency = returnCurrency(currencyCode)
    return buildString {
        // Whole values drop their decimals: 119.0 gives "119" and 55.99 gives "55.99"; the symbol
        // follows with no space, unlike format().
        val priceValue = if (value % 1.0 == 0.0) {
            String.format("%.0f", value)
        } else {
            String.format("%.2f", value)
        }
        append(priceValue)
        append(currency.symbol)
    }
} ?: ""

/**
 * Currency.getInstance throws IllegalArgumentException for an unknown code, which falls back to
 * Amount.CURRENCY_EURO.
 */
private fun returnCurrency(currencyCode: String) = try {
    Currency.getInstance(currencyCode)
} catch (e: IllegalArgumentException) {
    Amount.CURRENCY_EURO
}

/**
 * Build promise labels parts list to format text
 * @return [List<OrderDetailsPromisePart>]
 */
fun BLGDeliveryDetailPromiseProduct.buildPromiseLabelParts(): List<OrderDetailsPromisePart> {
    val normalizedPromiseLabel = promiseLabel.replace("\n ", "\n")
    // A null or empty focus yields the whole label as one unfocused part.
    val focus = focus ?: return listOf(OrderDetailsPromisePart(normalizedPromiseLabel, false))
    val normalizedFocus = focus.takeIf { it.isNotEmpty() } ?: return listOf(
        OrderDetailsPromisePart(
            normalizedPromiseLabel,
            false
        )
    )
    // Indexes come from the raw label so take and substring slice it consistently; for "Delivered
    // by Monday" with focus "Monday", startIndex is 13 and endIndex 19 equals the length, so no
    // trailing part is added.
    val startIndex = promiseLabel.indexOf(normalizedFocus)
    if (startIndex == -1) {
        // not found, no highlight
        return listOf(OrderDetailsPromisePart(normalizedPromiseLabel, false))
    }
    val endIndex = startIndex + normalizedFocus.length
    val parts = ArrayList<OrderDetailsPromisePart>()
    if (startIndex > 0) {
        parts.add(
            OrderDetailsPromisePart(
                text = promiseLabel.take(startIndex).replace("\n ", "\n"),
                isFocused = false
            )
        )
    }
    parts.add(
        OrderDetailsPromisePart(
            text = normalizedFocus.replace("\n ", "\n"),
            isFocused = true
        )
    )
    if (endIndex < promiseLabel.length) {
        parts.add(
            OrderDetailsPromisePart(
                text = promiseLabel.substring(endIndex).replace("\n ", "\n"),
                isFocused = false
            )
        )
    }

    return parts
}

/**
 * @return True if a [BLGActionItem] is handled, False otherwise
 */
fun BLGActionItem.isKnowType(): Boolean {
    val knownTypes = listOf(
        BLGActionType.PRODUCT,
        BLGActionType.PRODUCT_REVIEW,
        BLGActionType.CONTACT_MARKETPLACE_SELLER,
        BLGActionType.MARKETPLACE_SELLER_DISCUSSION_HAS_MESSAGES,
        BLGActionType.MARKETPLACE_SELLER_DISCUSSION_HAS_UNREAD_MESSAGES,
        BLGActionType.VIEW_INSTRUCTIONS,
        BLGActionType.PURCHASE_AGAIN,
        BLGActionType.DURABLIFE_DEVICE_DETAIL,
        BLGActionType.MARKETPLACE_OPEN_INCIDENT,
        BLGActionType.MARKETPLACE_CLOSE_INCIDENT,
    )

    // A missing action or action type counts as unknown.
    val actionType = action?.actionType ?: return false
    return knownTypes.contains(actionType)
}
