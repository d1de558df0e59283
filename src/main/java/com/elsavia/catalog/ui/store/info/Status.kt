/*
 * Sealed parcelable base for a store's open or closed state, carrying its label string resource.
 */
package com.elsavia.catalog.ui.store.info

import android.os.Parcelable
import androidx.annotation.StringRes

sealed class Status(@get:StringRes val labelResId: Int) : Parcelable {
    fun isOpen() = this is Open
}
