/*
 * Turns an Apollo PurchaseDetailLoyaltyFragment into a plain data class through the companion's
 * from, which copies id, name and image URL as they are and converts the nested amount.
 */
package elsavia.network.models.purchase

import elsavia.network.models.price.BLGAmount
import com.elsavia.apollo.queries.fragment.PurchaseDetailLoyaltyFragment

data class BLGPurchaseDetailLoyalty(
        val id: String?,
        val name: String,
        val amount: BLGAmount?,
        val imgUrl: String?,
) {
        companion object {

                fun from(dto: PurchaseDetailLoyaltyFragment) = BLGPurchaseDetailLoyalty(
                        dto.id,
                        dto.name,
                        dto.amount?.let { it.amountFragment?.let { it1 -> BLGAmount.from(it1) } },
                        dto.imgUrl,
                )

        }

}
