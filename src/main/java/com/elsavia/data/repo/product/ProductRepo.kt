/*
 * Reads product data from the backForFrontApi inherited from BaseRepo and turns its GraphQL
 * fragments into the app's Product, InStoreProduct and promise models. It also runs the
 * product-list search on the SDK and converts the answer to the older SearchResult shape. Product
 * sheets go into one expiring LRU cache keyed by product id, and delivery promises into a second
 * one keyed by the list of every request input. The buy-back estimation persists as Gson JSON in a
 * private SharedPreferences file, where every buy-back method reads and writes the same entry.
 * Feature switches are delegated properties over RealtimeDB config nodes, and the set of products
 * already seen sits in the companion object, so every instance shares it.
 */
package com.elsavia.data.repo.product

import android.content.Context
import android.location.Location
import android.net.Uri
import com.elsavia.data.R
import com.elsavia.data.db.RealtimeDB
import com.elsavia.data.db.RealtimeDBReadOnlyProperty
import com.elsavia.data.db.synced
import com.elsavia.data.models.bff.Amount
import com.elsavia.data.models.bff.BuyBackEstimation
import com.elsavia.data.models.catalog.Availability
import com.elsavia.data.models.catalog.Buyability
import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.models.catalog.ProductBoxContentItem
import com.elsavia.data.models.catalog.ProductBoxContentSection
import com.elsavia.data.models.catalog.ProductSummary
import com.elsavia.data.models.catalog.Promise
import com.elsavia.data.models.catalog.PromiseUserContext
import com.elsavia.data.models.catalog.Recommendations
import com.elsavia.data.models.catalog.InStoreProduct
import com.elsavia.data.models.catalog.SimulatedLoyaltyGain
import com.elsavia.data.models.catalog.SpecialMention
import com.elsavia.data.models.catalog.Stock
import com.elsavia.data.models.catalog.Taxes
import com.elsavia.data.models.catalog.asPimId
import com.elsavia.data.models.graphql.fragment.ProductAvailabilityFragment
import com.elsavia.data.models.graphql.fragment.ProductBaseFragment
import com.elsavia.data.models.graphql.fragment.ProductInStoreFragment
import com.elsavia.data.models.graphql.fragment.ProductBoxFragment
import com.elsavia.data.models.graphql.fragment.ProductFragment
import com.elsavia.data.models.graphql.fragment.ProductInBundleFragment
import com.elsavia.data.models.graphql.fragment.ProductStockAvailabilityFragment
import com.elsavia.data.models.graphql.type.ProductRecommendationType
import com.elsavia.data.models.graphql.type.ServiceRelatedProductsKey
import com.elsavia.data.models.product.comparator.ProductSheetComparator
import com.elsavia.data.models.product.payment.PaymentSimulationInstallment
import com.elsavia.data.network.bff.mappingAdvancedPicto
import com.elsavia.data.network.bff.mappingAmount
import com.elsavia.data.network.bff.mappingAppleCarePlusServices
import com.elsavia.data.network.bff.mappingCharacteristicsGroup
import com.elsavia.data.network.bff.mappingCollection
import com.elsavia.data.network.bff.mappingFlapSticker
import com.elsavia.data.network.bff.mappingInsuranceServicePlan
import com.elsavia.data.network.bff.mappingInstallationServiceDialog
import com.elsavia.data.network.bff.mappingKeyPoint
import com.elsavia.data.network.bff.mappingLiveShopping
import com.elsavia.data.network.bff.mappingMedia
import com.elsavia.data.network.bff.mappingMerchantOffer
import com.elsavia.data.network.bff.mappingNullable
import com.elsavia.data.network.bff.mappingOtherOffersCount
import com.elsavia.data.network.bff.mappingProductBreadcrumb
import com.elsavia.data.network.bff.mappingProductDocument
import com.elsavia.data.network.bff.mappingProductPrice
import com.elsavia.data.network.bff.mappingProductPromiseMetadata
import com.elsavia.data.network.bff.mappingServices
import com.elsavia.data.network.bff.mappingSticker
import com.elsavia.data.network.bff.mappingTaxes
import com.elsavia.data.repo.BaseRepo
import com.elsavia.data.utils.putString
import com.elsavia.data.utils.remove
import com.elsavia.data.utils.takeIfNotBlank
import com.elsavia.data.utils.webviewUrl
import com.elsavia.data.utils.cache.ExpiringLruCache
import com.elsavia.data.utils.cache.MemCacheExpiringLruCache
import com.elsavia.data.utils.cache.UserMemCache
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import android.graphics.Color
import com.elsavia.catalog.models.catalog.Facet
import com.elsavia.catalog.models.catalog.SearchMode
import com.elsavia.catalog.models.catalog.SearchResult
import com.elsavia.catalog.models.catalog.SortMode
import com.elsavia.data.managers.AttraqtManager
import com.elsavia.data.managers.PrivacyManager
import com.elsavia.data.network.kmm.checkResult
import elsavia.core.BLGMobileSDK
import elsavia.network.models.search.BLGSearchAnalyticsInput
import elsavia.network.models.search.BLGSearchAnalyticsTrigger.FROM_KEYWORD_INITIAL
import elsavia.network.models.search.BLGSearchAnalyticsTrigger.FROM_KEYWORD_PAGE_CHANGE
import elsavia.network.models.search.BLGSearchAnalyticsTrigger.FROM_NAVIGATION_INITIAL
import elsavia.network.models.search.BLGSearchAnalyticsTrigger.FROM_NAVIGATION_PAGE_CHANGE
import elsavia.network.models.search.BLGSearchBracketFacet
import elsavia.network.models.search.BLGSearchChoiceFacet
import elsavia.network.models.search.BLGSearchChoiceFacetOptionColor
import elsavia.network.models.search.BLGSearchFacet
import elsavia.network.models.search.BLGSearchFacetBracketInput
import elsavia.network.models.search.BLGSearchFacetChoiceInput
import elsavia.network.models.search.BLGSearchItemProduct
import elsavia.network.models.search.BLGSearchSort
import kotlin.math.ceil
import org.koin.core.component.get
import org.koin.core.component.inject
import com.elsavia.core.R as CoreR
import kotlinx.coroutines.withContext

