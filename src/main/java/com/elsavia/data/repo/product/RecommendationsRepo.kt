/*
 * Fetches product recommendations from the back-for-front API and subscribes a session id for
 * recommendations, passing every argument through unchanged.
 */
package com.elsavia.data.repo.product

import com.elsavia.data.managers.AttraqtManager
import com.elsavia.data.models.product.reco.Recommendations
import com.elsavia.data.repo.BaseRepo

class RecommendationsRepo : BaseRepo() {

    val widgetIdAccountProd: String = "YOUR_ATTRAQT_WIDGET_ID_PROD"

    val widgetIdAccountQLF = "YOUR_ATTRAQT_WIDGET_ID_QLF"

    /**
     * profileId defaults to AttraqtManager.attraqtUUID, read again at each call, so a caller who
     * omits it sends the current value; widget ids left out are sent as null.
     */
    suspend fun findRecommendation(
        productId: String? = null,
        profileId: String? = AttraqtManager.attraqtUUID,
        zone1WidgetId: String?,
        feedbackWidgetId: String? = null,
        bundleWidgetId: String? = null
    ): Recommendations {
        return backForFrontApi.findRecommendations(
            zone1WidgetId = zone1WidgetId,
            productId = productId,
            profileId = profileId,
            feedbackWidgetId = feedbackWidgetId,
            bundleWidgetId = bundleWidgetId,
        )
    }

    suspend fun subscribeForRecommendationsSessionId(sessionIdToSubscribe: String) {
        backForFrontApi.subscribeForRecommendationsSessionId(
            sessionIdToSubscribe = sessionIdToSubscribe
        )
    }

}
