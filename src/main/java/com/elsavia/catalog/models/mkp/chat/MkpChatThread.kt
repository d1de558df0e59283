/*
 * Parcelable marketplace chat models: a thread summary with an error flag, plus nested subject and
 * message-detail types.
 */
package com.elsavia.catalog.models.mkp.chat

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MkpChatThread(
    val id: String,
    val externalSaleId: String,
    val userHasAnswer: Boolean,
    val isInError: Boolean = false
) : Parcelable {

    @Parcelize
    data class Subject(
        val label: String,
        val reasonCode: String,
    ) : Parcelable

    @Parcelize
    data class Details(
        val id: String,
        val externalSaleId: String,
        val subject: Subject,
        val messages: List<MkpChatMessage>
    ) : Parcelable {

        /**
         * Sums attachments over all messages, so it is zero for an empty list; it is not a
         * constructor property, so it is recomputed after unparceling.
         */
        val attachments = messages.sumOf {
            it.attachments.size
        }
    }

    companion object {

        /**
         * Placeholder thread whose id is "error", carrying the purchase id as externalSaleId.
         */
        fun error(purchaseId: String) = MkpChatThread("error", purchaseId,false, isInError = true)
    }
}
