/*
 * Holds one email address of a user account with four optional flags and lets Android carry it
 * through a Parcel. writeToParcel writes the address and then the flags in constructor order, and
 * Creator.createFromParcel reads them back in exactly that order. The two methods must therefore
 * change together, or later fields will be read from the wrong slots. The platform finds the
 * Creator through CREATOR.
 */
package com.elsavia.data.models.user.rcu

import android.os.Parcel
import android.os.Parcelable

data class UserAccountEmail(
    var email: String,
    var login: Boolean?,
    var contact: Boolean?,
    var defaultContact: Boolean?,
    var defaultLogin: Boolean?
) : Parcelable {

    override fun describeContents(): Int = 0

    // Nullable booleans are written as a presence flag followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The email is non-null, so the reader can assert a non-null string with !!.
        dest.writeString(email)
        when (login) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                // The !! is only reached after the null branch, so it cannot throw here.
                dest.writeInt(if (login!!) 1 else 0)
            }
        }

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
    }

    class Creator : Parcelable.Creator<UserAccountEmail> {
        /**
         * Arguments are read left to right, matching the write order of email, login, contact,
         * defaultContact and defaultLogin. For example, login true, contact null and defaultLogin
         * false are written as 1,1 then 0 then 1,0. The reader turns 0 into null without reading a
         * value, and reads the next int otherwise.
         */
        override fun createFromParcel(parcel: Parcel): UserAccountEmail = UserAccountEmail(
            parcel.readString()!!,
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

        override fun newArray(size: Int): Array<UserAccountEmail?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserAccountEmail> = Creator()
    }
}
