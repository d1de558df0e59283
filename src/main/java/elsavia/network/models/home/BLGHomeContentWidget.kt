/*
 * Turns a home widget content query response into a flat list of push recommendations, along with
 * the content's source id. The factory walks each product entry and picks whichever typed fragment
 * is present. It maps that fragment with the matching model's own from function.
 */
package elsavia.network.models.home

import elsavia.network.models.product.BLGProductLight
import elsavia.network.models.recommendation.BLGAnyPushRecommendation
import elsavia.network.models.recommendation.BLGContentPush
import elsavia.network.models.recommendation.BLGPromoCodePush
import elsavia.network.models.recommendation.BLGServicePush

import com.elsavia.apollo.queries.GetHomeContentByWidgetIdQuery

data class BLGHomeContentWidget(
    val recommendations: List<BLGAnyPushRecommendation>,
    val sourceId: String?
) {
    companion object {
        fun from(response: GetHomeContentByWidgetIdQuery.Data): BLGHomeContentWidget {
            val products = response.getHomepageContentByWidgetId.content.products.mapNotNull {
                // Checks run in this order, so the first non-null fragment wins. An entry with
                // none of the four yields null, and mapNotNull drops it.
                when {
                    it.onProductPush != null -> BLGProductLight.from(it.onProductPush.productPushFragment)
                    it.onContentPush != null -> BLGContentPush.from(it.onContentPush.contentPushFragment)
                    it.onServicePush != null -> BLGServicePush.from(it.onServicePush.servicePushFragment)
                    it.onPromoCodePush != null -> BLGPromoCodePush.from(it.onPromoCodePush.promoCodePushFragment)
                    else -> null
                }
            }
            return BLGHomeContentWidget(
                recommendations = products,
                sourceId = response.getHomepageContentByWidgetId.content.sourceId
            )
        }
    }
}
