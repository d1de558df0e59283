/*
 * Maps a products masthead ad fragment into home brand content made of a cover image, an optional
 * foreground video and a product list, handing each part to its own model's from factory.
 */
package elsavia.network.models.home

import elsavia.network.models.product.BLGProductLight
import elsavia.network.models.sponsored.BLGImageMedia
import elsavia.network.models.sponsored.BLGVideoMedia

import com.elsavia.apollo.queries.fragment.ProductsMastheadAdContentFragment

data class BLGHomeBrandContent(
    val coverImage: BLGImageMedia,
    val foregroundVideo: BLGVideoMedia?,
    val products: List<BLGProductLight>,
) {
    companion object {
        fun from(dto: ProductsMastheadAdContentFragment?): BLGHomeBrandContent? {
            // A null fragment yields null instead of content. The cover image and products are
            // read without null checks, while a missing foregroundVideo passes null into
            // BLGVideoMedia.from.
            return if (dto != null) BLGHomeBrandContent(
                BLGImageMedia.from(dto.coverImage.productsAdImageMediaFragment),
                BLGVideoMedia.from(dto.foregroundVideo?.productsAdVideoMediaFragment),
                dto.products.map { BLGProductLight.from(it.productLightFragment) }
            ) else null
        }
    }
}
