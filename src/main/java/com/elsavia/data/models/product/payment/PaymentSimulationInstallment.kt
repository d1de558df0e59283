/*
 * Describes one installment option of a payment simulation, with its label, term counts, flags and
 * several Amount values, and parcels it field by field. writeToParcel and createFromParcel use the
 * same order, and each Amount is handed to that type's own parcel code, so adding or moving a
 * field means changing both methods in step.
 */
package com.elsavia.data.models.product.payment

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.bff.Amount

data class PaymentSimulationInstallment(
    val titlePaymentSimulationFreeOfCharge: String?,
    val codePaymentMode: Int,
    val labelPaymentMode: String,
    val termCount: Int,
    val free: Boolean,
    val isHighlighted: Boolean,
    val firstMonthlyPayment: Amount,
    val amountPerMonth: Amount,
    val nbMonthlyPayment: Int,
    val financingCost: Amount,
    val effectiveAnnualPercentageRate: Double,
    val amountTotal: Amount,
    val totalDueAmount: Amount,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the title may be null here; Parcel.writeString accepts null and readString gives it
        // back as null.
        parcel.writeString(titlePaymentSimulationFreeOfCharge)
        parcel.writeInt(codePaymentMode)
        parcel.writeString(labelPaymentMode)
        parcel.writeInt(termCount)
        // Booleans travel as the ints 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (free) 1 else 0)
        parcel.writeInt(if (isHighlighted) 1 else 0)
        firstMonthlyPayment.writeToParcel(parcel, flags)
        amountPerMonth.writeToParcel(parcel, flags)
        parcel.writeInt(nbMonthlyPayment)
        financingCost.writeToParcel(parcel, flags)
        parcel.writeDouble(effectiveAnnualPercentageRate)
        amountTotal.writeToParcel(parcel, flags)
        totalDueAmount.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaymentSimulationInstallment> {
        override fun createFromParcel(parcel: Parcel): PaymentSimulationInstallment {
            return PaymentSimulationInstallment(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                Amount.CREATOR.createFromParcel(parcel),
                Amount.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                Amount.CREATOR.createFromParcel(parcel),
                parcel.readDouble(),
                Amount.CREATOR.createFromParcel(parcel),
                Amount.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PaymentSimulationInstallment?> {
            return arrayOfNulls(size)
        }

    }

}
