package com.elsavia.data.network.bff

import android.location.Location
import com.apollographql.apollo.api.Optional
import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.Promise
import com.elsavia.data.models.catalog.PromiseUserContext
import com.elsavia.data.models.graphql.GetMultiPromisesQuery
import com.elsavia.data.models.graphql.GetRelatedBundlesQuery
import com.elsavia.data.models.graphql.GetThreadDetailsQuery
import com.elsavia.data.models.graphql.GetThreadSubjectsQuery
import com.elsavia.data.models.graphql.GetThreadsByIdQuery
import com.elsavia.data.models.graphql.fragment.ProductFragment
import com.elsavia.data.models.graphql.type.InputAmount
import com.elsavia.data.models.graphql.type.InputMultiPromise
import com.elsavia.data.models.graphql.type.InputOffer
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.elsavia.data.models.graphql.type.PromiseLocation
import com.elsavia.data.models.graphql.type.PromiseUserContextInput
import com.elsavia.data.models.mkp.chat.MkpChatDetails
import com.elsavia.data.models.mkp.chat.MkpChatSubject
import com.elsavia.data.models.mkp.chat.MkpChatThread
import com.elsavia.data.utils.FormatException
import com.elsavia.data.utils.takeIfNotBlank
import org.koin.core.component.KoinComponent

internal class BackForFrontApiImpl : BackForFrontApi, KoinComponent {

    /**
     * Returns null rather than an empty list when the response carries no promises.
     */
    override suspend fun fetchPromiseList(
        offers: List<MerchantOffer>,
        favoriteAddressPostalCode: String?,
        favoriteSiteId: String?,
        lastEnteredPostalCode: String?,
        location: Location?,
        selectedSiteId: String?,
        locationPostalCode: String?,
        countryCode: String?,
        userContext: PromiseUserContext?
    ): List<Promise>? {
        // Each offer is sent with its current price amount and the currency code of that price.
        val inputOffers = offers.map { offer ->
            InputOffer(
                offerId = offer.offerId,
                price = InputAmount(amount = offer.price.current.value, currencyCode = offer.price.current.currency.currencyCode)
            )
        }
        // Only the promise query passes useCache = true. The other queries here don't pass it.
        return execute(
            GetMultiPromisesQuery(
                InputMultiPromise(
                    offers = inputOffers,
                    favoriteSiteId = Optional.presentIfNotNull(favoriteSiteId),
                    lastEnteredPostalCode = Optional.presentIfNotNull(lastEnteredPostalCode),
                    favoriteAddressPostalCode = Optional.presentIfNotNull(favoriteAddressPostalCode),
                    location = Optional.presentIfNotNull(
                        location?.let {
                            // The location postal code is sent only together with coordinates.
                            // Without a location, locationPostalCode is ignored.
                            PromiseLocation(
                                latitude = it.latitude,
                                longitude = it.longitude,
                                postalCode = Optional.presentIfNotNull(locationPostalCode)
                            )
                        }
                    ),
                    country = Optional.presentIfNotNull(countryCode),
                    selectedSiteId = Optional.presentIfNotNull(selectedSiteId),
                    promiseUserContext = Optional.presentIfNotNull(
                        userContext?.let {
                            PromiseUserContextInput(
                                userType = it.userType,
                                programLoyalty = Optional.presentIfNotNull(it.programLoyalty ?: ProgramLoyalty.NO_PROGRAM)
                            )
                        }
                    )
                )
            ),
            useCache = true
        ).data?.getPromises?.mapNotNull { promise ->
            // Each promise is paired with the offer that has the same id, to reuse its current price
            val offerId = promise.promiseResponseFragment.offerId
            val current = offers.firstOrNull { it.offerId == offerId }?.price?.current
            // A promise is dropped when it has no offer id or when its id matches none of the
            // requested offers. If two offers share an id, the first one's price is used.
            if (offerId != null && current != null) {
                mappingPromise(promise.promiseResponseFragment, offerId, current)
            } else {
                null
            }
        }
    }

    override suspend fun fetchPurchaseThreads(purchaseId: String): List<MkpChatThread> =
        execute(GetThreadsByIdQuery(purchaseId))
            .data
            ?.getThreadsById
            ?.mapNotNull {
                // This shadows the purchaseId parameter, so each thread keeps the sale id returned
                // by the server. A thread whose sale id or thread id is blank is skipped.
                val purchaseId = it.mKPThreadFragment.externalSaleId.takeIfNotBlank()
                val threadId = it.mKPThreadFragment.threadId.takeIfNotBlank()
                if (purchaseId == null || threadId == null) {
                    null
                } else {
                    MkpChatThread(
                        hasAnswer = it.mKPThreadFragment.userHasAnswer,
                        purchaseId = purchaseId,
                        threadId = threadId
                    )
                }
            } ?: emptyList()

    /**
     * A response without data yields an empty list.
     */
    override suspend fun fetchThreadSubjects(orderStatusCode: Int): List<MkpChatSubject> =
        execute(
            GetThreadSubjectsQuery(statusCondition = orderStatusCode)
        ).data
            ?.getThreadSubjects
            ?.mapNotNull { threadSubject ->
                threadSubject.mKPThreadSubjectFragment.mappingMkpChatThread()
            }.orEmpty()

    override suspend fun fetchBundlesBySkuId(skuId: String): List<ProductFragment> =
        execute(GetRelatedBundlesQuery(skuId = skuId)).data?.getBundlesBySkuId?.map { it.productFragment }.orEmpty()

    /**
     * Unlike the list fetches, which fall back to an empty result, a missing details payload
     * throws instead.
     */
    override suspend fun fetchThreadDetails(purchaseId: String, threadId: String): MkpChatDetails =
        execute(
            GetThreadDetailsQuery(
                externalSaleId = purchaseId,
                threadId = threadId
            )
        ).data
            ?.getThreadDetails
            ?.let { mappingMkpChatThreadDetails(purchaseId, it) }
            ?: throw FormatException("no thread details returned")

}
