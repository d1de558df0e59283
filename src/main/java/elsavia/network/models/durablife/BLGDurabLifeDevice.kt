/*
 * Converts a DurabLifeDeviceFragment query fragment into the app's device model. Scalar fields are
 * copied as they are. The nested warranty and support case objects are built only when the
 * fragment carries them.
 */
package elsavia.network.models.durablife

import elsavia.network.adapters.BLGOffsetDateTime
import com.elsavia.apollo.queries.fragment.DurabLifeDeviceFragment

data class BLGDurabLifeDevice(
    val name: String,
    val imgUrl: String?,
    val reference: String,
    val saleId: String,
    val saleLineItemId: String,
    val buyingDate: BLGOffsetDateTime,
    val warranty: BLGDurablifeDeviceWarranty?,
    val brand: String,
    val supportCase: BLGDurabLifeSupportCase?
) {
    companion object {
        /**
         * buyingDate is passed straight through, so the fragment already exposes it as
         * BLGOffsetDateTime.
         */
        fun from(dto: DurabLifeDeviceFragment): BLGDurabLifeDevice {
            return BLGDurabLifeDevice(
                name = dto.name,
                imgUrl = dto.imgUrl,
                reference = dto.reference,
                saleId = dto.saleId,
                saleLineItemId = dto.saleLineItemId,
                buyingDate = dto.buyingDate,
                warranty = dto.warranty?.let {
                    // The three validity values are read from the nested warranty fragment. A null
                    // warranty skips this and leaves warranty null instead of creating an empty
                    // object.
                    BLGDurablifeDeviceWarranty(
                        initialValidity = it.deviceWarrantyFragment.initial,
                        extendedValidity = it.deviceWarrantyFragment.extended,
                        finalValidity = it.deviceWarrantyFragment.final
                    )
                },
                brand = dto.brand,
                supportCase = dto.supportCase?.let {
                    // Conversion is handed to BLGDurabLifeSupportCase.from, the same mapping the
                    // device detail history uses.
                    BLGDurabLifeSupportCase.from(it.durabLifeSupportCaseFragment)
                }
            )
        }
    }
}
