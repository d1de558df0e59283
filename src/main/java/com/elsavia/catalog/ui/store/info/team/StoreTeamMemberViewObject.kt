/*
 * Parcelable record of one team member with all fields nullable, so it can be put in a Bundle.
 */
package com.elsavia.catalog.ui.store.info.team

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class StoreTeamMemberViewObject (
    val url: String?,
    val memberName: String?,
    val memberPosition: String?,
    val memberBio: String?
) : Parcelable
