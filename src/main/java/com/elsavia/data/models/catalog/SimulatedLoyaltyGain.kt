/*
 * Holds a simulated loyalty gain amount tied to a ProgramLoyalty value, and parcels it as an
 * Amount followed by the program's enum name.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.bff.Amount
import com.elsavia.data.models.graphql.type.ProgramLoyalty

data class SimulatedLoyaltyGain(
    val amount: Amount,
    val withProgram: ProgramLoyalty
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        amount.writeToParcel(dest, flags)
        // Stores the program by name; on read, valueOf maps it back and throws if the name is not
        // a ProgramLoyalty constant.
        dest.writeString(withProgram.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimulatedLoyaltyGain> {
        override fun createFromParcel(parcel: Parcel): SimulatedLoyaltyGain {
            // Amount must be read before the name string, matching the write order.
            val amount = Amount.CREATOR.createFromParcel(parcel)
            val program = ProgramLoyalty.valueOf(parcel.readString()!!)
            return SimulatedLoyaltyGain(amount, program)
        }

        override fun newArray(size: Int): Array<SimulatedLoyaltyGain?> {
            return arrayOfNulls(size)
        }
    }
}
