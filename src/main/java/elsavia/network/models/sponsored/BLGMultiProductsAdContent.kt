/*
 * Builds multi-product ad content from its fragment, mapping the optional layout, the media and
 * the light product list into network models.
 */
package elsavia.network.models.sponsored

import elsavia.network.models.product.BLGProductLight
import com.elsavia.apollo.queries.fragment.MultiProductsAdContentFragment

data class BLGMultiProductsAdContent(
    val format: BLGProductsAdContentLayout?,
    val media: BLGSponsoredMedia?,
    val products: List<BLGProductLight>,
) : BLGProductsAdsContent {
    companion object {
        fun from(dto: MultiProductsAdContentFragment)  : BLGMultiProductsAdContent {
            return BLGMultiProductsAdContent(
                format = dto.format?.let { BLGProductsAdContentLayout.from(it) },
                media = (dto.media?.let {
                    it.onProductsAdImageMedia?.let { imageMedia ->
                        BLGImageMedia.from(imageMedia.productsAdImageMediaFragment)
                    }
                } ?: dto.media?.let {
                    it.onProductsAdVideoMedia?.let { videoMedia ->
                        BLGVideoMedia.from(videoMedia.productsAdVideoMediaFragment)
                    }
                }),
                products = dto.products.map { BLGProductLight.from(it.productLightFragment) }
            )
        }
    }
}
