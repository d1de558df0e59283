package com.elsavia.catalog

import com.elsavia.data.utils.TransportException
import com.elsavia.data.utils.isNetwork

/**
 * Sorts the errors the older screens show: a network or transport failure may pass on a retry, any
 * other error is final and closes the screen.
 */
object ErrorClassifier {

    fun isRecoverable(error: Throwable): Boolean = error is TransportException || error.isNetwork()
}
