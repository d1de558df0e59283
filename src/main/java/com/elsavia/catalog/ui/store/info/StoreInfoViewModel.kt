/*
 * Holds the data shown on a store's info screen and builds it from a Yext store DTO. The
 * companion's map copies DTO fields across one for one. Where the DTO wraps a link in an object,
 * map keeps only its url, and it packs the five address parts into a StoreAddress. Parcelize
 * generates the Parcelable code, so an instance can be written to a Parcel and restored from it.
 */
package com.elsavia.catalog.ui.store.info

import android.os.Parcelable

import com.elsavia.data.models.rest.store.yext.YextOptionTransportDTO
import com.elsavia.data.models.rest.store.yext.YextPhotoGalleryDTO
import com.elsavia.data.models.rest.store.yext.YextSectionDestockageDTO
import com.elsavia.data.models.rest.store.yext.YextSectionEquipeStoreDTO
import com.elsavia.data.models.rest.store.yext.YextSectionOfferDTO
import com.elsavia.data.models.rest.store.yext.YextSectionServiceDTO
import com.elsavia.data.models.rest.store.yext.YextStoreDTO

import java.util.ArrayList

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize derives writing and restoring from the constructor properties, so any property added
 * here needs a type that Parcelize can handle.
 */
@Parcelize
data class StoreInfoViewModel(
    val storeImagesUrl: List<String>?,
    val storeName: String?,
    val storeAddress: StoreAddress,
    val urlVideoStore: String?,
    val websiteUrl: String?,
    val facebookPageUrl: String?,
    val messageAlert: String?,
    val descriptionStockage: String?,
    val titleDestockage: String?,
    val services: ArrayList<YextSectionServiceDTO>?,
    val equipes: ArrayList<YextSectionEquipeStoreDTO>?,
    val transps: ArrayList<YextOptionTransportDTO>?,
    val offers: ArrayList<YextSectionOfferDTO>?,
    val destock: ArrayList<YextSectionDestockageDTO>?,
    val apply: String?,
    val hasActSurface: Boolean?,
    val activeInLocalStore: Boolean,
    val cornersList: ArrayList<String>?,
    val actualitiesList: ArrayList<String>?,
    val photoGallery: ArrayList<YextPhotoGalleryDTO>?,
    val appointmentUrl: String?,
    val rushHourMonday: String?,
    val rushHourTuesday: String?,
    val rushHourWednesday: String?,
    val rushHourThursday: String?,
    val rushHourFriday: String?,
    val rushHourSaturday: String?,
    val rushHourSunday: String?,
    val additionalHoursText: String?,
    val instagramHandle: String?,
    val videoDateStart : String?,
    val videoDateEnd : String?,
    val alertDateStart : String?,
    val alertDateEnd : String?
) : StoreViewModelGroup(), Parcelable {

    /**
     * The builder sits in the companion, so callers use StoreInfoViewModel.map(dto) and need no
     * instance first.
     */
    companion object {
        /**
         * Arguments are positional and many share the type String?, so a swapped pair still
         * compiles but fills the wrong fields. Keep this order the same as the constructor. A null
         * imgStore gives a null storeImagesUrl. An empty one gives an empty list, and the image
         * order is kept. Each ?.url call turns a missing wrapper into null, so a null
         * rushHourMonday gives a null rushHourMonday field.
         */
        fun map(store: YextStoreDTO): StoreInfoViewModel = StoreInfoViewModel(
            store.imgStore?.mapTo(ArrayList()) { it.url },
            store.name,
            StoreAddress(
                store.address.line1,
                store.address.line2,
                store.address.city,
                store.address.postalCode,
                store.address.countryCode
            ),
            store.videoUrl,
            store.websiteUrl?.url,
            store.facebookPageUrl,
            store.msgAlert,
            store.destockingSectionDesc,
            store.destockingSectionTitle,
            store.dataServices,
            store.dataTeamStore,
            store.imgOptionsTransport,
            store.dataOffer,
            store.dataOfferStock,
            store.apply?.url,
            store.activeOnStore,
            store.activeOnStore,
            store.linkedCorners,
            store.linkedEventActualities,
            store.photoGallery,
            store.takeAppointmentOnClick,
            store.rushHourMonday?.url,
            store.rushHourTuesday?.url,
            store.rushHourWednesday?.url,
            store.rushHourThursday?.url,
            store.rushHourFriday?.url,
            store.rushHourSaturday?.url,
            store.rushHourSunday?.url,
            store.additionalHoursText,
            store.instagramHandle,
            store.videoDateStart,
            store.videoDateEnd,
            store.alertDateStart,
            store.alertDateEnd
        )

    }

 }
