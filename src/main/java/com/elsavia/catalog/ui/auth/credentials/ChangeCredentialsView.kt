package com.elsavia.catalog.ui.auth.credentials

import com.elsavia.catalog.common.Country
import com.elsavia.catalog.ui.views.ErrorHandler
import com.elsavia.catalog.ui.views.HttpErrorView
import com.hannesdorfmann.mosby3.mvp.MvpView

/**
 * Extends the shared error contracts, so implementations must also supply their error-display
 * callbacks.
 */
interface ChangeCredentialsView : MvpView, ErrorHandler.View, HttpErrorView {
    fun getInputPhoneCountry(): Country
    fun onChangeEmailSuccess()
    fun onChangePhoneNumberSuccess(username: String, mode: ChangeCredentialsMode)
    fun onLoginSuccess()
    fun showErrorLogin(error: String)

    fun enableValidButton()
    fun disableValidButton()
}
