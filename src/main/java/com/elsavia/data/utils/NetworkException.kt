/*
 * Marks transport failures caused by the network and decides whether any throwable counts as one.
 */
package com.elsavia.data.utils

import java.io.IOException
import java.io.InterruptedIOException
import java.net.ProtocolException
import java.net.SocketException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import kotlin.reflect.KClass

open class NetworkException : TransportException {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)

    companion object {
        val WHITE_LIST: List<KClass<out IOException>> = listOf(
            SocketException::class,
            InterruptedIOException::class,
            ProtocolException::class,
            UnknownHostException::class,
            UnknownServiceException::class,
        )

        // isInstance also accepts subclasses, so a SocketTimeoutException counts through
        // InterruptedIOException. A plain IOException does not count.
        fun isNetwork(throwable: Throwable): Boolean = when (throwable) {
            is NetworkException -> true
            else -> WHITE_LIST.any { it.isInstance(throwable) }
        }
    }
}
