/*
 * Pairs a gallery image with an optional description and is made Parcelable through @Parcelize.
 */
package com.elsavia.catalog.models.rest.store.yext

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class YextPhotoGalleryDTO(val image : YextImageBodyDTO,
                               val description : String?) : Parcelable
