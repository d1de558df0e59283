/*
 * Builds a merchant offer model from its query fragment, converting the nested condition through
 * BLGProductCondition.from.
 */
package elsavia.network.models.product

import elsavia.network.models.purchase.BLGProductCondition
import com.elsavia.apollo.queries.fragment.MerchantOfferFragment

data class BLGMerchantOffer(val offerId: String,
                            val offerCondition: BLGProductCondition?,
                            val isMarketPlace: Boolean) {
    companion object {
        fun from(dto: MerchantOfferFragment): BLGMerchantOffer {
            with(dto) {
                // The condition stays null when either the offer condition or its inner fragment
                // is missing; conversion runs only when both exist.
                return BLGMerchantOffer(offerId,
                        offerCondition?.productConditionFragment?.let { BLGProductCondition.from(it) },
                        isMarketPlace)
            }
        }
    }
}
