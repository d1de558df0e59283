package com.elsavia.data.utils

import com.elsavia.data.event.AppUpdateRequiredEvent
import com.elsavia.data.event.DisconnectEvent
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * Permet de lancer une coroutine avec le dispatcher [Dispatchers.Main]
 *
 * @param coroutineName String
 * @param executableBlock suspend () -> Unit Code à exécuter dans la coroutine
 */
fun CoroutineScope.launchWithName(coroutineName: String, executableBlock: suspend () -> Unit) {
    // Runs on Main with no try/catch, so failures propagate to the scope's exception handling.
    launch(Dispatchers.Main + CoroutineName(coroutineName)) {
        executableBlock()
    }
}

/**
 * Permet de lancer une requete appel API dans une coroutine avec le dispatcher [Dispatchers.IO]
 * @param coroutineName String Nom de la coroutine
 * @param exceptionBlock ((Exception) -> Unit)? S'exécute sur le thread principal en cas d'erreur lors de l'appel API. Attention, n'est pas appelé si c'est une exception d'annulation de job
 * @param finalBlock (() -> Unit)? S'exécute sur le thread principal une fois l'appel terminé
 * @param executableBlock suspend () -> Unit Code à exécuter dans la coroutine
 */
fun CoroutineScope.launchApiRequest(
    coroutineName: String,
    exceptionBlock: ((Exception) -> Unit)? = null,
    finalBlock: (() -> Unit)? = null,
    executableBlock: suspend () -> Unit
) {
    // Network calls use IO, while exceptionBlock and finalBlock still switch to Main.
    launchRequest(
        coroutineName,
        Dispatchers.IO,
        exceptionBlock,
        finalBlock,
        executableBlock
    )
}

/**
 * Permet de lancer un traitement dans une coroutine avec le dispatcher [Dispatchers.Default]
 * @param coroutineName String Nom de la coroutine
 * @param exceptionBlock ((Exception) -> Unit)? S'exécute sur le thread principal en cas d'erreur lors du traitement. Attention, n'est pas appelé si c'est une exception d'annulation de job
 * @param finalBlock (() -> Unit)? S'exécute sur le thread principal une fois le traitement terminé
 * @param executableBlock suspend () -> Unit Code à exécuter dans la coroutine
 */
fun CoroutineScope.launchComputationRequest(
    coroutineName: String,
    exceptionBlock: ((Exception) -> Unit)? = null,
    finalBlock: (() -> Unit)? = null,
    executableBlock: suspend () -> Unit
) {
    // Default suits CPU-bound work, and the same Main-thread error and final handling applies.
    launchRequest(
        coroutineName,
        Dispatchers.Default,
        exceptionBlock,
        finalBlock,
        executableBlock
    )
}

/**
 * Permet de lancer une requete dans une coroutine
 * @param coroutineName String Nom de la coroutine
 * @param dispatcher [CoroutineDispatcher]
 * @param exceptionBlock ((Exception) -> Unit)? S'exécute sur le thread principal en cas d'erreur lors de la requete. Attention, n'est pas appelé si c'est une exception d'annulation de job
 * @param finalBlock (() -> Unit)? S'exécute sur le thread principal une fois la requete terminée
 * @param executableBlock suspend () -> Unit Code à exécuter dans la coroutine
 */
private fun CoroutineScope.launchRequest(
    coroutineName: String,
    dispatcher: CoroutineDispatcher,
    exceptionBlock: ((Exception) -> Unit)? = null,
    finalBlock: (() -> Unit)? = null,
    executableBlock: suspend () -> Unit
) {
    // Only Exception subclasses are caught here; other Throwables leave the coroutine and reach
    // the scope's exception handling.
    launch(dispatcher + CoroutineName(coroutineName)) {
        try {
            executableBlock()
        } catch (e: Exception) {
            // Cancellation is only logged and not rethrown, and exceptionBlock is never called for
            // it.
            if (e is CancellationException) {
                Timber.d("Labor [$coroutineName] canceled [$coroutineName] : ${e.message}")
            } else {
                handleCoroutineError(coroutineName, e, exceptionBlock)
            }
        } finally {
            // Runs the finalBlock on the main thread
            withContext(Dispatchers.Main) {
                // This is reached after the catch branch has finished, so finalBlock follows any
                // exceptionBlock call.
                finalBlock?.invoke()
            }
        }
    }
}

/**
 * Manage exception caught during API call execution
 * @param coroutineName String
 * @param error Exception
 * @param exceptionBlock ((Exception) -> Unit)?
 */
private suspend fun handleCoroutineError(coroutineName: String, error: Exception, exceptionBlock: ((Exception) -> Unit)? = null) {
    Timber.w("Error while executing coroutine [$coroutineName] : ${error.message}")

    // Branch order matters: auth and 401 errors, then SSL peer errors, become global EventBus
    // events and never reach exceptionBlock. Only the remaining errors are passed to it.
    when {
        error is AuthException || error.is401() -> {
            // Emit disconnect event
            Timber.w(error, "User has been disconnected")
            EventBus.getDefault().post(DisconnectEvent())
        }

        error is SSLPeerUnverifiedException -> {
            Timber.w(error, "SSL error : peer unverified")
            // Requires app update
            EventBus.getDefault().post(AppUpdateRequiredEvent())
        }
        // Without an exceptionBlock, other errors end up only in the warning log above.
        exceptionBlock != null -> withContext(Dispatchers.Main) {
            exceptionBlock.invoke(error)
        }
    }
}
