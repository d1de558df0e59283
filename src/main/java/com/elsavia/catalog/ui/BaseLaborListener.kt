/*
 * Maps a labor failure to a UI reaction and reports whether it was handled; subclasses decide what
 * disconnecting and asking for an update do.
 */
package com.elsavia.catalog.ui

import com.elsavia.catalog.BuildResult
import com.elsavia.catalog.LaborListener
import com.elsavia.catalog.errors.SessionExpiredException
import com.elsavia.data.utils.isNetwork
import javax.net.ssl.SSLPeerUnverifiedException
import timber.log.Timber

abstract class BaseLaborListener : LaborListener {
    abstract fun disconnect()
    abstract fun displayAppNeedingToBeUpdated()

    /**
     * Session expiry or network errors disconnect; an unverified SSL peer asks for an update; any
     * other error returns false for the caller.
     */
    override fun onFailure(exec: BuildResult, error: Throwable) : Boolean {
        return if (error is SessionExpiredException || error.isNetwork()) {
            Timber.e(error, "user has been disconnected")
            disconnect()
            true
        } else if (error is SSLPeerUnverifiedException) {
            displayAppNeedingToBeUpdated()
            true
        } else {
            false
        }
    }
}
