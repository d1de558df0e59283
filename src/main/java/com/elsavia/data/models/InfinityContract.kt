/*
 * Carries one contract record and flattens it into an Android Parcel field by field, then rebuilds
 * it through CREATOR in the same order. Dates travel as Java-serialized objects and the status as
 * its enum constant name. The nested product is written inline by its own writeToParcel and read
 * back by its own CREATOR, so the write and read sides of both classes must stay in step.
 */
package com.elsavia.data.models

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.graphql.type.ContractStatus
import org.threeten.bp.LocalDate

data class InfinityContract(
    val id: String?,
    val subscriptionDate: LocalDate,
    val status: ContractStatus,
    val product: InfinityContractProduct,
    val saleId: String?,
    val siteId: String,
    val monthlyFee: Float? = null,
    val cancellationDate: LocalDate? = null,
    val terminationDate: LocalDate? = null,
    val employeeLogin: String? = null,
    val effectiveDate: LocalDate? = null,
    val previousContractId : String? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the wire format. createFromParcel must read the same fields in the
     * same sequence, because a Parcel carries no field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
            writeSerializable(subscriptionDate)
            // The status is stored by its constant name; reading it back with valueOf throws if
            // the name is not a ContractStatus constant.
            writeString(status.name)
            product.writeToParcel(dest, flags)
            writeString(saleId)
            writeString(siteId)
            // A nullable Float has no direct Parcel form, so a 0 or 1 presence flag comes before
            // the value; a null fee writes only the 0.
            if (monthlyFee == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(monthlyFee)

            }
            writeSerializable(cancellationDate)
            writeSerializable(terminationDate)
            writeString(employeeLogin)
            writeSerializable(effectiveDate)
            writeString(previousContractId)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InfinityContract> {
            override fun createFromParcel(parcel: Parcel): InfinityContract {
                return InfinityContract(
                    id = parcel.readString(),
                    subscriptionDate = parcel.readSerializable() as LocalDate,
                    status = ContractStatus.valueOf(parcel.readString()!!),
                    product = InfinityContractProduct.CREATOR.createFromParcel(parcel),
                    saleId = parcel.readString(),
                    siteId = parcel.readString()!!,
                    monthlyFee = if (parcel.readInt() == 0) null else parcel.readFloat(),
                    cancellationDate = parcel.readSerializable() as LocalDate?,
                    terminationDate = parcel.readSerializable() as LocalDate?,
                    employeeLogin = parcel.readString(),
                    effectiveDate = parcel.readSerializable() as LocalDate?,
                    previousContractId = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<InfinityContract?> {
                return arrayOfNulls(size)
            }
        }
    }
}
