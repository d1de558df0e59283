/*
 * Wraps one sponsored search result and its size, converting the ad fragment's data into the app's
 * product ads model.
 */
package elsavia.network.models.search

import elsavia.network.models.sponsored.BLGProductsAds
import com.elsavia.apollo.queries.fragment.SearchItemProductAdFragment

data class BLGSearchItemProductsAd(
    override val size: Int,
    val productsAd: BLGProductsAds
): BLGSearchItem(size) {

    companion object {
        /**
         * The size comes from the enclosing result item through BLGSearchItem.from; only productAd
         * is read from this fragment.
         */
        fun from(size: Int, dto: SearchItemProductAdFragment): BLGSearchItemProductsAd {
            return BLGSearchItemProductsAd(
                size = size,
                productsAd = dto.productAd.productsAdFragment.let { productsAds -> BLGProductsAds.from(productsAds) }
            )
        }
    }

}
