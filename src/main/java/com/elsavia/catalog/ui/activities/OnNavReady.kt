package com.elsavia.catalog.ui.activities

import timber.log.Timber

/**
Marks the Compose navigation as ready and handles a deeplink intent
that arrived before it was ready.
 */
internal fun MainActivity.onNavReady() {
        navIsReady = true

        pendingIntent?.let { intent ->
            Timber.d("Compose navigation ready, handle delayed intent: $intent")
            handleDeeplink(intent)
            // Cleared after handling so the delayed intent is processed only once.
            pendingIntent = null
        }
    }
