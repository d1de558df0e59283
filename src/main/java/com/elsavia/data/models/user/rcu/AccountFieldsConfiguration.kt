/*
 * Pairs a user field type with its allowed values and carries them through a Parcel. The type is
 * written by name, then the value count, then each value through its own writeToParcel. The
 * constructor reads them back in that order.
 */
package com.elsavia.data.models.user.rcu

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.graphql.type.UserFieldType

data class AccountFieldsConfiguration(
        val field: UserFieldType,
        val values: List<AccountFieldValue>
) : Parcelable {

  /**
   * valueOf throws if the stored name matches no UserFieldType constant.
   */
  constructor(parcel: Parcel) : this(
    UserFieldType.valueOf(parcel.readString()!!),
    parcel.readInt().let { size ->
      ArrayList<AccountFieldValue>(size).also {
        // Reads exactly the written count: 2 reads two values, and 0 gives an empty list.
        for (i in 0 until size) {
          it.add(AccountFieldValue.CREATOR.createFromParcel(parcel))
        }
      }
    }
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(field.name)
    parcel.writeInt(values.size)
    values.forEach { it.writeToParcel(parcel, flags) }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<AccountFieldsConfiguration> {
    override fun createFromParcel(parcel: Parcel): AccountFieldsConfiguration {
      return AccountFieldsConfiguration(parcel)
    }

    override fun newArray(size: Int): Array<AccountFieldsConfiguration?> {
      return arrayOfNulls(size)
    }
  }
}