class ProductRepo(private val context: Context) : BaseRepo() {

    /**
     * Expiring LRU cache for promises, built with 25 and 60000 ms, so an entry lives up to a
     * minute. The key is the List that getPromise builds, so a hit needs every element of that
     * list to compare equal.
     */
    private var promises: MemCacheExpiringLruCache<List<*>, Promise> =
        MemCacheExpiringLruCache(UserMemCache, 25, 60000L)

    /**
     * Cache built like the promise cache with 25 and 300000 ms, so an entry lives up to five
     * minutes. It is keyed by product id alone, so a hit is returned whatever offerId and siteId
     * the caller passes to getProduct.
     */
    private var products: ExpiringLruCache<String, Product> = ExpiringLruCache(25, 300000L)

    /**
     * Both this method and isAlreadySeen pass the id through asPimId, so a lookup matches whatever
     * form was stored. The set lives in the companion object, so it is shared by every ProductRepo
     * and lasts as long as the class is loaded.
     */
    fun flagProductAsSeen(id: String) {
        alreadySeenProducts += id.asPimId()
    }

    fun isAlreadySeen(id: String) = id.asPimId() in alreadySeenProducts

    var productsSeen: Int = 0

    var publicIpAddress: String? = null

    /**
     * Passes the ids straight to the API without switching dispatcher. searchProducts calls this
     * with the ids of one search page and skips the call when that page has none.
     */
    suspend fun getProductsSummaries(productIds: List<String>): List<ProductSummary> =
        backForFrontApi.fetchProductsSummaries(productIds)

    // The older product lists' search (a term, a category's code or an operation, with the older facets and sort), on
    // the live search of the SDK; the products are the BFF's summaries of the ones it found, in its order.
    private val kmm: BLGMobileSDK by inject()

    /**
     * Runs on Dispatchers.Default and maps the older inputs (offset, mode, facets, sort) onto the
     * SDK search. It then fetches the BFF summaries of the product hits and rebuilds a
     * SearchResult whose startIndex and pageSize echo the request.
     */
    suspend fun searchProducts(from: Int, mode: SearchMode, facets: List<Facet.Input>?, sort: SortMode?): SearchResult =
        withContext(Dispatchers.Default) {
            val pageSize = CatalogRepo.PRODUCTS_PAGE_SIZE
            // Integer division floors, so with a page size of 20: from 0 gives page 1, from 20
            // gives page 2, and from 25 also gives page 2.
            val page = from / pageSize + 1 // the search's pages count from 1
            // The sort code is matched against the enum names, so it round-trips with the codes
            // sortMode produces. A null sort or an unknown code falls back to RELEVANCE.
            val preset = BLGSearchSort.entries.firstOrNull { it.name == sort?.code } ?: BLGSearchSort.RELEVANCE
            // Any offset above 0 counts as a page change. Only Term searches use the keyword
            // triggers, so Category and Opeco searches are reported as navigation.
            val trigger = when {
                from > 0 -> if (mode is SearchMode.Term) FROM_KEYWORD_PAGE_CHANGE else FROM_NAVIGATION_PAGE_CHANGE
                mode is SearchMode.Term -> FROM_KEYWORD_INITIAL
                else -> FROM_NAVIGATION_INITIAL
            }
            // Inputs whose isEmpty() is true are dropped before mapping. Choices and Colors both
            // become choice inputs from their value codes, while UrlParsed values are already
            // plain strings and pass through as they are. Bracket inputs are passed as code, max,
            // min, in the constructor's order.
            val inputs = facets.orEmpty().filterNot { it.isEmpty() }.map { input ->
                when (input) {
                    is Facet.Input.Bracket -> BLGSearchFacetBracketInput(input.facet.code, input.max.toFloat(), input.min.toFloat())
                    is Facet.Input.Choices -> BLGSearchFacetChoiceInput(input.facet.code, input.values.map { it.code })
                    is Facet.Input.Colors -> BLGSearchFacetChoiceInput(input.facet.code, input.values.map { it.code })
                    is Facet.Input.UrlParsed -> BLGSearchFacetChoiceInput(input.facet.code, input.values)
                }
            }
            // Its first argument is true only when at least one facet input survived the filter.
            // The Attraqt id, the loyalty program and the Algolia consent are all read fresh on
            // each call.
            val analytics = BLGSearchAnalyticsInput(
                inputs.isNotEmpty(), trigger, AttraqtManager.attraqtUUID, userRepo.loyalty?.bLGLoyaltyProgram,
                get<PrivacyManager>().isAlgoliaAccepted()
            )
            // An Opeco search goes through the redirect-link search with a webview URL of
            // "/opeco/" plus the URL-encoded code, and sends no facet inputs. Every other mode
            // uses search(), where at most one of term and category is non-null, depending on
            // whether the mode is Term or Category.
            val result = when (mode) {
                is SearchMode.Opeco -> kmm.searchRepository.searchByRedirectLink(
                    context.webviewUrl("/opeco/" + Uri.encode(mode.opeco)), preset, page, pageSize, analytics = analytics
                )
                else -> kmm.searchRepository.search(
                    (mode as? SearchMode.Term)?.term, (mode as? SearchMode.Category)?.category, inputs, preset,
                    page, pageSize, analytics = analytics
                )
            }.checkResult()
            // Only product items with an id are kept, so the products list can be shorter than
            // result.items when the search returns other item kinds.
            val ids = result.items.mapNotNull { (it as? BLGSearchItemProduct)?.product?.elsaviaProductId }
            // Facets not marked displayable are removed, and any facet that olderFacet maps to
            // null is dropped too. total comes from pageInfo rather than from the size of this
            // page.
            SearchResult(
                facets = result.filters.facets.filter { it.isDisplayable }.mapNotNull(::olderFacet),
                products = if (ids.isEmpty()) emptyList() else getProductsSummaries(ids),
                sort = sortMode(result.activeSortPreset),
                sorts = result.sortPresets.map(::sortMode),
                startIndex = from,
                pageSize = pageSize,
                total = result.pageInfo.totalNbProducts,
                alternateContent = result.externalRedirection
            )
        }

