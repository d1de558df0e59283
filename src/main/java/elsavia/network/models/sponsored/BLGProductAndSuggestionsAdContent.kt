/*
 * Builds the model of an ad showing one product plus suggested products from its GraphQL fragment,
 * converting each product through BLGProductLight.from.
 */
package elsavia.network.models.sponsored

import elsavia.network.models.product.BLGProductLight

import com.elsavia.apollo.queries.fragment.ProductAndSuggestionsAdContentFragment

data class BLGProductAndSuggestionsAdContent(
    val media: BLGSponsoredMedia?,
    val product: BLGProductLight,
    val suggestedProducts: List<BLGProductLight>
) : BLGProductsAdsContent {

    companion object {
        fun from(dto: ProductAndSuggestionsAdContentFragment) = BLGProductAndSuggestionsAdContent(
            media = dto.media?.onProductsAdImageMedia?.let {
                BLGImageMedia.from(it.productsAdImageMediaFragment)
            } ?: dto.media?.onProductsAdVideoMedia?.let {
                BLGVideoMedia.from(it.productsAdVideoMediaFragment)
            },
            product = dto.product.productLightFragment.let {
                BLGProductLight.from(it)
            },
            suggestedProducts = dto.suggestedProducts.map {
                BLGProductLight.from(it.productLightFragment)
            }
        )
    }
}
