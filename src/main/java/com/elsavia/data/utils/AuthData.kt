/*
 * Records when authentication last happened, as epoch-millisecond timestamps, and whether
 * multi-factor authentication applies. Its flag is considered active for one hour after
 * activation. The factories stamp the current time: one starts a fresh record, and the other
 * renews only the refresh time of a previous record. writeToParcel and CREATOR must keep the same
 * field order so the data survives parceling.
 */
package com.elsavia.data.utils

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class AuthData(
    val isMFA: Boolean,
    val mfaActivationTime: Long,
    val refreshedTime: Long
) : Parcelable {

    fun isMFAEnabled(): Boolean {
        // 3600000 ms is one hour. With activation at time T, a check at T+3599999 returns true and
        // one at T+3600000 returns false.
        return isMFA && System.currentTimeMillis() - mfaActivationTime < 3600000L
    }

    fun isFresherThan(expirationTime: Long): Boolean {
        // For example, with expirationTime 60000, data refreshed 59 s ago is fresh and data
        // refreshed 60 s ago is not.
        return System.currentTimeMillis() - refreshedTime < expirationTime
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean is written as an int, 1 or 0. createFromParcel reads fields in this exact
        // order, so the order must not change.
        parcel.writeInt(if (isMFA) 1 else 0)
        parcel.writeLong(mfaActivationTime)
        parcel.writeLong(refreshedTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AuthData> {
            override fun createFromParcel(parcel: Parcel): AuthData {
                // Kotlin evaluates the arguments left to right, which matches the write order:
                // flag, activation time, then refresh time.
                return AuthData(parcel.readInt() != 0, parcel.readLong(), parcel.readLong())
            }

            override fun newArray(size: Int): Array<AuthData?> {
                return arrayOfNulls(size)
            }
        }

        fun getData(isMFA: Boolean = false): AuthData {
            return AuthData(
                isMFA,
                if (isMFA) {
                    System.currentTimeMillis()
                } else {
                    0
                },
                System.currentTimeMillis()
            )
        }

        /**
         * This copies the flag and activation time and renews only refreshedTime, so refreshing
         * does not extend the one-hour window. A null previousData yields isMFA false and
         * activation time 0.
         */
        fun getData(previousData: AuthData?): AuthData {
            return AuthData(
                previousData?.isMFA ?: false,
                previousData?.mfaActivationTime ?: 0,
                System.currentTimeMillis()
            )
        }


    }

}
