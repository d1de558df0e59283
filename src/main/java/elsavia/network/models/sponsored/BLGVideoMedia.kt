/*
 * Holds a sponsored video's MIME type and raw URL string; from returns null when the fragment is
 * null.
 */
package elsavia.network.models.sponsored

import com.elsavia.apollo.queries.fragment.ProductsAdVideoMediaFragment

data class BLGVideoMedia(val mimeType: String?, val url: String) :
    BLGSponsoredMedia {

    companion object {
        fun from(dto: ProductsAdVideoMediaFragment?) = dto?.let {
            BLGVideoMedia(
                mimeType = it.mimeType,
                url = it.url.raw,
            )
        }
    }
}