    /**
     * The code is the enum name, which is what searchProducts matches incoming sort codes against,
     * and the label comes from the core string resources. The when has no else branch, so it must
     * list every BLGSearchSort entry; a new entry in the SDK stops compilation until it gets a
     * label.
     */
    private fun sortMode(sort: BLGSearchSort) = SortMode(
        sort.name, context.getString(
            when (sort) {
                BLGSearchSort.RELEVANCE -> CoreR.string.filter_sort_relevance
                BLGSearchSort.PRICE_ASC -> CoreR.string.filter_sort_price_asc
                BLGSearchSort.PRICE_DESC -> CoreR.string.filter_sort_price_desc
                BLGSearchSort.RATING_DESC -> CoreR.string.filter_sort_rating_desc
            }
        )
    )

    // A choice facet whose options are colours is the older colours facet; one with a search of its options, a search box.
    private fun olderFacet(facet: BLGSearchFacet): Facet? = when (facet) {
        is BLGSearchBracketFacet -> Facet.BracketFacet(facet.code, facet.title, facet.range.min.toInt(), ceil(facet.range.max).toInt())
        is BLGSearchChoiceFacet -> if (facet.options.isNotEmpty() && facet.options.all { it is BLGSearchChoiceFacetOptionColor }) {
            // An empty option list fails the isNotEmpty test, and so does a mix of colour and
            // plain options; either case becomes a ChoicesFacet. The bracket branch truncates the
            // min and rounds the max up, so a range of 12.3 to 99.2 becomes 12 to 100 and still
            // covers every value.
            Facet.ColorsFacet(facet.code, facet.title, null, facet.isMultiple, facet.options.map {
                val color = it as BLGSearchChoiceFacetOptionColor
                // A missing hex gives a null colour, and so does one that Color.parseColor
                // rejects, since runCatching turns the exception into null. The image URL is kept
                // either way.
                Facet.ColorsFacet.Value(color.code, color.label, color.colorHex?.let { hex -> runCatching { Color.parseColor(hex) }.getOrNull() }, color.colorImgUrl)
            })
        } else Facet.ChoicesFacet(
            facet.code, facet.title, null,
            if (facet.isOptionsSearchingEnabled) Facet.ChoicesFacet.Layout.SEARCH_BOX else Facet.ChoicesFacet.Layout.EXPANDABLE,
            facet.isMultiple, facet.options.map { Facet.MultiValueFacetValue(it.code, it.label) }
        )
        else -> null
    }

    /**
     * A cache hit returns before any network call. On a miss the DTO is fetched and mapped, and
     * only a non-null result is cached, so a null answer is fetched again on the next call. If
     * mappingProduct throws, the exception leaves this method and nothing is cached.
     */
    suspend fun getProduct(productId: String, offerId: String? = null, siteId: String? = null): Product? = withContext(Dispatchers.Default) {
        products.get(productId)?.let { return@withContext it }

        val dto = backForFrontApi.fetchProduct(productId, offerId, siteId)
        val mapped = dto?.let { mappingProduct(it) }

        mapped?.let {
            products.put(productId, it)
        }

        return@withContext mapped
    }

    /**
     * Straight pass-through to the API on the caller's dispatcher, with no caching.
     */
    suspend fun getServiceRelatedProducts(productId: String, serviceRelatedProductsKey: ServiceRelatedProductsKey): List<ProductSummary>? =
        backForFrontApi.getServiceRelatedProducts(productId, serviceRelatedProductsKey)

    /**
     * Moves the comparison-sheet call onto Dispatchers.Default, with no caching.
     */
    suspend fun getCompareProductSheet(pimId: String, widgetId: String): ProductSheetComparator? =
        withContext(Dispatchers.Default) {
            backForFrontApi.compareProductsSheet(pimId, widgetId)
        }

    /**
     * Each bundle fragment is mapped through mappingProduct. One fragment with a blank mandatory
     * id throws and fails the whole list.
     */
    suspend fun getBundles(productId: String): List<Product> = withContext(Dispatchers.Default) {
        backForFrontApi.fetchBundlesBySkuId(productId).map { mappingProduct(it) }
    }

    suspend fun getPromise(
        offerId: String,
        offerPrice: Amount,
        favoriteAddressPostalCode: String? = null,
        favoriteSiteId: String? = null,
        lastEnteredPostalCode: String? = null,
        location: Location? = null,
        inStoreSiteId: String? = null,
        locationPostalCode: String? = null,
        countryCode: String? = null,
        userContext: PromiseUserContext?
    ): Promise? = withContext(Dispatchers.Default) {
        // The selected site is read at call time and sent to the API.
        val newUserSiteId = userRepo.selectedSiteId
        // The cache key is built from the offer, price, addresses, site ids, location, selected
        // site, locationPostalCode and countryCode. userContext is not in it, so calls that
        // differ only in that share one cached promise for up to a minute.
        val key = listOf(offerId, offerPrice, favoriteAddressPostalCode, favoriteSiteId, lastEnteredPostalCode, location, inStoreSiteId, newUserSiteId, locationPostalCode, countryCode)
        // A hit returns before any network call.
        val cached = promises.get(key)
        if (cached != null) {
            return@withContext cached
        }

        // userContext is still sent to the API even though it is left out of the key, so the
        // cached promise reflects the first caller's context.
        val promise = backForFrontApi.fetchPromise(
            offerId,
            offerPrice,
            favoriteAddressPostalCode,
            favoriteSiteId,
            lastEnteredPostalCode,
            location,
            inStoreSiteId,
            newUserSiteId,
            locationPostalCode,
            countryCode,
            userContext
        )

        // A null promise is not cached, so a failed or empty answer is retried on the next call.
        if (promise != null) {
            promises.put(key, promise)
        }

        return@withContext promise
    }

