/*
 * Turns a purchased-service fragment into a flat model, copying its id, name and image URL as they
 * are.
 */
package elsavia.network.models.purchase

import elsavia.network.models.price.BLGAmount
import com.elsavia.apollo.queries.fragment.PurchaseDetailServiceFragment

data class BLGPurchaseDetailService(
    val id: String?,
    val name: String,
    val amount: BLGAmount?,
    val imgUrl: String?,
) {
    companion object {
        /**
         * The amount stays null when the fragment's amount or its inner amountFragment is null.
         * Otherwise BLGAmount.from builds it.
         */
        fun from(dto: PurchaseDetailServiceFragment): BLGPurchaseDetailService {
            return BLGPurchaseDetailService(
                id = dto.id,
                name = dto.name,
                amount = dto.amount?.amountFragment?.let { BLGAmount.from(it) },
                imgUrl = dto.imgUrl
            )
        }
    }
}
