/*
 * Holds one team member of a Yext section (photo with alt text, name, position and bio) and can be
 * parcelled between Android components.
 */
package com.elsavia.catalog.models.rest.store.yext

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class YextSectionEquipeStoreDTO(
    val teamImage: YextImageBodyDTO,
    val imageAltTag: String,
    val teamMemberName: String,
    val teamMemberPosition: String,
    val teamMemberBio: String
) : Parcelable
