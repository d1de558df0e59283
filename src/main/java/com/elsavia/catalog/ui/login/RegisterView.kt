package com.elsavia.catalog.ui.login

import com.elsavia.data.tracking.AuthOrigin
import android.os.Parcelable
import com.elsavia.catalog.model.Country
import com.elsavia.catalog.ui.views.ErrorHandler
import com.elsavia.catalog.ui.views.HttpErrorView
import kotlinx.android.parcel.Parcelize

interface RegisterView : ErrorHandler.View, HttpErrorView {

    /**
     * Parcelable so the chosen action can be put in a Bundle or Intent extra.
     */
    @Parcelize
    enum class ActionType: Parcelable {
        CONNECT, REGISTER
    }

    fun showFullScreenLoader(show: Boolean)

    val isInRegisterMode: Boolean
    fun abortLoginWorkflow()

    fun onIdInputChecked(input: String, isEmail: Boolean, isNumber: Boolean)
    fun onPasswordStrengthChecked(password: String, strength: Int)

    val inputPhoneCountry: Country
    fun showCountrySpinner()
    fun hideCountrySpinner()

    val theme: AuthTheme?
    val origin: AuthOrigin

    fun saveToSmartLock(username: String, password: String)

    var askedSmartLockOnce: Boolean

    /**
     * Smart Lock values arrive nullable, so implementations must handle null.
     */
    fun onSmartLockPassword(password: String?)
    fun onSmartLockEmail(id: String?)
    fun onSmartLockPhoneNumber(phoneCountry: Country, phoneNumber: String?)
}
