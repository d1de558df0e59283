/*
 * Holds one insurance contract's status, dates, formula, fee and payment mode, and makes it
 * Parcelable so it can cross Android component boundaries. writeToParcel writes the fields in a
 * fixed order and CREATOR.createFromParcel reads them back in exactly that order. Enums travel as
 * their names and dates as Serializable. The nullable formula, fee and payment mode each get a 1/0
 * presence flag first, so any added or reordered field must change both methods together.
 */
package com.elsavia.data.models.loyalty

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.graphql.type.AppleCarePlusServicePaymentMode
import com.elsavia.data.models.graphql.type.ContractStatus
import org.threeten.bp.LocalDate

data class InsuranceContract(
        val status: ContractStatus,
        val cancellationDate: LocalDate?,
        val effectiveDate: LocalDate?,
        val subscriptionDate: LocalDate,
        val terminationDate: LocalDate?,
        val formula: FormulaInsurance?,
        val id: String?,
        val monthlyFee: Float?,
        val productName: String?,
        val paymentMode: AppleCarePlusServicePaymentMode?
) : Parcelable {

    /**
     * A contract counts as valid only for PRESOUSCRIT, SOUSCRIT or SUSPENDU; any other status
     * gives false.
     */
    fun isValid(): Boolean = status == ContractStatus.PRESOUSCRIT ||
            status == ContractStatus.SOUSCRIT ||
            status == ContractStatus.SUSPENDU

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status.name)
        dest.writeSerializable(cancellationDate)
        dest.writeSerializable(effectiveDate)
        dest.writeSerializable(subscriptionDate)
        dest.writeSerializable(terminationDate)
        // Writes 1 followed by the formula's own fields, or 0 alone, so the reader knows whether
        // more data follows.
        formula?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        dest.writeString(id)
        monthlyFee?.let {
            dest.writeInt(1)
            dest.writeFloat(it)
        } ?: dest.writeInt(0)
        dest.writeString(productName)
        paymentMode?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<InsuranceContract> {
        override fun createFromParcel(parcel: Parcel): InsuranceContract {
            return InsuranceContract(
                    status = ContractStatus.valueOf(parcel.readString()!!),
                    cancellationDate = parcel.readSerializable() as LocalDate?,
                    effectiveDate = parcel.readSerializable() as LocalDate?,
                    subscriptionDate = parcel.readSerializable() as LocalDate,
                    terminationDate = parcel.readSerializable() as LocalDate?,
                    formula = if (parcel.readInt() != 0) {
                        FormulaInsurance.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                    id = parcel.readString(),
                    monthlyFee = if (parcel.readInt() != 0) {
                        parcel.readFloat()
                    } else {
                        null
                    },
                    productName = parcel.readString(),
                    paymentMode = if (parcel.readInt() != 0) {
                        // valueOf throws if the stored name matches no current enum constant.
                        AppleCarePlusServicePaymentMode.valueOf(parcel.readString()!!)
                    } else {
                        null
                    }
            )
        }

        override fun newArray(size: Int): Array<InsuranceContract?> {
            return arrayOfNulls(size)
        }
    }

}
