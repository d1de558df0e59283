package com.elsavia.catalog.ui.login.password.forgot

import com.elsavia.data.utils.CountryModel as Country
import com.elsavia.catalog.ui.login.password.reset.ResetPasswordMode
import com.elsavia.catalog.ui.views.ErrorHandler
import com.hannesdorfmann.mosby3.mvp.MvpView

/**
 * forgot password mvp view.
 *
 * Interface for the "Forgot Password" feature.
 */
interface ForgotPasswordView : MvpView, ErrorHandler.View {

    /**
     * Used to retrieve the phone country of the phone number input.
     */
    val inputPhoneCountry : Country

    /**
     * Show the phone country selector.
     */
    fun showCountrySpinner()

    /**
     * Hide the phone country selector.
     */
    fun hideCountrySpinner()

    /**
     * Callback triggered when password request is a success.
     *
     * @param username : can be either email or phone number depending on user input
     * @param mode should match the type of authentication requested by the user, ie : email or phone
     * @see ResetPasswordMode
     */
    fun onResetPasswordRequestSuccess(username : String, mode: ResetPasswordMode)
}
