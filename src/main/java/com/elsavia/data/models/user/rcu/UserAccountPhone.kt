/*
 * Holds one phone number of a user account, with an optional type and four optional flags, and
 * makes it Parcelable. writeToParcel writes the number, the type and then the flags in constructor
 * order. Creator.createFromParcel reads them back in the same sequence, so any reordering in one
 * method must be mirrored in the other. The flag order here differs from UserAccountEmail, so the
 * two layouts are not interchangeable.
 */
package com.elsavia.data.models.user.rcu

import android.os.Parcel
import android.os.Parcelable

data class UserAccountPhone(
    val phoneNumber: String,
    val phoneNumberType: String?,
    var contact: Boolean?,
    var defaultContact: Boolean?,
    var defaultLogin: Boolean?,
    var login: Boolean?
) : Parcelable {

    override fun describeContents(): Int = 0

    // Nullable booleans are written as a presence flag followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phoneNumber)
        // The type may be null, and writeString and readString carry that null through without an
        // extra presence flag.
        dest.writeString(phoneNumberType)
        // Each flag takes one int when null and two ints otherwise. For example, contact true
        // writes 1,1, while a null contact writes only 0.
        when (contact) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(if (contact!!) 1 else 0)
            }
        }

        when (defaultContact) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(if (defaultContact!!) 1 else 0)
            }
        }

        when (defaultLogin) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(if (defaultLogin!!) 1 else 0)
            }
        }

        when (login) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(if (login!!) 1 else 0)
            }
        }
    }

    class Creator : Parcelable.Creator<UserAccountPhone> {
        /**
         * Reads the number, the type, contact, defaultContact, defaultLogin and login in write
         * order. Any nonzero value int becomes true.
         */
        override fun createFromParcel(parcel: Parcel): UserAccountPhone = UserAccountPhone(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            }
        )

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<UserAccountPhone?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserAccountPhone> = Creator()
    }
}
