package com.elsavia.navigation.dto

import elsavia.network.models.account.BLGPaymentMethod

/**
 * Both subtypes map to one type. PayPal omits the card-only fields, so they take constructor
 * defaults. The creation date is passed as a string, or null when absent.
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
        expireMonthInformation = expireInformation?.month,
        expireYearInformation = expireInformation?.year,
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
