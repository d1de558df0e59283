/*
 * Models a member's loyalty-club state and moves it through an Android Parcel. writeToParcel emits
 * the fields in declaration order, putting an int presence flag before each nullable nested
 * object, enum and Boolean. createFromParcel reads that same sequence back in constructor-argument
 * order. This shared layout is the only contract between the two methods, so adding, removing or
 * reordering a field means editing both together.
 */
package com.elsavia.data.models.bff

import android.os.Parcel
import android.os.Parcelable

import elsavia.network.models.loyalty.BLGLoyaltyProgram

import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.elsavia.data.models.graphql.type.StatusProgram

import org.threeten.bp.LocalDate

data class ClubLoyalty(
    val birthdayCheck: BirthdayCheck?,
    val endDate: LocalDate?,
    val id: String,
    val jackpot: Jackpot?,
    val totalEarnedCurrent: TotalEarnedCurrent?,
    val program: ProgramLoyalty?,
    val startDate: LocalDate?,
    val status: StatusProgram?,
    val terminable: Boolean?,
    val unsubscribed: Boolean?,
) : Parcelable {
    /**
     * Maps each matching program constant to its network counterpart; a null program or any other
     * constant, such as UNKNOWN__, yields null.
     */
    val bLGLoyaltyProgram: BLGLoyaltyProgram?
        get() =
            when (program) {
                ProgramLoyalty.NO_PROGRAM -> BLGLoyaltyProgram.NO_PROGRAM
                ProgramLoyalty.CLUB -> BLGLoyaltyProgram.CLUB
                ProgramLoyalty.CLUB_PLUS -> BLGLoyaltyProgram.CLUB_PLUS
                ProgramLoyalty.CLUB_PLUS_RENEW -> BLGLoyaltyProgram.CLUB_PLUS_RENEW
                ProgramLoyalty.INFINITY -> BLGLoyaltyProgram.INFINITY
                else -> null
            }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A flag of 0 means nothing follows, while 1 means the nested object's own fields follow;
        // on 0 the reader skips the creator call.
        if (birthdayCheck == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            birthdayCheck.writeToParcel(dest, flags)
        }
        // LocalDate goes through Java serialization with no presence flag before it, and the
        // reader casts the result back to LocalDate?.
        dest.writeSerializable(endDate)
        dest.writeString(id)
        if (jackpot == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            jackpot.writeToParcel(dest, flags)
        }
        if (totalEarnedCurrent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            totalEarnedCurrent.writeToParcel(dest, flags)
        }

        if (program == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Enums travel as their constant name; on reading, valueOf throws if that name is not
            // a ProgramLoyalty constant.
            dest.writeString(program.name)
        }

        dest.writeSerializable(startDate)

        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(status.name)
        }

        if (terminable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Each Boolean takes two ints: terminable = false writes 1 then 0, while null writes
            // only 0.
            dest.writeInt(if (terminable) 1 else 0)
        }
        if (unsubscribed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (unsubscribed) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ClubLoyalty> {
        override fun createFromParcel(parcel: Parcel): ClubLoyalty {
            // Each argument consumes exactly what its field wrote, in the same order, so one
            // mismatch shifts every later read.
            return ClubLoyalty(
                if (parcel.readInt() == 0) null else BirthdayCheck.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as LocalDate?,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Jackpot.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else TotalEarnedCurrent.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ProgramLoyalty.valueOf(parcel.readString()!!),
                parcel.readSerializable() as LocalDate?,
                if (parcel.readInt() == 0) null else StatusProgram.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<ClubLoyalty?> {
            return arrayOfNulls(size)
        }
    }
}
