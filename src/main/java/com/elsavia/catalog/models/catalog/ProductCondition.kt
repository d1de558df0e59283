/*
 * Parcelable condition of an item: an id, a display label, a graded state and an optional
 * description.
 */
package com.elsavia.catalog.models.catalog

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductCondition(
    val id: Int,
    val label: String,
    val state: State,
    val description: String?,
) : Parcelable {

    enum class State {
        NEW, EXCELLENT, VERY_GOOD, GOOD, CORRECT, OTHER
    }

    /**
     * Every state except NEW counts, OTHER included; for example, GOOD gives true and NEW gives
     * false.
     */
    val isRefurbished: Boolean
        get() = state != State.NEW
}