    /**
     * Unlike getPromise, nothing is cached and no in-store site id is sent. The selected site is
     * read from userRepo at call time.
     */
    suspend fun getPromiseList(
        offers: List<MerchantOffer>,
        favoriteAddressPostalCode: String?,
        favoriteSiteId: String?,
        lastEnteredPostalCode: String?,
        location: Location?,
        locationPostalCode: String?,
        countryCode: String?,
        userContext: PromiseUserContext?
    ): List<Promise>? =
        withContext(Dispatchers.Default) {
            backForFrontApi.fetchPromiseList(
                offers,
                favoriteAddressPostalCode,
                favoriteSiteId,
                lastEnteredPostalCode,
                location,
                userRepo.selectedSiteId,
                locationPostalCode,
                countryCode,
                userContext
            )
        }

    /**
     * Runs on the caller's dispatcher, unlike getProduct. A null answer stays null, and a product
     * with a blank mandatory id makes mappingProduct throw out of this method.
     */
    suspend fun getBuyAgainProducts(): List<Product>? {
        val products = backForFrontApi.getBuyAgainProducts()
        return products?.map { mappingProduct(it) }
    }

    /**
     * The amount is inserted with its toString and no encoding. For product "123" at 49.99, the
     * path given to webviewUrl is "/ref/123/oney?amount=49.99".
     */
    private fun computeOneyUrl(productId: String, price: Amount) = context.webviewUrl("/ref/$productId/oney?amount=${price.value}")

    /**
     * The merchant offer [offerId] names; when none matches, a placeholder lead offer with the base
     * price, empty Taxes and Buyability(false, false).
     */
    private fun leadOffer(baseDto: ProductBaseFragment, offerId: String, merchantOffers: List<MerchantOffer>) =
            merchantOffers.find { it.offerId == offerId } ?: MerchantOffer(
                offerId,
                "",
                null,
                null,
                null,
                baseDto.price.priceFragment.let { mappingProductPrice(it) },
                Taxes(null, null, null, null),
                false,
                false,
                null,
                Buyability(false, false),
                null,
                null,
            )

    /**
     * Maps a full product sheet. The three mandatory ids must be non-blank, and the lead offer is
     * chosen from the merchant offers by the fragment's offerId; every price field of the result
     * then derives from that lead offer.
     */
    private fun mappingProduct(dto: ProductFragment): Product {
        // Missing mandatory identifiers make the product unusable
        fun error(): Nothing = throw IllegalStateException()

        // Most fields come from the shared base fragment. Description, characteristics, services
        // and the other sheet-only parts come from dto itself.
        val baseDto = dto.productBaseFragment

        // A null or blank id throws a message-less IllegalStateException through the local
        // error(). No caller in this class catches it.
        val elsaviaProductId = baseDto.elsaviaProductId.takeIfNotBlank() ?: error()

        // This id is what leadOffer matches against, so the lead offer cannot be chosen without
        // it.
        val offerId = baseDto.offerId.takeIfNotBlank() ?: error()

        // Offers that mappingMerchantOffer maps to null are dropped, so this list can be shorter
        // than merchants.
        val merchantOffers = baseDto.merchants
            .mapNotNull { it.merchantOfferFragment.let { mappingMerchantOffer(it) } }

        // When no merchant offer matches offerId, a placeholder lead offer is built.
        val leadOffer = leadOffer(baseDto, offerId, merchantOffers)

        // isLocked is true when the lead price is 0 or less, for example 0.0. otherOffers removes
        // the lead offer from the list, while a placeholder lead offer is not in it and leaves all
        // offers in place. A blank pseudoCategory becomes "" here, and each recommendation widget
        // is the first of its type with a blank id read as null. The financing URL is built even
        // for a locked product.
        return Product(
            id = elsaviaProductId,

            skuId = baseDto.skuId.takeIfNotBlank() ?: error(),
            sapId = baseDto.sapId,
            isLocked = leadOffer.price.current.value <= 0,
            brand = baseDto.name.productNameFragment.brand,
            pseudoCategory = baseDto.name.productNameFragment.pseudoCategory.takeIfNotBlank() ?: "",
            refCom = baseDto.name.productNameFragment.refCom,
            commercialLabel = baseDto.name.productNameFragment.commercialLabel,
            exclusivity = baseDto.exclusivity.takeIfNotBlank(),
            breadcrumb = baseDto.breadcrumb.mapNotNull { it.productBreadcrumbFragment.let { mappingProductBreadcrumb(it) } },
            leadOffer = leadOffer,
            rating = baseDto.ratings?.toFloat(),
            reviews = baseDto.reviews ?: 0,
            media = baseDto.media?.mediaProductFragment.let { mappingMedia(it) },
            stickers = baseDto.stickers.map { it.stickerFragment.let { mappingSticker(it) } },
            flapStickers = baseDto.flapStickers?.map { it.flapStickerFragment.let { mappingFlapSticker(it) } },
            keyPoint = baseDto.keyPoint?.keyPointFragment?.let { mappingKeyPoint(it) },
            pimId = baseDto.pimId,
            typology = baseDto.typology,
            isVirtual = baseDto.isVirtual,
            description = dto.description.takeIfNotBlank(),
            otherOffers = (merchantOffers - leadOffer),
            characteristics = dto.characteristicsGroups.mapNotNull { it.characteristicsGroupFragment.let { mappingCharacteristicsGroup(it) } },
            services = dto.services?.servicesFragment?.let { mappingServices(it) },
            financingUrl = computeOneyUrl(elsaviaProductId, leadOffer.price.current),
            recommendations = Recommendations(
                zone1WidgetId = baseDto.recommendations.firstOrNull { it.productRecommendationFragment.type == ProductRecommendationType.PP_PUSH_ZONE_1 }
                    ?.productRecommendationFragment?.widgetId.takeIfNotBlank(),
                feedbackWidgetId = baseDto.recommendations.firstOrNull { it.productRecommendationFragment.type == ProductRecommendationType.POP_IN }
                    ?.productRecommendationFragment?.widgetId.takeIfNotBlank(),
                bundleWidgetId = baseDto.recommendations.firstOrNull { it.productRecommendationFragment.type == ProductRecommendationType.PP_BUNDLE }
                    ?.productRecommendationFragment?.widgetId.takeIfNotBlank(),
                restockAlertSubscribing = baseDto.recommendations.firstOrNull { it.productRecommendationFragment.type == ProductRecommendationType.RESTOCK_ALERT_SUBSCRIBING }
                    ?.productRecommendationFragment?.widgetId.takeIfNotBlank(),
                zone2WidgetId = baseDto.recommendations.firstOrNull { it.productRecommendationFragment.type == ProductRecommendationType.PP_PUSH_ZONE_2 }
                    ?.productRecommendationFragment?.widgetId.takeIfNotBlank()
            ),
            liveShopping = dto.liveShopping?.liveShoppingFragment.let { mappingLiveShopping(it) },
            comparatorSheetWidgetId = dto.comparatorSheetWidgetId,
            price = leadOffer.price,
            taxes = baseDto.tax?.taxFragment.let { mappingTaxes(it) },
            bundlesNumber = baseDto.bundlesNumber,
            bundleComponents = dto.bundleComponents.map { it.productInBundleFragment.mappingProduct() },
            specialMentions = baseDto.specialMentions?.map { it.mappingSpecialMentions() },
            isEligibleBuyback = baseDto.isEligibleBuyback == true,
            buyBackBonus = baseDto.buybackBonus?.amountFragment.let { mappingNullable(it) },
            otherOffersCount = baseDto.otherOffersCount?.otherOffersCountFragment?.let { mappingOtherOffersCount(it) },
            installationServiceDialogContent = dto.popInServiceInstallation?.popInServiceInstallationFragment?.let { mappingInstallationServiceDialog(it, elsaviaProductId) },
            appleCarePlusServices = dto.appleCarePlusInsuranceServices?.appleCarePlusInsuranceServicesFragment?.let { mappingAppleCarePlusServices(it) },
            collections = dto.collections?.map { it.collectionFragment.let { mappingCollection(it) } },
            productCategoryId = baseDto.productCategoryId,
            documents = dto.documents?.map { it.productDocumentFragment.let { mappingProductDocument(it) } },
            insuranceServices = dto.mobileInsuranceServices?.mobileInsuranceServicesFragment?.plans?.map { it.mobileInsurancePlanFragment.let { mappingInsuranceServicePlan(it) } }
                .orEmpty(),
            advancedPictos = dto.advancedPictos.map { it.advancedPictoFragment.let { mappingAdvancedPicto(it) } },
            productPromiseMetadata = dto.deliveryPromisesMetadata?.productDeliveryPromisesMetadataFragment.let { mappingProductPromiseMetadata(it) },
            simulatedLoyaltyGain = baseDto.simulatedLoyaltyGain.mappingSimulatedLoyaltyGain(),
            availability = dto.availability?.productAvailabilityFragment.mappingProductAvailability(),
            productBoxContentSection = dto.boxContentSection.mappingProductBoxContentSection(),
        )
    }

