/*
 * Loads stored credentials and publishes them as a CredentialManager app event, and only logs the
 * error when loading fails.
 */
package com.elsavia.catalog.ui.activities

import com.elsavia.data.repo.events.AppEvent
import timber.log.Timber

internal suspend fun MainActivity.readCredentialsCoroutine() {
        // The credential id becomes the event's userName.
        runCatching {
            credentialRepo.getCredentials()
        }.onFailure { throwable ->
            Timber.e(throwable, "Failed to retrieve credentials")
        }.onSuccess { credentials ->
            emitAppEventUseCase(
                AppEvent.CredentialManager(
                    userName = credentials.id,
                    password = credentials.password
                )
            )
        }
    }
