/*
 * Open Exception subclass; each constructor passes its message, its cause, or both straight to
 * Exception.
 */
package com.elsavia.data.utils

open class BusinessException : Exception {
    constructor(message: String) : super(message)

    constructor(message: String, cause: Throwable?) : super(message, cause)

    constructor(cause: Throwable?) : super(cause)
}
