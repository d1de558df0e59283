/*
 * An open exception built directly on Exception rather than on BusinessException.
 */
package com.elsavia.data.utils

open class ServiceCartException : Exception {

    constructor(message: String) : super(message)

    constructor(message: String, cause: Throwable) : super(message, cause)

    /**
     * With only a cause, Exception takes its message from the cause's toString.
     */
    constructor(cause: Throwable) : super(cause)
}
