/*
 * Saves credentials through credentialRepo, logging failure as an error and success with the
 * username.
 */
package com.elsavia.catalog.ui.activities

import timber.log.Timber

internal suspend fun MainActivity.saveCredentialsCoroutine(username: String, password: String) {
        // Exceptions from saving are caught here rather than passed to the caller.
        runCatching {
            credentialRepo.saveCredentials(username, password)
        }.onFailure { throwable ->
            Timber.e(throwable, "Failed to save credentials")
        }.onSuccess { response ->
            Timber.d("Credentials saved successfully for username: " + username)
        }
    }
