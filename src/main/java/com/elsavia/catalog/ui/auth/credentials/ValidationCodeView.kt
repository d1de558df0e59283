/*
 * Declares the validation-code screen's callbacks: show a code error, confirm an SMS was sent, or
 * remove itself.
 */
package com.elsavia.catalog.ui.auth.credentials

import com.elsavia.catalog.ui.views.ErrorHandler
import com.elsavia.catalog.ui.views.HttpErrorView
import com.hannesdorfmann.mosby3.mvp.MvpView

interface ValidationCodeView : MvpView, ErrorHandler.View, HttpErrorView {


    fun showErrorValidationCode(message: String)

    fun smsSentSuccess()

    fun remove()
}
