/*
 * Signals authentication failures. from() returns an existing AuthException unchanged and wraps
 * any other Throwable as its cause, leaving the message null.
 */
package com.elsavia.data.utils

class AuthException(message: String? = null, cause: Throwable? = null) : Exception(message, cause) {

    constructor(message: String) : this(message, null)

    constructor(cause: Throwable) : this(null, cause)

    companion object {

        fun from(error: Throwable): AuthException {
            return when (error) {
                is AuthException -> error
                else -> AuthException(error)
            }
        }

    }

}
