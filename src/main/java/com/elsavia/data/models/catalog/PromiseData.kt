/*
 * Bundles store, home and email promise details with buyability flags, and turns the store and
 * home parts into display strings through Android string resources.
 */
package com.elsavia.data.models.catalog

import android.content.Context
import com.elsavia.data.models.graphql.type.HomeDeliveryMethod
import java.util.Locale

data class PromiseData(
    val promiseStore: PromiseStore?,
    val promiseHome: PromiseHome,
    val promiseEmail: PromiseEmail,
    val isBuyableApp: Boolean,
    val isBuyableStore: Boolean,
    val advantage: PromiseAdvantage?,
    val method: HomeDeliveryMethod?,
    val isEstimatedDate: Boolean
) {

    /**
     * Uses the first present value among the unavailability message and the delay message. The
     * delay message is formatted with delayArgument when there is one, then followed by a space
     * and the location text filled with the store name, or an empty string if there is none.
     */
    fun getPromiseStoreText(context: Context, storeLocationTextId: Int): String {
        val messageUnavailableStore = promiseStore?.unavailabilityMessage
        val messageStore = promiseStore?.delayMessage
        val messageStoreArg = promiseStore?.delayArgument

        // The unavailability message is returned as is, without capitalization
        return when {
            messageUnavailableStore != null -> {
                return context.getString(messageUnavailableStore)
            }
            messageStore != null -> {
                messageStoreArg?.let {
                    (context.getString(messageStore, it) + " " + context.getString(
                        storeLocationTextId,
                        promiseStore?.storeName ?: ""
                    ))
                } ?: context.getString(messageStore).let { messageStore ->
                    "$messageStore " + context.getString(
                        storeLocationTextId,
                        promiseStore?.storeName ?: ""
                    )
                }
            }
            else -> {
                ""
            }
        }.replaceFirstChar {
            // Only a lowercase first letter is titlecased, so "available at X" becomes "Available
            // at X" and an empty result stays empty.
            if (it.isLowerCase()) it.titlecase(
                Locale.ROOT
            ) else it.toString()
        }
    }

    fun getPromiseHomeText(context: Context, promiseAdditionalTextId: Int): String {
        val unavailabilityMessage = promiseHome.unavailabilityMessage
        val deliveryMessage = promiseHome.deliveryMessage
        return when {
            unavailabilityMessage != null -> context.getString(unavailabilityMessage)
            // Joins the message, argument1 and, when argument2 exists, the additional text and
            // argument2, all with spaces. With argument1 "Mon" and no argument2, the result is the
            // message followed by " Mon ", keeping the trailing space.
            deliveryMessage != null -> context.getString(deliveryMessage)
                .plus(" " + promiseHome.deliveryArgument1.orEmpty() + " ")
                .plus(
                    if (promiseHome.deliveryArgument2 != null) " " + context.getString(
                        promiseAdditionalTextId
                    ) + " " + promiseHome.deliveryArgument2 else ""
                )

            else -> ""
        }
    }
}
