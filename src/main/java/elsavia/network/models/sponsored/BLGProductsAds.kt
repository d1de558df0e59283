/*
 * Converts a GraphQL products-ad fragment into the app model, picking one content variant and
 * wrapping its tracking URLs.
 */
package elsavia.network.models.sponsored

import com.elsavia.apollo.queries.fragment.ProductsAdFragment

data class BLGProductsAds(
    val advertiserName: String?,
    val brandName: String?,
    val content: BLGProductsAdsContent?,
    val kaminoTracking: BLGSponsoredTracking?,
    val paidBy: String?,
    val isDsaApplicable: Boolean = false
) {

    companion object {
        fun from(dto: ProductsAdFragment) = BLGProductsAds(
            advertiserName = dto.advertiserName,
            brandName = dto.brandName,
            content = dto.content.productsAdContentFragment.let {
                // The first variant present wins, checked in the order simple, multi-product, then
                // product with suggestions. Content is null when none is present.
                it.simpleProductAdContentFragment?.let { f ->
                    BLGSimpleProductAdContent.from(f)
                } ?: it.multiProductsAdContentFragment?.let { f ->
                    BLGMultiProductsAdContent.from(f)
                } ?: it.productAndSuggestionsAdContentFragment?.let { f ->
                    BLGProductAndSuggestionsAdContent.from(f)
                }
            },
            kaminoTracking = BLGSponsoredTracking.from(dto.kaminoTracking?.productsAdKaminoTrackingFragment),
            paidBy = dto.paidBy,
            isDsaApplicable = dto.isDsaApplicable
        )
    }
}
