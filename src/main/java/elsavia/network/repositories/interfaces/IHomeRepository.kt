/*
 * Declares the home screen data as suspend fetches, one per section, each wrapped in BLGResult.
 * Most getters take no arguments and return nullable payloads, so a missing section can arrive as
 * a successful null. The content widget, interstitial and configuration are non-null on success.
 */
package elsavia.network.repositories.interfaces

import elsavia.network.errors.BLGResult
import elsavia.network.models.home.BLGHomeBrandProductsAds
import elsavia.network.models.home.BLGHomeCommercialServicesWidget
import elsavia.network.models.home.BLGHomeConfiguration
import elsavia.network.models.home.BLGHomeContentWidget
import elsavia.network.models.home.BLGHomeCountDown
import elsavia.network.models.home.BLGHomeExclusiveOffersWidget
import elsavia.network.models.home.BLGHomeFeaturedContentWidget
import elsavia.network.models.home.BLGHomeInterstitial
import elsavia.network.models.home.BLGPromotedCategoriesWidget

interface IHomeRepository {
    /**
     * profileId may be null while widgetId is required, so a widget can be fetched without a
     * profile.
     */
    suspend fun getHomeContentByWidgetId(
        profileId: String?,
        widgetId: String,
    ): BLGResult<BLGHomeContentWidget>

    suspend fun getHomeInterstitial(): BLGResult<BLGHomeInterstitial>

    suspend fun getHomeCountDown(): BLGResult<BLGHomeCountDown?>

    suspend fun getHomeConfiguration(): BLGResult<BLGHomeConfiguration>

    suspend fun getHomepageExclusiveContentWidget(): BLGResult<BLGHomeExclusiveOffersWidget?>

    suspend fun getHomePromotedCategoriesWidget(): BLGResult<BLGPromotedCategoriesWidget?>

    suspend fun getHomeFeaturedContentWidget(): BLGResult<BLGHomeFeaturedContentWidget?>

    suspend fun getHomeCommercialServicesWidget(): BLGResult<BLGHomeCommercialServicesWidget?>

    /**
     * Both identifiers are nullable, and the result is a list, which may be empty on success.
     */
    suspend fun getHomeBrandsProductsAds(customerId: String?, sessionId: String?): BLGResult<List<BLGHomeBrandProductsAds>>
}
