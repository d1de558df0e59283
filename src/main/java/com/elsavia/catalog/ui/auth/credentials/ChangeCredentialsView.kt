/*
 * MVP view contract for changing credentials: the presenter reads the chosen phone country,
 * reports email, phone-number and login outcomes or login errors, and toggles the validate button.
 */
package com.elsavia.catalog.ui.auth.credentials

import com.elsavia.data.utils.CountryModel as Country
import com.elsavia.catalog.ui.views.ErrorHandler
import com.elsavia.catalog.ui.views.HttpErrorView
import com.hannesdorfmann.mosby3.mvp.MvpView

interface ChangeCredentialsView : MvpView, ErrorHandler.View, HttpErrorView {
    val inputPhoneCountry: Country
    fun onChangeEmailSuccess()
    fun onChangePhoneNumberSuccess(username: String, mode: ChangeCredentialsMode)
    fun onLoginSuccess()
    fun showErrorLogin(error: String)

    fun enableValidButton()
    fun disableValidButton()
}
