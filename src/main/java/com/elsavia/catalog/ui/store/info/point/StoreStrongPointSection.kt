package com.elsavia.catalog.ui.store.info.point

import android.os.Parcelable

import com.elsavia.data.models.rest.store.yext.YextCornerCTADTO
import com.elsavia.data.models.rest.store.yext.YextCornerImageDTO
import kotlinx.android.parcel.Parcelize

/**
 * Represents a section metadata of a store strong point.
 */
@Parcelize
class StoreStrongPointSection(val sectionTitle: String?, val description: String?, val image: YextCornerImageDTO?, val cTA: YextCornerCTADTO?) : Parcelable
