/*
 * Parcelable data holder for one store news or event entry, reusing Yext corner DTOs for its image
 * and call-to-action. Every field is nullable, and the event date, hour and end stay raw strings,
 * so users must handle absent values and do any parsing themselves.
 */
package com.elsavia.catalog.ui.store.info.actuality

import android.os.Parcelable
import com.elsavia.data.models.rest.store.yext.YextCornerCTADTO
import com.elsavia.data.models.rest.store.yext.YextCornerImageDTO
import kotlinx.android.parcel.Parcelize
import java.util.ArrayList

@Parcelize
class StoreActualityItem(
    val name: String?,
    val storeName: String?,
    val activeInStore: Boolean?,
    val image: YextCornerImageDTO?,
    val eventDate: String?,
    val eventHour: String?,
    val eventEnd: String?,
    val eventDescription: String?,
    val actualityDescription: ArrayList<String>?,
    val ctaActuality: YextCornerCTADTO?,
    val eventService: ArrayList<String>?
) : Parcelable
