/*
 * A named workflow that can be parcelled, and Simple carries only its name.
 */
package com.elsavia.catalog.ui

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

interface Workflow : Parcelable {
    val name: String

    @Parcelize
    data class Simple(override val name: String) : Workflow
}
