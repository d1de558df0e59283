/*
 * Models a stored payment method as a sealed type with a PayPal variant and a credit card variant,
 * each built from its own GraphQL fragment. Both factories read the five shared fields from the
 * nested paymentMethodsFragment and pass them to the base constructor through overriding
 * properties. The card variant adds expiry details, BIN and number. Because the type is sealed, a
 * when over a BLGPaymentMethod can handle both variants without an else branch.
 */
package elsavia.network.models.account

import elsavia.network.adapters.BLGOffsetDateTime

import com.elsavia.apollo.queries.fragment.CreditCardPaymentMethodFragment
import com.elsavia.apollo.queries.fragment.PaypalPaymentMethodFragment

/**
 * The base properties are open so each data class can redeclare them in its primary constructor,
 * which makes them part of that subclass's equals, hashCode, copy and toString.
 */
sealed class BLGPaymentMethod(
    open val contractType: String?,
    open val creationDate: BLGOffsetDateTime?,
    open val merchantAccount: String?,
    open val paymentBrand: String?,
    open val subscriptionType: String?
) {
    // PAYPAL PAYMENT METHOD
    data class PaypalPaymentMethod(
        override val contractType: String?,
        override val creationDate: BLGOffsetDateTime?,
        override val merchantAccount: String?,
        override val paymentBrand: String?,
        override val subscriptionType: String?,
    ) : BLGPaymentMethod(contractType, creationDate, merchantAccount, paymentBrand, subscriptionType) {
        companion object {
            /**
             * PayPal carries only the shared fields, copied unchanged from paymentMethodsFragment,
             * so any null in the fragment stays null here.
             */
            fun from(dto: PaypalPaymentMethodFragment) = PaypalPaymentMethod(
                contractType = dto.paymentMethodsFragment.contractType,
                creationDate = dto.paymentMethodsFragment.creationDate,
                subscriptionType = dto.paymentMethodsFragment.subscriptionType,
                merchantAccount = dto.paymentMethodsFragment.merchantAccount,
                paymentBrand = dto.paymentMethodsFragment.paymentBrand,
            )
        }
    }

    // CREDIT CARD PAYMENT METHOD
    data class CreditCardPaymentMethod(
        override val contractType: String?,
        override val creationDate: BLGOffsetDateTime?,
        override val merchantAccount: String?,
        override val paymentBrand: String?,
        override val subscriptionType: String?,
        val expireInformation: CardExpirationInformation?,
        val cardBin: String?,
        val number: String?,
    ) : BLGPaymentMethod(contractType, creationDate, merchantAccount, paymentBrand, subscriptionType) {
        companion object {
            /**
             * A missing expiry makes dto.expiry?.expiryCardInformationFragment null, and that null
             * is what CardExpirationInformation.from receives; cardBin and number are copied from
             * the fragment as they are.
             */
            fun from(dto: CreditCardPaymentMethodFragment) = CreditCardPaymentMethod(
                contractType = dto.paymentMethodsFragment.contractType,
                creationDate = dto.paymentMethodsFragment.creationDate,
                subscriptionType = dto.paymentMethodsFragment.subscriptionType,
                merchantAccount = dto.paymentMethodsFragment.merchantAccount,
                paymentBrand = dto.paymentMethodsFragment.paymentBrand,
                expireInformation = CardExpirationInformation.from(dto.expiry?.expiryCardInformationFragment),
                cardBin = dto.cardBin,
                number = dto.number,
            )
        }
    }
}
