/*
 * Describes one store record as Gson reads it from JSON, holding address, name, content sections,
 * images, social links, per-day crowd levels and date windows for the video and alert message.
 * Properties marked with @SerializedName take their values from the custom c_-prefixed keys,
 * including ones with accented characters, while unmarked properties match JSON keys of the same
 * name.
 */
package com.elsavia.catalog.models.rest.store.yext

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties by reflection, and on a class without a no-argument constructor it
 * skips the Kotlin constructor, so a key missing from the JSON can leave null even in a property
 * typed as non-null. Each weekday's rush hours come from a separate key and are null when absent.
 * The start and end dates stay raw strings, so any parsing or comparison happens elsewhere.
 */
data class YextStoreDTO(
    val address: YextAddressDTO,
    val name: String,
    @SerializedName("c_actifSurStoreLoc")
    val activeOnStore: Boolean,
    @SerializedName("c_corpsDeLaSectionServices")
    val dataServices: ArrayList<YextSectionServiceDTO>,
    @SerializedName("c_corpsDeSectionDestockage")
    val dataOfferStock: ArrayList<YextSectionDestockageDTO>,
    @SerializedName("c_corpsDeSectionEquipeMagasin")
    val dataTeamStore: ArrayList<YextSectionEquipeStoreDTO>,
    @SerializedName("c_corpsSectionOffres")
    val dataOffer: ArrayList<YextSectionOfferDTO>,
    val facebookPageUrl: String,
    @SerializedName("c_descriptionDestockage")
    val descOfferStock: String,
    @SerializedName("c_imagesMagasin")
    val imgStore: ArrayList<YextImageBodyDTO>?,
    @SerializedName("c_imagesOptionsTransport")
    val imgOptionsTransport: ArrayList<YextOptionTransportDTO>,
    @SerializedName("c_messageAlerte")
    val msgAlert: String,
    @SerializedName("c_postulez")
    val apply: YextTextBodyDTO?,
    @SerializedName("c_priseDeRdvClicRDV")
    val takeAppointmentOnClick: String,
    @SerializedName("c_titreDestockage")
    val titleOfferStock: String,
    @SerializedName("c_uRLDeLaVideo")
    val videoUrl: String,
    val photoGallery: ArrayList<YextPhotoGalleryDTO>,
    val websiteUrl: YextWebsiteBodyDTO?,
    @SerializedName("c_linkedCorners")
    val linkedCorners: ArrayList<String>?,
    @SerializedName("c_linkedEventsActualités")
    val linkedEventActualities:ArrayList<String>?,
    @SerializedName("c_horairesDaffluenceLundi")
    val rushHourMonday: YextRushHourDTO?,
    @SerializedName("c_horairesDaffluenceMardi")
    val rushHourTuesday: YextRushHourDTO?,
    @SerializedName("c_horairesDaffluenceMercredi")
    val rushHourWednesday: YextRushHourDTO?,
    @SerializedName("c_horairesDaffluenceJeudi")
    val rushHourThursday: YextRushHourDTO?,
    @SerializedName("c_horairesDaffluenceVendredi")
    val rushHourFriday: YextRushHourDTO?,
    @SerializedName("c_horairesDaffluenceSamedi")
    val rushHourSaturday: YextRushHourDTO?,
    @SerializedName("c_horairesDaffluenceDimanche")
    val rushHourSunday: YextRushHourDTO?,
    val additionalHoursText: String?,
    val instagramHandle: String?,
    @SerializedName("c_sectionVideoDateDeDémarrage")
    val videoDateStart: String?,
    @SerializedName("c_sectionVidéoDateDeFin")
    val videoDateEnd: String?,
    @SerializedName("c_messageDalerteDateDeDémarrage")
    val alertDateStart: String?,
    @SerializedName("c_messageDalerteDateDeFin")
    val alertDateEnd: String?,

    )
