/*
 * Holds the extra details of a store and lets Android pass them between components by flattening
 * them into a Parcel and back. writeToParcel writes every property in declaration order, and the
 * private constructor reads them back in exactly that order. CREATOR is the entry point the
 * framework uses to rebuild an instance. Nullable nested objects and nullable Booleans are
 * preceded by an int presence flag, and lists of parcelable items are preceded by their element
 * count. The write and read sequences must stay in step, since a Parcel carries no field names.
 */
package com.elsavia.data.models.rest.store.socle

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate

data class StoreAdditionalInfo(
    val active: Boolean?,
    val appointment: StoreCommon?,
    val cities: List<String>,
    val citiesTitle: String?,
    val csStrategyDescription: String?,
    val csStrategyName: String?,
    val dateDemarrageMsgAlerte: LocalDate?,
    val dateDemarrageSectionVideo: LocalDate?,
    val dateFinEventActuInfo: LocalDate?,
    val dateFinMsgAlerte: LocalDate?,
    val dateFinSectionVideo: LocalDate?,
    val departement: String?,
    val descriptionDestock: String?,
    val descriptionEquipeMagasin: String?,
    val director: String?,
    val equipeTitle: String?,
    val horairesAffluenceInfos: StoreFrequentationHours?,
    val imagesMagasin: List<StoreImage>,
    val internalRegion: String?,
    val itinerarySubtitle: String?,
    val jobSection: StoreCommon?,
    val labelBtnNumTel: String?,
    val linkedCornersIds: List<String>,
    val localEventsIds: List<String>,
    val localPageDescription: String?,
    val localPageTitle: String?,
    val messageAlerte: String?,
    val nearbyShop: StoreCommon?,
    val parking: String?,
    val region: String?,
    val sectionDestock: List<StoreDestock>,
    val sectionDestockV2: List<StoreDestock>,
    val sectionEquipe: List<StoreTeamMember>,
    val sectionOffresV2: List<StoreOfferV2>,
    val sectionServices: List<StoreService>,
    val servicesTitle: String?,
    val steedDelivery: Boolean?,
    val titleDestock: String?,
    val titleNearbyShop: String?,
    val titleSectionOffreDateV2: String?,
    val transports: List<StoreTransport>,
    val urlAppointment: String?,
    val urlVideo: String?,
    val videoTitle: String?
) : Parcelable {
    // Reads values positionally, mirroring writeToParcel step by step. Inserting, removing or
    // reordering one read shifts every later field onto the wrong bytes. For nullable Booleans, a
    // first int of 0 means null; otherwise a second int gives the value, so active=false arrives
    // as 1 then 0 and becomes false. The `!!` on string lists holds because the matching
    // properties are non-null, so the writer never stores a null list.
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt()
            .takeIf { it != 0 }?.let { StoreCommon.CREATOR.createFromParcel(parcel) },
        parcel.createStringArrayList()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as LocalDate?,
        parcel.readSerializable() as LocalDate?,
        parcel.readSerializable() as LocalDate?,
        parcel.readSerializable() as LocalDate?,
        parcel.readSerializable() as LocalDate?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
            .takeIf { it != 0 }
            ?.let { StoreFrequentationHours.CREATOR.createFromParcel(parcel) },
        ArrayList<StoreImage>().apply {
            // The count comes first, so for a count of 2 the loop reads two StoreImage bodies back
            // to back. A count of 0 yields an empty list rather than null.
            val length = parcel.readInt()
            for (i in 0 until length) {
                add(StoreImage.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
            .takeIf { it != 0 }?.let { StoreCommon.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
            .takeIf { it != 0 }?.let { StoreCommon.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        ArrayList<StoreDestock>().apply {
            // sectionDestock and sectionDestockV2 share the same element type, so swapping these
            // two reads would raise no error and would silently exchange their contents.
            val length = parcel.readInt()
            for (i in 0 until length) {
                add(StoreDestock.CREATOR.createFromParcel(parcel))
            }
        },
        ArrayList<StoreDestock>().apply {
            val length = parcel.readInt()
            for (i in 0 until length) {
                add(StoreDestock.CREATOR.createFromParcel(parcel))
            }
        },
        ArrayList<StoreTeamMember>().apply {
            val length = parcel.readInt()
            for (i in 0 until length) {
                add(StoreTeamMember.CREATOR.createFromParcel(parcel))
            }
        },
        ArrayList<StoreOfferV2>().apply {
            val length = parcel.readInt()
            for (i in 0 until length) {
                add(StoreOfferV2.CREATOR.createFromParcel(parcel))
            }
        },
        ArrayList<StoreService>().apply {
            val length = parcel.readInt()
            for (i in 0 until length) {
                add(StoreService.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        ArrayList<StoreTransport>().apply {
            val length = parcel.readInt()
            for (i in 0 until length) {
                add(StoreTransport.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    // Writes the same sequence that the private constructor consumes. Any property added here
    // needs a matching read at the same position there.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The presence flag lets null be told apart from false. Null writes a single 0, true
        // writes 1,1 and false writes 1,0.
        active?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
        // A 1 is written before the nested object's own fields, and the reader only calls
        // createFromParcel after seeing that 1. A 0 alone stands for null.
        appointment?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        parcel.writeStringList(cities)
        parcel.writeString(citiesTitle)
        parcel.writeString(csStrategyDescription)
        parcel.writeString(csStrategyName)
        // The dates go through Java serialization, which is heavier than a string but round-trips
        // null as null.
        parcel.writeSerializable(dateDemarrageMsgAlerte)
        parcel.writeSerializable(dateDemarrageSectionVideo)
        parcel.writeSerializable(dateFinEventActuInfo)
        parcel.writeSerializable(dateFinMsgAlerte)
        parcel.writeSerializable(dateFinSectionVideo)
        parcel.writeString(departement)
        parcel.writeString(descriptionDestock)
        parcel.writeString(descriptionEquipeMagasin)
        parcel.writeString(director)
        parcel.writeString(equipeTitle)
        horairesAffluenceInfos?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        // The size must be written before the items because the reader needs it to know how many
        // bodies to consume.
        parcel.writeInt(imagesMagasin.size)
        imagesMagasin.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(internalRegion)
        parcel.writeString(itinerarySubtitle)
        jobSection?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        parcel.writeString(labelBtnNumTel)
        parcel.writeStringList(linkedCornersIds)
        parcel.writeStringList(localEventsIds)
        parcel.writeString(localPageDescription)
        parcel.writeString(localPageTitle)
        parcel.writeString(messageAlerte)
        nearbyShop?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        parcel.writeString(parking)
        parcel.writeString(region)
        parcel.writeInt(sectionDestock.size)
        sectionDestock.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(sectionDestockV2.size)
        sectionDestockV2.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(sectionEquipe.size)
        sectionEquipe.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(sectionOffresV2.size)
        sectionOffresV2.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(sectionServices.size)
        sectionServices.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(servicesTitle)
        // Uses the same two-int encoding as active, and is read back with the same null/flag
        // check.
        steedDelivery?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
        parcel.writeString(titleDestock)
        parcel.writeString(titleNearbyShop)
        parcel.writeString(titleSectionOffreDateV2)
        parcel.writeInt(transports.size)
        transports.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(urlAppointment)
        parcel.writeString(urlVideo)
        parcel.writeString(videoTitle)
    }

    // Returning 0 declares that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Rebuilds instances through the private constructor, so all reading logic lives in one place.
    // newArray returns an array of the requested size filled with nulls.
    class Creator : Parcelable.Creator<StoreAdditionalInfo> {
        override fun createFromParcel(parcel: Parcel): StoreAdditionalInfo {
            return StoreAdditionalInfo(parcel)
        }

        override fun newArray(size: Int): Array<StoreAdditionalInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreAdditionalInfo> = Creator()
    }
}
