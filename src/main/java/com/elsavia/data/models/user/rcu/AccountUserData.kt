/*
 * AccountUserData holds a user's account profile and carries it between Android components as a
 * Parcelable. fromUserAccountInfo builds it from a UserAccountInfo, and writeToParcel and CREATOR
 * convert it to and from a Parcel. Both sides must handle the fields in the same order. Each list
 * goes out as its size followed by its items, and each item uses its own type's writeToParcel and
 * CREATOR, so those nested types must keep their formats in step too.
 */
package com.elsavia.data.models.user.rcu

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate

data class AccountUserData(
    val civility: String,
    val firstName: String,
    val lastName: String,
    val birthdate: LocalDate?,
    val emails: List<AccountUpsertEmail>,
    val phoneNumbers: List<AccountUpsertPhone>,
    val addresses: List<AccountUserAddress>,
    val favoriteStoreId: String?,
    val consents: List<AccountUserConsent>
) : Parcelable {

    /** --------------------------------------------------------------------------------------------
     * PARCELABLE
     * -------------------------------------------------------------------------------------------- */

    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order, which createFromParcel reads back one slot at a
     * time. Inserting, removing or reordering a write here without the same change on the read
     * side shifts every later read. birthdate goes through writeSerializable, so a null date reads
     * back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(civility)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeSerializable(birthdate)

        // Every list gets a size prefix. For example, two emails write 2 and then two email
        // records, and List(2) on the read side consumes exactly those two.
        dest.writeInt(emails.size)
        emails.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(phoneNumbers.size)
        phoneNumbers.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(addresses.size)
        addresses.forEach { it.writeToParcel(dest, flags) }

        // The nullable store id sits between the addresses and the consents, so its slot must stay
        // there on both sides.
        dest.writeString(favoriteStoreId)

        dest.writeInt(consents.size)
        consents.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AccountUserData> = object : Parcelable.Creator<AccountUserData> {

            // Each list is read as a count followed by that many items
            override fun createFromParcel(parcel: Parcel) = AccountUserData(
                civility = parcel.readString()!!,
                firstName = parcel.readString()!!,
                lastName = parcel.readString()!!,
                birthdate = parcel.readSerializable() as LocalDate?,

                emails = List(parcel.readInt()) { AccountUpsertEmail.CREATOR.createFromParcel(parcel) },

                phoneNumbers = List(parcel.readInt()) { AccountUpsertPhone.CREATOR.createFromParcel(parcel) },

                addresses = List(parcel.readInt()) { AccountUserAddress.CREATOR.createFromParcel(parcel) },

                favoriteStoreId = parcel.readString(),

                consents = List(parcel.readInt()) { AccountUserConsent.CREATOR.createFromParcel(parcel) }
            )

            override fun newArray(size: Int): Array<AccountUserData?> = arrayOfNulls(size)
        }

        /**
         * The email, phone and consent constructors take positional arguments in different orders,
         * so each call must match its constructor's parameter order. Only the first entry of
         * favoriteStores is kept, and an empty list gives a null favoriteStoreId.
         */
        fun fromUserAccountInfo(data: UserAccountInfo) = AccountUserData(
            civility = data.civility,
            firstName = data.firstName,
            lastName = data.lastName,
            birthdate = data.birthdate,
            emails = data.emails.map { AccountUpsertEmail(it.email, it.login, it.contact, it.defaultContact) },
            phoneNumbers = data.phoneNumbers.map { AccountUpsertPhone(it.phoneNumber, it.contact, it.defaultContact, it.login) },
            addresses = data.addresses.map(AccountUserAddress.Companion::fromUserAccountAddress),
            consents = data.consents.map { AccountUserConsent(it.name, it.granted) },
            favoriteStoreId = data.favoriteStores.firstOrNull()
        )
    }
}
