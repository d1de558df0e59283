/*
 * Wraps a single promoted product, converted from its GraphQL fragment through
 * BLGProductLight.from.
 */
package elsavia.network.models.sponsored

import elsavia.network.models.product.BLGProductLight

import com.elsavia.apollo.queries.fragment.SimpleProductAdContentFragment

data class BLGSimpleProductAdContent(val product: BLGProductLight) : BLGProductsAdsContent {

    companion object {
        /**
         * The product is required here, unlike the nullable media of the suggestions variant.
         */
        fun from(dto: SimpleProductAdContentFragment) = BLGSimpleProductAdContent(
            product = dto.product.productLightFragment.let {
                BLGProductLight.from(it)
            }
        )
    }
}
