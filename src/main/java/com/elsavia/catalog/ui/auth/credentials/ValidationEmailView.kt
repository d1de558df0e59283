/*
 * Callbacks the presenter uses to report a resend or an error.
 */
package com.elsavia.catalog.ui.auth.credentials

import com.hannesdorfmann.mosby3.mvp.MvpView

interface ValidationEmailView : MvpView {
    fun handlePasswordLessError(errorDescription: String?)
    fun notifyEmailHasBeenSent()
}
