/*
 * Holds one insurance plan offer and converts it by hand to and from an Android Parcel.
 * writeToParcel writes every field in a fixed order, and createFromParcel reads them back in that
 * same order, so any change to one must be mirrored in the other. Booleans travel as 1 or 0 ints,
 * and enums travel as their constant names. Sections go as a count followed by each section's own
 * parcel form, and price is written through Amount's own parcel form.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.bff.Amount
import com.elsavia.data.models.graphql.type.MobileInsurancePaymentMode
import com.elsavia.data.models.graphql.type.MobileInsurancePlanType

data class InsuranceServicePlan(
    val analyticsTrackingId: String,
    val generalTermsAndConditions: String,
    val informationLeafletUrl: String?,
    val isAvailableForPros: Boolean,
    val isRecommended: Boolean,
    val merchandiseGroup: String,
    val name: String,
    val offerId: String,
    val paymentMode: MobileInsurancePaymentMode,
    val pimId: String?,
    val sections: List<InsuranceServicePlanSection>,
    val price: Amount,
    val subscriptionCommitment: String?,
    val type: MobileInsurancePlanType,
    val typology: String,
    val withAppleCareService: Boolean
): Parcelable {

    /**
     * Returns 0, so the parcel is not reported as holding special contents such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(analyticsTrackingId)
        dest.writeString(generalTermsAndConditions)
        dest.writeString(informationLeafletUrl)
        // Writes true as 1 and false as 0; the reader treats any nonzero int as true.
        dest.writeInt(if (isAvailableForPros) 1 else 0)
        dest.writeInt(if (isRecommended) 1 else 0)
        dest.writeString(merchandiseGroup)
        dest.writeString(name)
        dest.writeString(offerId)
        // Stores the enum by name; valueOf on the reading side throws IllegalArgumentException if
        // that name no longer exists among the constants.
        dest.writeString(paymentMode.name)
        dest.writeString(pimId)
        // The count prefix tells createFromParcel how many sections to read, e.g. two sections
        // write 2 followed by each section's fields.
        dest.writeInt(sections.size)
        for (section in sections) {
            section.writeToParcel(dest, flags)
        }
        // Nested objects write their own fields here, so Amount.CREATOR must read exactly what
        // Amount.writeToParcel writes, or every later field is misaligned.
        price.writeToParcel(dest, flags)
        dest.writeString(subscriptionCommitment)
        dest.writeString(type.name)
        dest.writeString(typology)
        dest.writeInt(if (withAppleCareService) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<InsuranceServicePlan> {
        /**
         * Each `!!` throws NullPointerException if a non-null field reads back as null, as happens
         * when the read order drifts from writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): InsuranceServicePlan {
            return InsuranceServicePlan(
                analyticsTrackingId = parcel.readString()!!,
                generalTermsAndConditions = parcel.readString()!!,
                informationLeafletUrl = parcel.readString(),
                isAvailableForPros = parcel.readInt() != 0,
                isRecommended = parcel.readInt() != 0,
                merchandiseGroup = parcel.readString()!!,
                name = parcel.readString()!!,
                offerId = parcel.readString()!!,
                paymentMode = MobileInsurancePaymentMode.valueOf(parcel.readString()!!),
                pimId = parcel.readString(),
                sections = ArrayList<InsuranceServicePlanSection>().apply {
                    // A count of 0 leaves the list empty, and the loop reads nothing.
                    val sectionsSize = parcel.readInt()
                    for (i in 0 until sectionsSize) {
                        this.add(InsuranceServicePlanSection.CREATOR.createFromParcel(parcel))
                    }
                },
                price = Amount.CREATOR.createFromParcel(parcel),
                subscriptionCommitment = parcel.readString(),
                type = MobileInsurancePlanType.valueOf(parcel.readString()!!),
                typology = parcel.readString()!!,
                withAppleCareService = parcel.readInt() != 0,
            )
        }

        /**
         * Returns an array of nulls for the caller to fill.
         */
        override fun newArray(size: Int): Array<InsuranceServicePlan?> {
            return arrayOfNulls(size)
        }
    }
}
