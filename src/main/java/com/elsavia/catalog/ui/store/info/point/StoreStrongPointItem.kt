package com.elsavia.catalog.ui.store.info.point

import android.os.Parcelable

import com.elsavia.data.models.rest.store.yext.YextCornerImageDTO
import kotlinx.android.parcel.Parcelize

/**
 * Represents a store strong point item.
 */
@Parcelize
class StoreStrongPointItem(val name: String, val storeName: String?, val activeInStore: Boolean, val logo: YextCornerImageDTO?, val infoSection: StoreStrongPointSection?, val expertSection: StoreStrongPointSection?, val gallerySection: StoreStrongPointSection?, val catalogSection: StoreStrongPointSection?) : Parcelable
