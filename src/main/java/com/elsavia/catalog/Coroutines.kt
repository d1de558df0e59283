package com.elsavia.catalog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import timber.log.Timber

/** Runs block on the main thread with this as receiver, e.g. a view updated from a compute step. */
suspend fun <T> T.applyOnUI(block: T.() -> Unit) = withContext(Dispatchers.Main) { block() }

suspend fun <T> withMainContext(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)

/** Starts block beside the caller's work in its scope; await gives its result. */
fun <T> CoroutineScope.suspendAsync(block: suspend CoroutineScope.() -> T): Deferred<T> = async(block = block)

/** The result of block, or null once its failure is logged with message. */
suspend fun <T> tryOrLog(message: String, block: suspend () -> T): T? = try {
    block()
} catch (e: Exception) {
    if (e is kotlinx.coroutines.CancellationException) throw e
    Timber.e(e, message)
    null
}
