/*
 * Models a stored payment method as a sealed pair of variants sharing contract type, creation
 * date, merchant account, brand and subscription type, so a `when` over PaymentMethod can be
 * exhaustive. Each subclass overrides the open properties and passes the same values up to the
 * parent constructor.
 */
package com.elsavia.data.models.bff

import org.threeten.bp.ZonedDateTime

sealed class PaymentMethod(
    open val contractType: String?,
    open val creationDate: ZonedDateTime?,
    open val merchantAccount: String?,
    open val paymentBrand: String?,
    open val subscriptionType: String?
) {
    data class PaypalPaymentMethod(
        override val contractType: String?,
        override val creationDate: ZonedDateTime?,
        override val merchantAccount: String?,
        override val paymentBrand: String?,
        override val subscriptionType: String?
    ) : PaymentMethod(contractType, creationDate, merchantAccount, paymentBrand, subscriptionType)

    /**
     * Adds expireInformation, cardBin and number to the shared fields; the PayPal variant adds
     * none.
     */
    data class CreditCardPaymentMethod(
        override val contractType: String?,
        override val creationDate: ZonedDateTime?,
        override val merchantAccount: String?,
        override val paymentBrand: String?,
        override val subscriptionType: String?,
        val expireInformation: CardExpirationInformation?,
        val cardBin: String?,
        val number: String?
    ) : PaymentMethod(contractType, creationDate, merchantAccount, paymentBrand, subscriptionType)
}
