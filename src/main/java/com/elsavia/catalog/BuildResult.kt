package com.elsavia.catalog

import kotlin.reflect.KClass
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * A labor as its builder left it: the steps to run in order, the error handlers and the step that
 * runs last, plus the settings each kind of builder attaches to it (see configs).
 */
class BuildResult internal constructor(
    val name: String?,
    private val steps: List<Pair<Boolean, suspend CoroutineScope.() -> Unit>>,
    private val errorHandlers: List<suspend CoroutineScope.(Throwable, Boolean) -> Boolean>,
    private val after: (suspend CoroutineScope.() -> Unit)?
) {
    private val configs = hashMapOf<KClass<*>, Any>()

    fun configs(): MutableMap<KClass<*>, Any> = configs

    /**
     * Runs the steps in the host's scope, on the main thread but for compute steps, which run on a
     * background dispatcher. A labor replaces the running one of the same name on the same host.
     * A failure goes first to the host's listener, which reports whether it treated it (a system
     * error, as is a cancel), then to the handlers in order until one returns true. The after step
     * runs once the steps end or fail, unless the labor itself was cancelled.
     */
    internal fun start(host: LaborHost): Job {
        name?.let { host.jobs.remove(it)?.cancel() }
        val job = host.scope.launch {
            try {
                steps.forEach { (background, step) ->
                    if (background) withContext(Dispatchers.Default, step) else step()
                }
            } catch (e: Throwable) {
                if (e is CancellationException && !isActive) throw e
                val systemError = e is CancellationException || host.listener(this@BuildResult).onFailure(this@BuildResult, e)
                if (!errorHandlers.any { it(e, systemError) } && !systemError) Timber.e(e, "labor $name failed")
            }
            after?.invoke(this)
        }
        name?.let { name ->
            host.jobs[name] = job
            job.invokeOnCompletion { if (host.jobs[name] === job) host.jobs.remove(name) }
        }
        return job
    }
}

/** The base activity's name for a built labor. */
typealias LaborExecution = BuildResult
