/*
 * Provides null-tolerant arithmetic on amounts, where a missing operand acts as zero.
 */
@file:JvmName("AmountKt")

package com.elsavia.data.models.bff

operator fun Amount?.plus(amount: Amount?) = when {
    // With differing currencies the left amount is returned unchanged, so 5 EUR plus 3 USD gives 5
    // EUR.
    this != null && amount != null && currency == amount.currency -> Amount(value + amount.value, currency)
    this == null -> amount
    else -> this
}

operator fun Amount?.minus(amount: Amount?) = when {
    this != null && amount != null && currency == amount.currency -> Amount(value - amount.value, currency)
    // For example, null minus 3 EUR gives -3 EUR.
    this == null -> amount?.let { Amount(-it.value, it.currency) }
    else -> this
}

fun Amount.isZero() = value == 0.0

fun Amount?.takeIfHasValue() = this?.takeIf { it.value > 0.0 }
