/*
 * Defines an open TransportException subtype for format errors that offers the same three
 * constructor forms.
 */
package com.elsavia.data.utils

open class FormatException: TransportException {

    constructor(message: String) : super(message)

    constructor(message: String, cause: Throwable) : super(message, cause)

    constructor(cause: Throwable) : super(cause)

}
