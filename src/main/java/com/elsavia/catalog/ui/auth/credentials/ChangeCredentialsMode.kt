/*
 * Marks a credential flow as adding or changing an email or a number, and each variant carries the
 * account username.
 */
package com.elsavia.catalog.ui.auth.credentials

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

sealed class ChangeCredentialsMode(open val username: String) : Parcelable {

    @Parcelize data class AddEmail(override val username: String) : ChangeCredentialsMode(username)
    @Parcelize data class AddNumber(override val username: String) : ChangeCredentialsMode(username)
    @Parcelize data class ChangeEmail(override val username: String) : ChangeCredentialsMode(username)
    @Parcelize data class ChangeNumber(override val username: String) : ChangeCredentialsMode(username)
}
