/*
 * Bundles the recommendation slots of one source: up to three marketing slots and a bundle slot,
 * each of which may be null. The getters below read titles and product lists from the first two
 * slots and product lists from the feedback slot. Parceling writes a 0/1 presence flag before each
 * slot, and Creator must read the fields back in exactly the same order.
 */
package com.elsavia.data.models.product.reco

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.catalog.RecommendedProductsSummary

data class Recommendations(
    val sourceId: String?,
    val eMarketingSlot1: EMarketingSlot?,
    val eMarketingSlot2: EMarketingSlot?,
    val feedbackEMarketingSlot: EMarketingSlot?,
    val bundleSlot: BundleSlot?
): Parcelable {

    /** The older screens' zones: each slot's title and its product recommendations. */
    val zone1Title: String? get() = eMarketingSlot1?.title
    val zone2Title: String? get() = eMarketingSlot2?.title
    val zone1Products: List<RecommendedProductsSummary>? get() = eMarketingSlot1?.products
    val zone2Products: List<RecommendedProductsSummary>? get() = eMarketingSlot2?.products
    val feedbackProducts: List<RecommendedProductsSummary>? get() = feedbackEMarketingSlot?.products

    /**
     * Keeps only RecommendedProductsSummary entries, so a slot holding only other push types gives
     * an empty list, while a null slot makes the getters above return null.
     */
    private val EMarketingSlot.products get() = anyPushRecommendations.filterIsInstance<RecommendedProductsSummary>()

    /**
     * Zero declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel: first sourceId, then for each slot in turn a 0
     * when it is null, or a 1 followed by the slot's own fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(sourceId)
            if (eMarketingSlot1 == null) {
                writeInt(0)
            } else {
                writeInt(1)
                eMarketingSlot1.writeToParcel(dest, flags)
            }

            if (eMarketingSlot2 == null) {
                writeInt(0)
            } else {
                writeInt(1)
                eMarketingSlot2.writeToParcel(dest, flags)
            }

            if (feedbackEMarketingSlot == null) {
                writeInt(0)
            } else {
                writeInt(1)
                feedbackEMarketingSlot.writeToParcel(dest, flags)
            }

            if (bundleSlot == null) {
                writeInt(0)
            } else {
                writeInt(1)
                bundleSlot.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<Recommendations> {
        override fun createFromParcel(parcel: Parcel): Recommendations {
            // Arguments run in constructor order, so each flag is read just before its slot. A
            // flag of 0 gives null; any other value reads the slot with its generated creator.
            return Recommendations(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<EMarketingSlot>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<EMarketingSlot>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<EMarketingSlot>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<BundleSlot>().createFromParcel(parcel))

        }

        override fun newArray(size: Int): Array<Recommendations?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Recommendations> = Creator()
    }
}
