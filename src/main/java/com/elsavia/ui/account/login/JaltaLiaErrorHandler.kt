package com.elsavia.ui.account.login

import android.content.Context
import co.jaltalia.identity.sdk.core.models.JaltaLiaError
import com.elsavia.core.R
import com.elsavia.core.managers.HttpErrorManager
import com.elsavia.core.ui.compose.designsystem.AlertDialogData
import com.elsavia.data.managers.JaltaLiaErrorManager
import com.elsavia.data.models.rest.user.ErrorCode
import timber.log.Timber

/**
 * Extension sur Throwable permettant de gérer les erreurs via le JaltaLiaErrorManager
 * @param context Contexte Android
 * @param httpErrorManager Gestionnaire d'erreurs HTTP
 * @param errorHandler Gestionnaire d'erreurs JaltaLia
 * @param onShowError Callback appelé lorsqu'une erreur doit être affichée
 * @param onShowAlert Callback appelé lorsqu'une alerte doit être affichée
 * @param onConfirmAlert Callback appelé lors de la confirmation d'une alerte
 */
fun Throwable.handleJaltaLiaError(
    context: Context,
    httpErrorManager: HttpErrorManager,
    errorHandler: JaltaLiaErrorManager,
    onShowError: (String) -> Unit,
    onShowAlert: (AlertDialogData) -> Unit,
    onConfirmAlert: (Boolean) -> Unit
) {
    // Cancellations are dropped silently, and every other failure shows either an alert or an
    // error message.
    when (this) {
        is JaltaLiaError -> {
            Timber.d("JaltaLiaError ${this.data?.errorDescription}")
            
            // Cancelling Google sign-in or the web flow ends here with nothing shown to the user;
            // only the debug log above records it.
            if (this.message == ErrorCode.CANCEL_GOOGLE.error || this.message == ErrorCode.CANCEL_WEBFLOW.error) {
                // Ignorer l'erreur
                return
            }
            
            // The alert's dismiss label is always R.string.close. Confirming passes the manager's
            // showResetPasswordWebflow flag on to onConfirmAlert.
            errorHandler.handleError(
                error = this,
                onShowAlert = { title, message, allowedResolve, showResetPasswordWebflow ->
                    onShowAlert(
                        AlertDialogData(
                            title = title,
                            message = message,
                            cancelText = context.getString(R.string.close),
                            confirmText = allowedResolve,
                            onConfirm = { onConfirmAlert(showResetPasswordWebflow) }
                        )
                    )
                },
                onShowError = { message ->
                    onShowError(message)
                }
            )
        }
        else -> {
            // Any other throwable goes to the HTTP manager; its first callback argument is ignored
            // and only the message reaches onShowError.
            httpErrorManager.handleError(this) { _, message ->
                onShowError(message)
            }
        }
    }
}
