/*
 * Carries two string lists, comparable and not comparable, through Android parcels.
 */
package com.elsavia.catalog.models.catalog

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductsComparable(
    val comparable: List<String>,
    val noComparable: List<String>
) : Parcelable
