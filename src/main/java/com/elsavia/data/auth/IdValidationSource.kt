/*
 * Four Parcelable constants, passable in Android bundles, labelling an identifier-validation case.
 */
package com.elsavia.data.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class IdValidationSource : Parcelable {
    ADD_ID_DONE,
    UPDATE_ID_DONE,
    ACTIVATE_ID_TODO,
    RESET_PASSWORD_REQUESTED
}