    /** The product as the store [siteId] has it (its sheet without the web-only parts), or null when the store has none. */
    suspend fun getInStoreProduct(productId: String, siteId: String): InStoreProduct? =
        backForFrontApi.fetchInStoreProduct(productId, siteId)?.let { mappingInStoreProduct(it) }

    /** An in-store product read as the sheet's product is: same offers, recommendations, characteristics and services. */
    fun mappingInStoreProduct(dto: ProductInStoreFragment): InStoreProduct {
        // Missing mandatory identifiers make the product unusable
        fun error(): Nothing = throw IllegalStateException()

        // The steps match mappingProduct: ids are checked, offers mapped, and the lead offer
        // chosen the same way.
        val baseDto = dto.productBaseFragment
        val elsaviaProductId = baseDto.elsaviaProductId.takeIfNotBlank() ?: error()
        val offerId = baseDto.offerId.takeIfNotBlank() ?: error()
        val merchantOffers = baseDto.merchants
            .mapNotNull { it.merchantOfferFragment.let { mappingMerchantOffer(it) } }
        // Shares the placeholder rule with mappingProduct: empty Taxes, and Buyability(false,
        // false) when no offer matches.
        val leadOffer = leadOffer(baseDto, offerId, merchantOffers)
        // The same first-of-type lookup mappingProduct writes inline, with a blank widget id read
        // as null.
        fun widgetOf(type: ProductRecommendationType) =
            baseDto.recommendations.firstOrNull { it.productRecommendationFragment.type == type }?.productRecommendationFragment?.widgetId.takeIfNotBlank()

        // The skuId check runs here, after the offers are already mapped. Unlike mappingProduct, a
        // blank pseudoCategory becomes null and not "". Documents and promise metadata are read
        // from the base fragment, not from dto. Live shopping, the comparator widget and the box
        // content section are always null.
        return InStoreProduct(
            id = elsaviaProductId,
            skuId = baseDto.skuId.takeIfNotBlank() ?: error(),
            isLocked = leadOffer.price.current.value <= 0,
            brand = baseDto.name.productNameFragment.brand,
            pseudoCategory = baseDto.name.productNameFragment.pseudoCategory.takeIfNotBlank(),
            refCom = baseDto.name.productNameFragment.refCom,
            commercialLabel = baseDto.name.productNameFragment.commercialLabel,
            exclusivity = baseDto.exclusivity.takeIfNotBlank(),
            breadcrumb = baseDto.breadcrumb.mapNotNull { it.productBreadcrumbFragment.let { mappingProductBreadcrumb(it) } },
            leadOffer = leadOffer,
            rating = baseDto.ratings?.toFloat(),
            reviews = baseDto.reviews ?: 0,
            media = baseDto.media?.mediaProductFragment.let { mappingMedia(it) },
            stickers = baseDto.stickers.map { it.stickerFragment.let { mappingSticker(it) } },
            flapStickers = baseDto.flapStickers?.map { it.flapStickerFragment.let { mappingFlapSticker(it) } },
            keyPoint = baseDto.keyPoint?.keyPointFragment?.let { mappingKeyPoint(it) },
            pimId = baseDto.pimId,
            sapId = baseDto.sapId,
            typology = baseDto.typology,
            price = leadOffer.price,
            taxes = baseDto.tax?.taxFragment.let { mappingTaxes(it) },
            isVirtual = baseDto.isVirtual,
            description = dto.description.takeIfNotBlank(),
            otherOffers = (merchantOffers - leadOffer),
            characteristics = dto.characteristicsGroups.mapNotNull { it.characteristicsGroupFragment.let { mappingCharacteristicsGroup(it) } },
            services = dto.services?.servicesFragment?.let { mappingServices(it) },
            financingUrl = computeOneyUrl(elsaviaProductId, leadOffer.price.current),
            recommendations = Recommendations(
                zone1WidgetId = widgetOf(ProductRecommendationType.PP_PUSH_ZONE_1),
                feedbackWidgetId = widgetOf(ProductRecommendationType.POP_IN),
                bundleWidgetId = widgetOf(ProductRecommendationType.PP_BUNDLE),
                restockAlertSubscribing = widgetOf(ProductRecommendationType.RESTOCK_ALERT_SUBSCRIBING),
                zone2WidgetId = widgetOf(ProductRecommendationType.PP_PUSH_ZONE_2)
            ),
            liveShopping = null,
            comparatorSheetWidgetId = null,
            bundlesNumber = baseDto.bundlesNumber,
            bundleComponents = dto.bundleComponents.map { it.productInBundleFragment.mappingProduct() },
            specialMentions = baseDto.specialMentions?.map { it.mappingSpecialMentions() },
            isEligibleBuyback = baseDto.isEligibleBuyback == true,
            buyBackBonus = baseDto.buybackBonus?.amountFragment.let { mappingNullable(it) },
            otherOffersCount = baseDto.otherOffersCount?.otherOffersCountFragment?.let { mappingOtherOffersCount(it) },
            productCategoryId = baseDto.productCategoryId,
            documents = baseDto.documents?.map { it.productDocumentFragment.let { mappingProductDocument(it) } },
            advancedPictos = dto.advancedPictos.map { it.advancedPictoFragment.let { mappingAdvancedPicto(it) } },
            productPromiseMetadata = baseDto.deliveryPromisesMetadata?.productDeliveryPromisesMetadataFragment.let { mappingProductPromiseMetadata(it) },
            productBoxContentSection = null,
        )
    }

