/*
 * Converts a BLGPaymentMethod to and from a flat record that is both serializable and parcelable,
 * so it can be passed as a navigation argument. toNavArg tags each supported subtype with a Type
 * value, turns creationDate into a string with toString, and flattens the card expiry data into
 * three fields. toModel reads the tag to rebuild the matching subtype, wrapping the date string in
 * a BLGOffsetDateTime again. The card-only fields default to null, so PayPal records leave them
 * unset.
 */
package com.elsavia.navigation.dto

import android.os.Parcelable
import elsavia.network.adapters.BLGOffsetDateTime
import elsavia.network.models.account.BLGPaymentMethod
import elsavia.network.models.account.CardExpirationInformation
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PaymentMethodNavArg(
    val type: Type,
    val contractType: String?,
    val creationDate: String?,
    val merchantAccount: String?,
    val paymentBrand: String?,
    val subscriptionType: String?,

    val expireMonth: String? = null,
    val expireYear: String? = null,
    val isExpired: Boolean? = null,
    val cardBin: String? = null,
    val number: String? = null,
) : Parcelable {
    /**
     * Type is the only field that decides which subtype toModel builds.
     */
    enum class Type { PAYPAL, CREDIT_CARD }

    fun toModel(): BLGPaymentMethod =
        when (type) {
            Type.PAYPAL -> BLGPaymentMethod.PaypalPaymentMethod(
                contractType = contractType,
                creationDate = creationDate?.let { BLGOffsetDateTime(it) },
                merchantAccount = merchantAccount,
                paymentBrand = paymentBrand,
                subscriptionType = subscriptionType,
            )

            // A CardExpirationInformation is always created, even when all three expiry fields are
            // null. toNavArg, by contrast, reads these fields through a nullable
            // expireInformation.
            Type.CREDIT_CARD -> BLGPaymentMethod.CreditCardPaymentMethod(
                contractType = contractType,
                creationDate = creationDate?.let { BLGOffsetDateTime(it) },
                merchantAccount = merchantAccount,
                paymentBrand = paymentBrand,
                subscriptionType = subscriptionType,
                expireInformation = CardExpirationInformation(
                    month = expireMonth,
                    year = expireYear,
                    isExpired = isExpired,
                ),
                cardBin = cardBin,
                number = number,
            )
        }
}

/**
 * After the named type argument, the five shared fields are passed by position. Their order must
 * therefore match the constructor's order: contractType, creationDate, merchantAccount,
 * paymentBrand, subscriptionType.
 */
fun BLGPaymentMethod.toNavArg() =
  when (this) {
    is BLGPaymentMethod.CreditCardPaymentMethod ->
      PaymentMethodNavArg(
        type = PaymentMethodNavArg.Type.CREDIT_CARD,
        contractType,
        creationDate?.toString(),
        merchantAccount,
        paymentBrand,
        subscriptionType,
        expireMonth = expireInformation?.month,
        expireYear = expireInformation?.year,
        isExpired = expireInformation?.isExpired,
        cardBin = cardBin,
        number = number,
      )
    is BLGPaymentMethod.PaypalPaymentMethod ->
      PaymentMethodNavArg(
        type = PaymentMethodNavArg.Type.PAYPAL,
        contractType,
        creationDate?.toString(),
        merchantAccount,
        paymentBrand,
        subscriptionType,
      )
  }
