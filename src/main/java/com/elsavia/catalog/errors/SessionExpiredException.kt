package com.elsavia.catalog.errors

/** The user's session is no longer valid: the labor listeners disconnect the user. */
class SessionExpiredException(message: String? = null) : Exception(message)
