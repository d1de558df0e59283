/*
 * Wraps one corner image so Android components can pass it as a Parcelable.
 */
package com.elsavia.catalog.models.rest.store.yext

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parceling code from the constructor property.
 */
@Parcelize
data class YextCornerCatalogImageDTO (
    val image: YextCornerImageDTO,
) : Parcelable {

}
