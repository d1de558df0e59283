/*
 * Maps a purchase tax fragment into an app model that pairs a tax amount with its tax type.
 */
package elsavia.network.models.purchase

import elsavia.network.models.price.BLGAmount

import com.elsavia.apollo.queries.fragment.PurchaseTaxFragment

data class BLGPurchaseTax(
    val amount: BLGAmount,
    val taxType: BLGTaxType
) {
    companion object {
        fun from(dto: PurchaseTaxFragment): BLGPurchaseTax =
            BLGPurchaseTax(
                amount = BLGAmount.from(dto.amount.amountFragment),
                taxType = BLGTaxType.from(dto.taxType)
            )
    }
}
