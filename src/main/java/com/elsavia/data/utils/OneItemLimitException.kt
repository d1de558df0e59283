/*
 * Business error for going over a one-item limit, built from a message, a cause or both.
 */
package com.elsavia.data.utils

open class OneItemLimitException : BusinessException {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
}
