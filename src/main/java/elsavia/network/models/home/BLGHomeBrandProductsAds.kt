/*
 * Turns the home-page brand products ads query result into a list of display models, one for each
 * returned ad. Each ad's masthead fragment is unwrapped, and its content and tracking are
 * converted by their own from factories.
 */
package elsavia.network.models.home

import elsavia.network.models.sponsored.BLGSponsoredTracking
import com.elsavia.apollo.queries.GetHomeBrandsProductsAdsQuery

data class BLGHomeBrandProductsAds(
    val advertiserName : String?,
    val brandName : String?,
    val content : BLGHomeBrandContent?,
    val kaminoTracking : BLGSponsoredTracking?,
    val paidBy : String?,
    val isDsaApplicable : Boolean = false,
) {
    companion object {
        /**
         * The output keeps the response's order and size, so an empty ad list gives an empty list.
         * The tracking fragment may be absent, and this call hands it to BLGSponsoredTracking.from
         * unchanged.
         */
        fun from(response: GetHomeBrandsProductsAdsQuery.Data): List<BLGHomeBrandProductsAds> =
            response.homepageBrandsProductsAds.map {ad ->
                with(ad.productsMastheadAdFragment) {
                    BLGHomeBrandProductsAds(
                        advertiserName = this.advertiserName,
                        brandName = this.brandName,
                        content = BLGHomeBrandContent.from(this.content.productsMastheadAdContentFragment),
                        kaminoTracking = BLGSponsoredTracking.from(this.kaminoTracking?.productsAdKaminoTrackingFragment),
                        paidBy = this.paidBy,
                        isDsaApplicable = this.isDsaApplicable,
                    )
                }
            }
    }
}