    /**
     * A null section maps to null. Otherwise the title is copied and the items are mapped one by
     * one in their order.
     */
    private fun ProductFragment.BoxContentSection?.mappingProductBoxContentSection(): ProductBoxContentSection? {
        if (this != null) {
            val title = productBoxFragment.title
            val items = productBoxFragment.items.map { it.mappingProductBoxContentItem() }

            return ProductBoxContentSection(
                title = title,
                items = items,
            )
        }

        return null
    }

    /**
     * Copies the label and value of one box-content line unchanged.
     */
    private fun ProductBoxFragment.Item.mappingProductBoxContentItem(): ProductBoxContentItem {
        val label = productBoxItemFragment.label
        val value = productBoxItemFragment.value

        return ProductBoxContentItem(
            label = label,
            value = value,
        )
    }

    /**
     * A null fragment gives null. A present fragment with no stock still gives an Availability,
     * with stock set to null.
     */
    private fun ProductAvailabilityFragment?.mappingProductAvailability(): Availability? {
        if (this != null) {
            return Availability(
                canSubscribeRestockAlert = canSubscribeRestockAlert,
                stock = stock?.productStockAvailabilityFragment.mappingStock()
            )
        }
        return null
    }

    /**
     * The fragment's onSite becomes siteLabel, and quantity is copied as it is.
     */
    private fun ProductStockAvailabilityFragment?.mappingStock(): Stock? {
        if (this != null) {
            return Stock(
                siteLabel = onSite,
                quantity = quantity
            )
        }
        return null
    }

    /**
     * A null gain maps to null. Otherwise the amount goes through mappingAmount and withProgram is
     * copied.
     */
    private fun ProductBaseFragment.SimulatedLoyaltyGain?.mappingSimulatedLoyaltyGain(): SimulatedLoyaltyGain? {
        if (this != null) {
            return SimulatedLoyaltyGain(
                amount = simulatedLoyaltyGain.amount.amountFragment.let { mappingAmount(it) },
                withProgram = simulatedLoyaltyGain.withProgram
            )
        }
        return null
    }

    /**
     * Copies the three special-mention fields from the base fragment's nested type.
     */
    private fun ProductBaseFragment.SpecialMention.mappingSpecialMentions(): SpecialMention = SpecialMention(
        specialMentionType = specialMentionFragment.specialMentionType,
        imgUrl = specialMentionFragment.imgUrl,
        lines = specialMentionFragment.lines,
    )

