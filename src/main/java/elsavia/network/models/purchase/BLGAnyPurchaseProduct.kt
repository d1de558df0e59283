/*
 * Wraps a purchased product whose fragment may take a loyalty, product or service shape,
 * converting each fragment that is present with its own model's from.
 */
package elsavia.network.models.purchase

import com.elsavia.apollo.queries.fragment.PurchaseDetailFragment

data class BLGAnyPurchaseProduct(
    val purchaseDetailLoyalty: BLGPurchaseDetailLoyalty?,
    val purchaseDetailProduct: BLGPurchaseDetailProduct?,
    val purchaseDetailService: BLGPurchaseDetailService?,
) {
    companion object {
        /**
         * Each field is filled independently, so a caller reads whichever is non-null; when no
         * fragment is present, all three stay null.
         */
        fun from(dto: PurchaseDetailFragment.Product): BLGAnyPurchaseProduct {
            val purchaseDetailProduct = dto.purchaseDetailProductFragment?.let {
                BLGPurchaseDetailProduct.from(
                    it
                )
            }
            val purchaseDetailLoyalty = dto.purchaseDetailLoyaltyFragment?.let {
                BLGPurchaseDetailLoyalty.from(
                    it
                )
            }
            val purchaseDetailService = dto.purchaseDetailServiceFragment?.let {
                BLGPurchaseDetailService.from(
                    it
                )
            }
            // The arguments are positional and must follow the constructor order (loyalty,
            // product, service), which differs from the conversion order above.
            return BLGAnyPurchaseProduct(
                purchaseDetailLoyalty,
                purchaseDetailProduct,
                purchaseDetailService
            )
        }
    }
}
