package com.elsavia.catalog

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the steps of a labor. execute steps run on the main thread, where suspending calls
 * (network, database) leave it while they wait; compute steps run on a background dispatcher,
 * and hand their results to the view with applyOnUI. cancel stops the labor: while building, it
 * is never started.
 */
open class FlowBuilder {
    private val steps = mutableListOf<Pair<Boolean, suspend CoroutineScope.() -> Unit>>()
    private val errorHandlers = mutableListOf<suspend CoroutineScope.(Throwable, Boolean) -> Boolean>()

    /** The step that runs after the others, whether they succeeded or failed. */
    var after: (suspend CoroutineScope.() -> Unit)? = null

    fun execute(block: suspend CoroutineScope.() -> Unit) {
        steps += false to block
    }

    fun compute(block: suspend CoroutineScope.() -> Unit) {
        steps += true to block
    }

    /** Runs block after the steps, after any step already given. */
    fun after(block: suspend CoroutineScope.() -> Unit) {
        val previous = after
        after = { previous?.invoke(this); block() }
    }

    /** handler gets the error and whether the system (the host's listener or a cancel) treated it; true stops the next handlers. */
    fun onError(handler: suspend CoroutineScope.(Throwable, Boolean) -> Boolean) {
        errorHandlers += handler
    }

    /** handler gets the errors that the system did not treat. */
    fun onError(handler: suspend CoroutineScope.(Throwable) -> Unit) {
        onError { e, systemError -> if (!systemError) handler(e); !systemError }
    }

    fun cancel(message: String? = null): Nothing = throw CancellationException(message)

    open fun build(name: String?): BuildResult = BuildResult(name, steps.toList(), errorHandlers.toList(), after)
}
