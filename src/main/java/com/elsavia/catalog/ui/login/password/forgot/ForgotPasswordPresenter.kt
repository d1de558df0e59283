package com.elsavia.catalog.ui.login.password.forgot

import com.hannesdorfmann.mosby3.mvp.MvpPresenter

/**
 * forgot password presenter.
 *
 * Interface for the "Forgot Password" feature.
 */
interface ForgotPasswordPresenter : MvpPresenter<ForgotPasswordView> {

    /**
     * Check ID textfield for valid input.
     *
     * @param input Text from the ID field.
     */
    fun checkInput(input : String)

    /**
     * Sends a password reset request.
     *
     * If the input is an email, the request is sent by email.
     * If the input is a phone number, the request is sent by phone number.
     *
     * @param username Username used in the password reset request.
     */
    fun requestResetPassword(username : String)

}
