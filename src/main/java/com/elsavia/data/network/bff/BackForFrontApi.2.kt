package com.elsavia.data.network.bff

import com.elsavia.data.models.cart.CartError

fun Throwable.hasBFFError(code: String) = this is BFFException && hasError(code)

fun Throwable.hasBFFCartError(cartError: CartError) = this is BFFException && hasCartErrorCode(cartError)

/**
 * Compares the integer code by its decimal string form.
 */
fun Throwable.hasBFFError(code: Int) = hasBFFError(code.toString())

fun BFFException.hasCartErrorCode(cartError: CartError): Boolean {
    // Substring match; a null codeReasonPhrase never matches.
    return this.errors.any { error ->
        error.codeReasonPhrase?.contains(cartError.errorCode) == true
    }
}
