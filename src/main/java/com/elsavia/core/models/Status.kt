/*
 * Parcelable store status that carries a string resource label; isOpen is true only for Open.
 */
package com.elsavia.core.models

import android.os.Parcelable
import androidx.annotation.StringRes

sealed class Status(@StringRes val labelResId: Int) : Parcelable {
    fun isOpen() = this is Open
}
