/*
 * Models a billing or delivery address on a user account. It can travel through a Parcel and can
 * be created blank from a profile. The nullable Int and Boolean go into the parcel behind a
 * presence flag, and the reading constructor mirrors the write order field by field, so the two
 * must change together.
 */
package com.elsavia.data.models.user.rcu

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.utils.Gender
import com.elsavia.data.utils.ProfileAddressRecipient

data class UserAccountAddress(
    val id: Int?,
    val addressType: String,
    var isDefault: Boolean,
    val civility: String,
    val firstName: String,
    val lastName: String,
    val address: String,
    val complement: String?,
    val suite1: String?,
    val suite2: String?,
    val zipCode: String?,
    val localizationCode: String?,
    val city: String,
    var country: String,
    var phoneNumber: String?,
    var canBeUpdated: Boolean?
) : Parcelable {

    enum class Types(val type: String) {
        BILLING("billing"),
        DELIVERY("delivery");
    }

    /**
     * This is recomputed on each access. Civility is matched against each Gender's rcuType, and an
     * unmatched civility gives a null gender rather than an error.
     */
    val recipient: ProfileAddressRecipient
        get() = ProfileAddressRecipient(
                Gender.values().find { it.rcuType == civility },
                firstName,
                lastName
            )

    /**
     * The order must match writeToParcel. The !! reads rely on those strings having been written
     * from non-null properties.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null
        else parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag comes first, then the value if present. For example, id 42 is written as 1 then
        // 42, and null is written as just 0.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }

        parcel.writeString(addressType)
        parcel.writeInt(if (isDefault) 1 else 0)
        parcel.writeString(civility)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(address)
        parcel.writeString(complement)
        parcel.writeString(suite1)
        parcel.writeString(suite2)
        parcel.writeString(zipCode)
        parcel.writeString(localizationCode)
        parcel.writeString(city)
        parcel.writeString(country)
        parcel.writeString(phoneNumber)

        // Three states fit in up to two ints: null is 0, true is 1 then 1, and false is 1 then 0.
        if (canBeUpdated == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The !! is needed because canBeUpdated is a mutable property, so Kotlin cannot
            // smart-cast it after the null check.
            parcel.writeInt(if (canBeUpdated!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<UserAccountAddress> {
            override fun createFromParcel(parcel: Parcel): UserAccountAddress {
                return UserAccountAddress(parcel)
            }

            override fun newArray(size: Int): Array<UserAccountAddress?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Builds an unsaved delivery address with a null id, prefilled with the profile's civility
         * and names. With a null profile, civility falls back to Gender.MALE's rcuType and the
         * names are empty. The country is always "FRA".
         */
        fun emptyDeliveryAddress(
            profile: UserAccountInfo?
        ): UserAccountAddress {
            return UserAccountAddress(
                null,
                Types.DELIVERY.type,
                false,
                profile?.civility ?: Gender.MALE.rcuType,
                profile?.firstName ?: "",
                profile?.lastName ?: "",
                "",
                null,
                null,
                null,
                null,
                null,
                "",
                "FRA",
                null,
                null
            )
        }
        /**
         * Uses the same defaults as emptyDeliveryAddress; only the address type differs.
         */
        fun emptyBillingAddress(
            profile: UserAccountInfo?
        ): UserAccountAddress {
            return UserAccountAddress(
                null,
                Types.BILLING.type,
                false,
                profile?.civility ?: Gender.MALE.rcuType,
                profile?.firstName ?: "",
                profile?.lastName ?: "",
                "",
                null,
                null,
                null,
                null,
                null,
                "",
                "FRA",
                null,
                null
            )
        }
    }
}
