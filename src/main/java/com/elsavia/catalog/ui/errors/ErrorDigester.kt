/*
 * Maps a throwable to what a screen should show. A session expiry or an unverified SSL peer is
 * handled by calling the view directly and yields null. Any other throwable becomes an
 * UnknownError with localized title and message.
 */
package com.elsavia.catalog.ui.errors

import com.elsavia.catalog.R
import com.elsavia.catalog.di.KoinAware
import com.elsavia.catalog.errors.SessionExpiredException
import com.elsavia.catalog.ui.views.ScreenView
import javax.net.ssl.SSLPeerUnverifiedException
import timber.log.Timber

class ErrorDigester : KoinAware {

    fun dealWith(throwable: Throwable, view: ScreenView): UiError? {
        return when (throwable) {
            is SessionExpiredException -> {
                Timber.e(throwable, "user has been disconnected")
                view.disconnect()
                null
            }
            is SSLPeerUnverifiedException -> {
                view.displayAppNeedingToBeUpdated()
                null
            }
            else -> {
                UiError.UnknownError(throwable, title = view.getString(R.string.domain_unknown_error_important), message = view.getString(R.string.domain_unknown_error))
            }
        }

    }

}