    /**
     * Maps a product nested in a bundle with the same id rules as mappingProduct. bundleComponents
     * is always empty, so nesting stops at one level, and the sheet-only fields are null or empty.
     */
    private fun ProductInBundleFragment.mappingProduct(): Product {
        // Missing mandatory identifiers make the product unusable
        fun error(): Nothing = throw IllegalStateException()

        val baseFragment = this
        val elsaviaProductId = baseFragment.elsaviaProductId.takeIfNotBlank() ?: error()

        val offerId = baseFragment.offerId.takeIfNotBlank() ?: error()

        val merchantOffers = baseFragment.merchants
            .mapNotNull { it.merchantOfferFragment.let { mappingMerchantOffer(it) } }

        // The placeholder here carries the fragment's own tax. leadOffer() instead uses empty
        // Taxes.
        val leadOffer =
            merchantOffers.find { it.offerId == offerId } ?: MerchantOffer(
                offerId,
                "",
                null,
                null,
                null,
                baseFragment.price.priceFragment.let { mappingProductPrice(it) },
                baseFragment.tax?.taxFragment.let { mappingTaxes(it) },
                false,
                false,
                null,
                Buyability(false, false),
                null,
                null,
            )

        // pseudoCategory is passed as it is, with no blank check. recommendations,
        // otherOffersCount and the other sheet extras are always null.
        return Product(
            id = elsaviaProductId,

            skuId = baseFragment.skuId.takeIfNotBlank() ?: error(),
            sapId = baseFragment.sapId,
            isLocked = leadOffer.price.current.value <= 0,
            brand = baseFragment.name.productNameFragment.brand,
            pseudoCategory = baseFragment.name.productNameFragment.pseudoCategory,
            refCom = baseFragment.name.productNameFragment.refCom,
            commercialLabel = baseFragment.name.productNameFragment.commercialLabel,
            exclusivity = baseFragment.exclusivity.takeIfNotBlank(),
            breadcrumb = baseFragment.breadcrumb.mapNotNull { it.productBreadcrumbFragment.let { mappingProductBreadcrumb(it) } },
            leadOffer = leadOffer,
            rating = baseFragment.ratings?.toFloat(),
            reviews = baseFragment.reviews ?: 0,
            media = baseFragment.media?.mediaProductFragment.let { mappingMedia(it) },
            stickers = baseFragment.stickers.map { it.stickerFragment.let { mappingSticker(it) } },
            flapStickers = baseFragment.flapStickers?.map { it.flapStickerFragment.let { mappingFlapSticker(it) } },
            keyPoint = baseFragment.keyPoint?.keyPointFragment?.let { mappingKeyPoint(it) },
            pimId = baseFragment.pimId,
            typology = baseFragment.typology,
            isVirtual = baseFragment.isVirtual,
            description = baseFragment.description.takeIfNotBlank(),
            otherOffers = (merchantOffers - leadOffer),
            characteristics = baseFragment.characteristicsGroups.mapNotNull { it.characteristicsGroupFragment.let { mappingCharacteristicsGroup(it) } },
            services = baseFragment.services?.servicesFragment?.let { mappingServices(it) },
            financingUrl = computeOneyUrl(elsaviaProductId, leadOffer.price.current),
            recommendations = null,
            liveShopping = null,
            comparatorSheetWidgetId = baseFragment.comparatorSheetWidgetId,
            price = leadOffer.price,
            taxes = baseFragment.tax?.taxFragment.let { mappingTaxes(it) },
            bundlesNumber = baseFragment.bundlesNumber,
            bundleComponents = emptyList(),
            specialMentions = baseFragment.specialMentions?.map { it.mappingSpecialMentions() },
            isEligibleBuyback = baseFragment.isEligibleBuyback == true,
            buyBackBonus = baseFragment.buybackBonus?.amountFragment.let { mappingNullable(it) },
            otherOffersCount = null,
            installationServiceDialogContent = null,
            appleCarePlusServices = null,
            collections = null,
            productCategoryId = null,
            documents = null,
            insuranceServices = emptyList(),
            advancedPictos = baseFragment.advancedPictos.map { it.advancedPictoFragment.let { mappingAdvancedPicto(it) } },
            productPromiseMetadata = null,
            simulatedLoyaltyGain = null,
            availability = null,
            productBoxContentSection = null
        )
    }

    /**
     * The same field copy as the ProductBaseFragment overload. It exists separately because the
     * bundle fragment has its own nested SpecialMention type.
     */
    private fun ProductInBundleFragment.SpecialMention.mappingSpecialMentions(): SpecialMention = SpecialMention(
        specialMentionType = specialMentionFragment.specialMentionType,
        imgUrl = specialMentionFragment.imgUrl,
        lines = specialMentionFragment.lines,
    )

    /**
     * Pass-through to the installment simulation on Dispatchers.Default, with no caching.
     */
    suspend fun getPaymentSimulation(
        offerId: String,
        amount: Amount,
        nbMonthsLeft: Int
    ): PaymentSimulationInstallment? = withContext(Dispatchers.Default) {
        backForFrontApi.findInstallmentSimulation(offerId, amount, nbMonthsLeft)
    }

    /**
     * Config node for sponsored content. The flags below read its enabled, hash, display_dsa and
     * dsa_text children.
     */
    private val sponsoredContentConfigRef = RealtimeDB.conf("sponsored/android").synced()
    private val sponsoredContentEnabled: Boolean? by RealtimeDBReadOnlyProperty(Boolean::class.javaObjectType, sponsoredContentConfigRef.child("enabled"), true)
    val isSponsoredHashRequired: Boolean? by RealtimeDBReadOnlyProperty(Boolean::class.javaObjectType, sponsoredContentConfigRef.child("hash"), true)
    private val sponsoredDSAEnabled: Boolean? by RealtimeDBReadOnlyProperty(Boolean::class.javaObjectType, sponsoredContentConfigRef.child("display_dsa"), true)
    private val sponsoredDSAHTMLText: String? by RealtimeDBReadOnlyProperty(String::class.java, sponsoredContentConfigRef.child("dsa_text"), "")

    /**
     * Compares with true, so a null value reads as disabled.
     */
    fun isSponsoredContentEnabled(): Boolean = sponsoredContentEnabled == true
    /**
     * Compares with true, so a null value reads as disabled.
     */
    fun isSponsoredDSAEnabled(): Boolean = sponsoredDSAEnabled == true
    /**
     * A null text becomes the empty string.
     */
    fun getSponsoredDSAText(): String = sponsoredDSAHTMLText.orEmpty()

    companion object {
        // The single SharedPreferences key under which the current buy-back estimation's JSON is
        // stored.
        private const val BUY_BACK_PREFS_SAVE = "BUY_BACK_PREFS_SAVE"

        // Config node whose reference and suggested children feed the two price-type flags.
        // Because they sit in the companion object, all instances read the same values.
        private val priceTypeAvailable = RealtimeDB.conf("price_type").synced()
        val refEnabled: Boolean? by RealtimeDBReadOnlyProperty(Boolean::class.javaObjectType, priceTypeAvailable.child("reference"), true)
        val suggestedEnabled: Boolean? by RealtimeDBReadOnlyProperty(Boolean::class.javaObjectType, priceTypeAvailable.child("suggested"), true)

        // Shared by every ProductRepo. Only flagProductAsSeen adds to it and isAlreadySeen reads
        // it, and nothing in this class removes entries.
        private val alreadySeenProducts = mutableSetOf<String>()
    }

    private val commonConfigRef = RealtimeDB.conf("paymentInstalment").synced()
    /**
     * Read from paymentInstalment/android/enabled and exposed as a nullable Boolean, so callers
     * decide how to treat null.
     */
    val isPaymentSimulationEnabledForAndroid: Boolean? by RealtimeDBReadOnlyProperty(
        Boolean::class.javaObjectType,
        commonConfigRef.child("android").child("enabled"),
        true
    )

