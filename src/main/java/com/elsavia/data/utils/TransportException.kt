/*
 * Open base exception built from a message, a cause, or both.
 */
package com.elsavia.data.utils

open class TransportException : Exception {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
}
