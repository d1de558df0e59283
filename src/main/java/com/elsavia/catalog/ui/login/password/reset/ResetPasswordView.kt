package com.elsavia.catalog.ui.login.password.reset

import com.elsavia.data.models.user.LoginWorkflow
import com.elsavia.catalog.ui.views.ErrorHandler
import com.elsavia.catalog.ui.views.HttpErrorView
import com.hannesdorfmann.mosby3.mvp.MvpView

/**
 * Error and HTTP failure callbacks come from ErrorHandler.View and HttpErrorView rather than being
 * declared here.
 */
interface ResetPasswordView : MvpView, ErrorHandler.View, HttpErrorView {
    fun handleResetPasswordSuccess(username: String, mode: ResetPasswordMode)
    /**
     * Separate SMS and email confirmations let the view show which channel received the resent
     * code.
     */
    fun successSentSMS()
    fun successSentEmail()
    fun saveToSmartLock(username: String, password: String)
    fun handleWeakPasswordUpdateResult(workflow: LoginWorkflow)
}
