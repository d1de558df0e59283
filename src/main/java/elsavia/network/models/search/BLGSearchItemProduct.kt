/*
 * Wraps one product search result and its size, converting the fragment's light product data into
 * the app's product model.
 */
package elsavia.network.models.search

import elsavia.network.models.product.BLGProductLight
import com.elsavia.apollo.queries.fragment.SearchItemProductFragment

data class BLGSearchItemProduct(
    override val size: Int,
    val product: BLGProductLight
): BLGSearchItem(size) {

    companion object {
        /**
         * The size comes in separately from the enclosing result item, as BLGSearchItem.from
         * passes dto.size.
         */
        fun from(size: Int, dto: SearchItemProductFragment): BLGSearchItemProduct {
            return BLGSearchItemProduct(
                size = size,
                product = dto.product.productLightFragment.let { product -> BLGProductLight.from(product) }
            )
        }
    }

}
