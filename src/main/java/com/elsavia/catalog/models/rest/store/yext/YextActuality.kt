/*
 * Describes one actuality entry, read from JSON through the keys named in SerializedName and
 * passable between Android components as a Parcelable.
 */
package com.elsavia.catalog.models.rest.store.yext

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import kotlinx.android.parcel.Parcelize

/**
 * Every property is nullable, so a key missing from the JSON leaves its value null; dates and hour
 * stay raw strings, and Parcelize also carries the nested image and button objects.
 */
@Parcelize
data class YextActuality(
    val name: String?,
    @SerializedName("c_actifSurStoreLoc")
    val activeStore: Boolean?,
    @SerializedName("c_nomDuMagasinLié")
    val nameStoreLinked: String?,
    @SerializedName("c_eventsActuImage1")
    val eventsActuImage1: YextCornerImageDTO?,
    @SerializedName("c_eventsActuInfoDate")
    val eventsActuInfoDate: String?,
    @SerializedName("c_eventsActuInfoHeure")
    val eventsActuInfoHour: String?,
    @SerializedName("c_eventsActuInfoDateFin")
    val eventsActuInfoDateEnd: String?,
    @SerializedName("c_eventsActuDescriptionField")
    val eventsActuDescriptionField: String?,
    @SerializedName("c_description2Actualité")
    val descriptionActuality: ArrayList<String>?,
    @SerializedName("c_boutonCommunauté")
    val buttonCommunity: YextCornerCTADTO?
) : Parcelable