    /**
     * A private preferences file holding only the buy-back estimation.
     */
    private val buyBackPrefs = context.getSharedPreferences("buyBack", Context.MODE_PRIVATE)
    private val buyBackConfigRef = RealtimeDB.conf("buyBack").synced()
    /**
     * Read from buyBack/android/enabled. isProductEligibleToBuyBack accepts only a value equal to
     * true.
     */
    private val canBuyBack: Boolean? by RealtimeDBReadOnlyProperty(Boolean::class.javaObjectType, buyBackConfigRef.child("android").child("enabled"), false)

    /**
     * With nothing saved, it asks for a new estimation with a null id and stores the result, or
     * clears the entry when there is none. With a saved estimation, it updates that estimation by
     * id and overwrites the saved JSON with the answer.
     */
    suspend fun fetchBuyBackEstimation(customerId: String?) {
        // Deserialized with a fresh Gson on each call.
        val bbPrefs = buyBackPrefs.getString(BUY_BACK_PREFS_SAVE, null)?.let { Gson().fromJson(it, BuyBackEstimation::class.java) }
        when (bbPrefs) {
            null -> {
                val estimation = backForFrontApi.getBuyBackEstimation(null, customerId)
                if (estimation != null) {
                    buyBackPrefs.putString(BUY_BACK_PREFS_SAVE, Gson().toJson(estimation))
                } else {
                    buyBackPrefs.remove(BUY_BACK_PREFS_SAVE)
                }
            }

            else -> {
                // Sends the saved estimation's id with the current customer id.
                val updatedEstimation = backForFrontApi.updateBuyBackEstimation(bbPrefs.id, customerId)
                buyBackPrefs.putString(BUY_BACK_PREFS_SAVE, Gson().toJson(updatedEstimation))
            }
        }
    }

    /**
     * When there is neither a saved estimation id nor a profile contact id, it makes no network
     * call and returns null. With, say, a saved id and no profile, it sends that id with a null
     * customer. A null answer clears the saved entry, and a non-null one replaces it and is
     * returned.
     */
    suspend fun refreshBuyBackEstimation(): BuyBackEstimation? {
        val customerId = userRepo.profile?.contactId
        val previousEstimation = buyBackPrefs.getString(BUY_BACK_PREFS_SAVE, null)?.let { Gson().fromJson(it, BuyBackEstimation::class.java) }
        val previousId = previousEstimation?.id
        if (previousId != null || customerId != null) {
            val refreshedEstimation = backForFrontApi.getBuyBackEstimation(previousId, customerId)
            if (refreshedEstimation != null) {
                buyBackPrefs.putString(BUY_BACK_PREFS_SAVE, Gson().toJson(refreshedEstimation))
                return refreshedEstimation
            } else {
                buyBackPrefs.remove(BUY_BACK_PREFS_SAVE)
            }
        }
        return null
    }

    /**
     * Reads only the local JSON, with no network call, and returns null when nothing is stored.
     */
    fun getBuyBackEstimation(): BuyBackEstimation? =
        buyBackPrefs.getString(BUY_BACK_PREFS_SAVE, null)?.let { Gson().fromJson(it, BuyBackEstimation::class.java) }

    /**
     * The remote delete runs before the local entry is removed. If the remote call throws, the
     * local estimation is left in place.
     */
    suspend fun deleteBuyBackEstimation() {
        val estimation = getBuyBackEstimation()
        if (estimation != null) {
            backForFrontApi.deleteBuyBackEstimation(estimation.id)
            buyBackPrefs.remove(BUY_BACK_PREFS_SAVE, true)
        }
    }

    /**
     * Overwrites any saved estimation with this one's JSON.
     */
    fun storeBuyBackEstimation(estimation: BuyBackEstimation) {
        buyBackPrefs.putString(BUY_BACK_PREFS_SAVE, Gson().toJson(estimation), true)
    }

    /**
     * Removes only the local copy; no request goes to the API.
     */
    fun deleteBuyBackEstimationFromCache() {
        buyBackPrefs.remove(BUY_BACK_PREFS_SAVE, true)
    }

    /**
     * Needs the remote switch to be true, and then either the product itself or its lead offer to
     * be eligible. A null product gives false.
     */
    fun isProductEligibleToBuyBack(product: ProductBase?): Boolean =
        canBuyBack == true && (product?.isEligibleBuyback == true || product?.leadOffer?.isEligibleBuyback == true)

    /**
     * Clears only the buy-back entry. The product, promise and seen-product caches are left as
     * they are.
     */
    fun clear() {
        deleteBuyBackEstimationFromCache()
    }

    /**
     * Starts from the buy-back webview URL, then adds estimationId when a saved estimation has an
     * id, and bonus when an amount is given. With both present, the URL ends with
     * estimationId=<id>&bonus=<value>, in that order.
     */
    fun createBuyBackUrl(buyBackBonus: Amount?): String {
        val uriBuilder = Uri.parse(context.webviewUrl(R.string.buy_back_webview_url)).buildUpon()

        val currentBuyBack = getBuyBackEstimation()
        if (currentBuyBack != null) {
            currentBuyBack.id?.let { uriBuilder.appendQueryParameter("estimationId", it) }
        }
        if (buyBackBonus != null) {
            uriBuilder.appendQueryParameter("bonus", buyBackBonus.value.toString())
        }

        return uriBuilder.build().toString()
    }

    /**
     * Read from additional_bundles/android/enabled and exposed as a nullable Boolean.
     */
    val canAdditionalBundle: Boolean? by RealtimeDBReadOnlyProperty(
        Boolean::class.javaObjectType,
        RealtimeDB.conf("additional_bundles").synced().child("android").child("enabled"),
        false
    )

    /**
     * Config node for the comparator. canCompare reads its infp/android/enabled child.
     */
    private val comparatorConfigRef = RealtimeDB.conf("comparator").synced()
    val canCompare: Boolean? by RealtimeDBReadOnlyProperty(
        Boolean::class.javaObjectType,
        comparatorConfigRef.child("infp").child("android").child("enabled"),
        false
    )
}
