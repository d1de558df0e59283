/*
 * Fetches home page data over GraphQL using Apollo. Each method builds one query, runs it inside
 * executeApolloQuery to get a BLGResult, and then uses mapCatching to turn the response into a
 * home model. The methods share only the injected ApolloClient and keep no state between calls, so
 * they can be called in any order.
 */
package elsavia.network.repositories.implementation

import elsavia.network.errors.BLGResult
import elsavia.network.errors.executeApolloQuery
import elsavia.network.models.home.BLGHomeBrandProductsAds
import elsavia.network.models.home.BLGHomeCommercialServicesWidget
import elsavia.network.models.home.BLGHomeConfiguration
import elsavia.network.models.home.BLGHomeContentWidget
import elsavia.network.models.home.BLGHomeCountDown
import elsavia.network.models.home.BLGHomeExclusiveOffersWidget
import elsavia.network.models.home.BLGHomeFeaturedContentWidget
import elsavia.network.models.home.BLGHomeInterstitial
import elsavia.network.models.home.BLGPromotedCategoriesWidget
import elsavia.network.repositories.interfaces.IHomeRepository
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.GetHomeBrandsProductsAdsQuery
import com.elsavia.apollo.queries.GetHomeCommercialServicesWidgetQuery
import com.elsavia.apollo.queries.GetHomeContentByWidgetIdQuery
import com.elsavia.apollo.queries.GetHomeExclusiveOffersWidgetQuery
import com.elsavia.apollo.queries.GetHomeFeaturedContentWidgetQuery
import com.elsavia.apollo.queries.GetHomePromotedCategoriesWidgetQuery
import com.elsavia.apollo.queries.GetHomepageContentConfigurationQuery
import com.elsavia.apollo.queries.GetHomepageCountDownQuery
import com.elsavia.apollo.queries.GetHomepageInterstitialQuery
import com.elsavia.apollo.queries.type.ProductsAdTargetInput

/**
 * Internal, so only code in the same module can create it. All network access goes through the
 * client passed to the constructor.
 */
internal class HomeRepository(
    private val apolloClient: ApolloClient
) : IHomeRepository {
    /**
     * The result type is not nullable. A successful call always holds a BLGHomeConfiguration,
     * built by its from factory.
     */
    override suspend fun getHomeConfiguration(): BLGResult<BLGHomeConfiguration> =
        executeApolloQuery {
            apolloClient
                .query(GetHomepageContentConfigurationQuery())
                .execute()
        }.mapCatching { response ->
            BLGHomeConfiguration.from(response)
        }

    /**
     * The model is built here, not by a factory. If getHomepageInterstitial is null, the safe
     * calls make both text and redirectUrl null, but the success still holds a non-null
     * BLGHomeInterstitial.
     */
    override suspend fun getHomeInterstitial(): BLGResult<BLGHomeInterstitial> =
        executeApolloQuery {
            apolloClient
                .query(GetHomepageInterstitialQuery())
                .execute()
        }.mapCatching { response ->
            BLGHomeInterstitial(
                response.getHomepageInterstitial?.text,
                response.getHomepageInterstitial?.redirectUrl
            )
        }

    /**
     * BLGResult<BLGHomeCountDown?> lets a success carry null, so callers must handle a failure and
     * an empty countdown separately.
     */
    override suspend fun getHomeCountDown(): BLGResult<BLGHomeCountDown?> =
        executeApolloQuery {
            apolloClient
                .query(GetHomepageCountDownQuery())
                .execute()
        }.mapCatching { response ->
            BLGHomeCountDown.from(response)
        }

    /**
     * This is the same query-then-map pattern as the countdown, and its nullable result needs the
     * same handling from callers.
     */
    override suspend fun getHomeFeaturedContentWidget(): BLGResult<BLGHomeFeaturedContentWidget?> =
        executeApolloQuery {
            apolloClient
                .query(GetHomeFeaturedContentWidgetQuery())
                .execute()
        }.mapCatching { response ->
            BLGHomeFeaturedContentWidget.from(response)
        }

    /**
     * The result may be a success holding null, as with the other widget lookups.
     */
    override suspend fun getHomeCommercialServicesWidget(): BLGResult<BLGHomeCommercialServicesWidget?> =
        executeApolloQuery {
            apolloClient
                .query(GetHomeCommercialServicesWidgetQuery())
                .execute()
        }.mapCatching { response ->
            BLGHomeCommercialServicesWidget.from(response)
        }

    /**
     * This runs GetHomePromotedCategoriesWidgetQuery and maps it with
     * BLGPromotedCategoriesWidget.from. The result may be null.
     */
    override suspend fun getHomePromotedCategoriesWidget(): BLGResult<BLGPromotedCategoriesWidget?> =
        executeApolloQuery {
            apolloClient
                .query(GetHomePromotedCategoriesWidgetQuery())
                .execute()
        }.mapCatching { response ->
            BLGPromotedCategoriesWidget.from(response)
        }

    /**
     * A null profileId is left out of the query variables. widgetId is passed through unwrapped.
     */
    override suspend fun getHomeContentByWidgetId(
        profileId: String?,
        widgetId: String
    ): BLGResult<BLGHomeContentWidget> =
        executeApolloQuery {
            // For example, profileId "p1" is sent as a present value, while null becomes absent.
            // widgetId is a required String, so it can never be omitted.
            apolloClient
                .query(GetHomeContentByWidgetIdQuery(Optional.presentIfNotNull(profileId), widgetId))
                .execute()
        }.mapCatching { response ->
            BLGHomeContentWidget.from(response)
        }

    /**
     * The input is built once, before the query runs. Its first argument gets sessionId and its
     * second gets customerId, which is the reverse of this method's parameter order. With
     * customerId null and sessionId "s", only the session value is present.
     */
    override suspend fun getHomeBrandsProductsAds(
        customerId: String?,
        sessionId: String?
    ): BLGResult<List<BLGHomeBrandProductsAds>> =
        ProductsAdTargetInput(
            Optional.presentIfNotNull(sessionId),
            Optional.presentIfNotNull(customerId)
        ).let { input ->
            executeApolloQuery {
                apolloClient
                    .query(GetHomeBrandsProductsAdsQuery(input))
                    .execute()
            }.mapCatching { response ->
                BLGHomeBrandProductsAds.from(response)
            }
        }

    /**
     * The name says exclusive content, but the call runs GetHomeExclusiveOffersWidgetQuery and
     * maps it with BLGHomeExclusiveOffersWidget.from. The result may be null.
     */
    override suspend fun getHomepageExclusiveContentWidget(): BLGResult<BLGHomeExclusiveOffersWidget?> =
        executeApolloQuery {
            apolloClient
                .query(GetHomeExclusiveOffersWidgetQuery())
                .execute()
        }.mapCatching { response ->
            BLGHomeExclusiveOffersWidget.from(response)
        }
}
