/*
 * Parcelable enum choosing whether a password reset goes by email or by phone.
 */
package com.elsavia.catalog.ui.login.password.reset

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
enum class ResetPasswordMode : Parcelable {
    EMAIL, PHONE
}
