/*
 * Pairs a non-null amount with a label for the payment method.
 */
package com.elsavia.data.models.bff.sales

import com.elsavia.data.models.bff.Amount

data class OrderDetailsPaymentMethod(
        val amount: Amount,
        val methodLabel: String
)
