/*
 * Carries a professional account's identity, emails, phones, consents, company, function and
 * optional delivery address, and lets it cross a Parcel. writeToParcel writes the fields in
 * declaration order, each list as a count followed by its items, and the address behind a presence
 * flag. The Parcel constructor must read them in exactly that order. fromUserAccountInfo builds an
 * instance from a UserAccountInfo and an optional address.
 */
package com.elsavia.data.models.user.rcu

import android.os.Parcel
import android.os.Parcelable

data class AccountProUpsertData(
        val civility: String,
        val firstName: String,
        val lastName: String,
        val favoriteStoreId: String?,
        val emails: List<AccountUpsertEmail>,
        val phoneNumbers: List<AccountUpsertPhone>,
        val consents: List<AccountUserConsent>,
        val company: CompanyInfo,
        val function: String,
        val deliveryAddress: AccountUserAddress?
): Parcelable {

  constructor(parcel: Parcel): this(
      parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
      parcel.readString(), ArrayList<AccountUpsertEmail>().also {
        // readInt runs once, before the loop, so each list reads its count and then that many
        // items; a count of 2 reads two emails before the phone count.
        for (i in 0 until parcel.readInt()) {
          it.add(AccountUpsertEmail.CREATOR.createFromParcel(parcel))
        }
      }, ArrayList<AccountUpsertPhone>().also {
        for (i in 0 until parcel.readInt()) {
          it.add(AccountUpsertPhone.CREATOR.createFromParcel(parcel))
        }
      }, ArrayList<AccountUserConsent>().also {
        for (i in 0 until parcel.readInt()) {
          it.add(AccountUserConsent.CREATOR.createFromParcel(parcel))
        }
      }, CompanyInfo.CREATOR.createFromParcel(parcel), parcel.readString()!!,
      if (parcel.readInt() == 0) {
        null
      } else {
        AccountUserAddress.CREATOR.createFromParcel(parcel)
      })

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Any change here needs the same change in the Parcel constructor, or every later field is read
   * from the wrong place.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(civility)
    parcel.writeString(firstName)
    parcel.writeString(lastName)
    parcel.writeString(favoriteStoreId)
    parcel.writeInt(emails.size)
    emails.forEach { it.writeToParcel(parcel, flags) }
    parcel.writeInt(phoneNumbers.size)
    phoneNumbers.forEach { it.writeToParcel(parcel, flags) }
    parcel.writeInt(consents.size)
    consents.forEach { it.writeToParcel(parcel, flags) }
    company.writeToParcel(parcel, flags)
    parcel.writeString(function)
    // Presence flag: 0 when there is no delivery address, 1 followed by the address otherwise.
    if (deliveryAddress == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      deliveryAddress.writeToParcel(parcel, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AccountProUpsertData> = object : Parcelable.Creator<AccountProUpsertData> {
      override fun createFromParcel(parcel: Parcel): AccountProUpsertData {
        return AccountProUpsertData(parcel)
      }

      override fun newArray(size: Int): Array<AccountProUpsertData?> {
        return arrayOfNulls(size)
      }
    }

    fun fromUserAccountInfo(
            data: UserAccountInfo,
            deliveryAddress: UserAccountAddress? = null
    ): AccountProUpsertData {
      // Only the first favorite store is kept: ["12","34"] gives "12", and an empty list gives
      // null. A null company throws, and a null function becomes an empty string.
      return AccountProUpsertData(data.civility, data.firstName,
          data.lastName, data.favoriteStores.firstOrNull(),
          data.emails.map { AccountUpsertEmail(it.email,
          it.login, it.contact, it.defaultContact) },
          data.phoneNumbers.map { AccountUpsertPhone(it.phoneNumber, it.contact,
              it.defaultContact, it.login) },
          data.consents.map { AccountUserConsent(it.name, it.granted) },
          data.company!!,
          data.function ?: "", deliveryAddress?.let {
        AccountUserAddress.fromUserAccountAddress(it)
      })
    }
  }
}
