/*
 * Converts an ad image media fragment into plain strings: the url is required, while a missing
 * redirect url stays null.
 */
package elsavia.network.models.sponsored

import com.elsavia.apollo.queries.fragment.ProductsAdImageMediaFragment

data class BLGImageMedia(
    val redirectUrl: String?,
    val url: String,
) : BLGSponsoredMedia {
    companion object {
        fun from(dto: ProductsAdImageMediaFragment) : BLGImageMedia {
            return BLGImageMedia(
                dto.redirectUrl?.raw,
                dto.url.raw,
            )
        }
    }
}
