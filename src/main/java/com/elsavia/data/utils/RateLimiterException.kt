/*
 * An open exception under BusinessException, so handlers for BusinessException also catch it.
 */
package com.elsavia.data.utils

open class RateLimiterException : BusinessException {

    constructor(message: String) : super(message)

    constructor(message: String, cause: Throwable) : super(message, cause)

    constructor(cause: Throwable) : super(cause)
}
