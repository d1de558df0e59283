/*
 * Drives the home screen: it loads home content, last-viewed products, header data and user facts
 * from injected repositories and use cases, shapes them into carousel and product items, and
 * passes them to the attached view. fetchMileRixHome saves each list it builds in CacheManager
 * under a string key. When loading fails, its error handler reads those keys back and shows the
 * error screen only if no cached list could be shown. Every view call goes through attachedView
 * with a null-safe call, so nothing is drawn while no view is attached.
 */
package com.elsavia.catalog.ui.home

import android.location.Location
import com.elsavia.catalog.applyOnUI
import com.elsavia.catalog.suspendAsync
import com.elsavia.catalog.repositories.apnl.MileRixRepository
import com.elsavia.catalog.usecases.HomeHeaderUseCase
import com.elsavia.catalog.helpers.AdictizHelper
import com.elsavia.catalog.helpers.DateHelper
import com.elsavia.data.managers.CacheManager
import com.elsavia.data.models.catalog.ProductSummary
import com.elsavia.data.models.catalog.thumbnail
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.labor
import com.elsavia.catalog.ui.home.carousel.CarouselItem
import com.elsavia.catalog.ui.home.products.HomeProductItem
import com.google.gson.reflect.TypeToken
import org.koin.core.scope.Scope
import timber.log.Timber

class HomeFragmentPresenterImpl(
        skope: Scope
) : BaseMvpPresenter<HomeFragmentView>(skope), HomeFragmentPresenter {

    companion object {
        private const val TAG = "HomeFragmentPresImpl"
        /**
         * Cache keys: each key is written while fetchMileRixHome builds its list and read back
         * under the same key in that method's error handler.
         */
        private const val WEEK_PRODUCTS = "week"
        private const val DEPRECATED_WEEKS = "weeks"
        private const val SERVICES = "services"
        private const val ACTUS = "actus"
        private const val PROMO = "promo"
    }

    val cacheManager: CacheManager by inject()
    val apnl: MileRixRepository by inject()
    val getHomeHeaderUseCase: HomeHeaderUseCase by inject()

    /**
     * Delegated property: reads and writes go straight to userRepo.isFirstTimeOnHome, and the
     * presenter keeps no copy of its own.
     */
    override var isFirstTimeOnHome: Boolean by userRepo::isFirstTimeOnHome

    /**
     * Decides whether a carousel item is kept, based only on what DateHelper.isStillValid says
     * about its date_end.
     */
    private fun filterItemsWithDate(it: CarouselItem): Boolean {
        return DateHelper.isStillValid(it.date_end)
    }

    /**
     * Drops products without a thumbnail before wrapping them, so the result can be shorter than
     * the input; for example, 6 summaries with 2 null thumbnails give 4 items.
     */
    private fun mapToHomeProductItems(products: List<ProductSummary>): List<HomeProductItem> = products
            .filter { it.thumbnail != null }
            .map { HomeProductItem(it) }

    /**
     * A null sapId does nothing. Otherwise the product is first removed from the stored history
     * and then the view is told to remove it from the screen.
     */
    override fun deleteFromHistory(sapId: String?) {
        sapId?.let { code ->
            userRepo.removeProductFromHistory(code)

            attachedView?.apply {
                onProductRemove(code)
            }
        }
    }

    /**
     * When light is true, week products are neither fetched nor shown, and cached week products
     * are ignored on error.
     */
    override fun fetchMileRixHome(light: Boolean) {
        labor("fetchMileRixHome") {
            // Cleared by the error handler as soon as any cached list is handed to the view, which
            // suppresses the error screen.
            var displayErrorScreenOnError = true

            attachedView?.showLoader(true)

            compute {
                val mileRix = apnl.fetchHomeMileRix()

                // The week products request runs through suspendAsync while the carousels below
                // are built, and is awaited only just before display. In light mode the job is
                // null, so the view gets hideWeekProducts.
                val weekJob = if (light) null else suspendAsync {
                    // Only the first 6 product codes are used. A null mileRix or a null products
                    // list makes ids null, and the job then yields null.
                    val ids: List<String>? = mileRix?.products
                            ?.take(6)
                            ?.map { it.code_product }

                    ids?.let {
                        val weeks = productRepo.getProductsSummaries(it)
                        mapToHomeProductItems(weeks)
                                .apply {
                                    cacheManager.saveCache(this, WEEK_PRODUCTS)
                                }
                    }
                }

                val tops = mileRix?.top
                        ?.take(6)
                        ?.let {
                            // The cache is saved before the date filter, so it also holds expired
                            // items; the error handler applies filterItemsWithDate again after
                            // loading.
                            it.map { CarouselItem(it.title, it.image, it.url, it.type, it.content, it.date_end, it.urlscheme_id) }
                                    .apply {
                                        cacheManager.saveCache(this, PROMO)
                                    }
                                    .filter { filterItemsWithDate(it) }

                        }

                // Services keep at most 8 entries and carry only title, image, url and date_end
                // into CarouselItem.
                val services = mileRix?.services?.take(8)?.let {
                    it.map { CarouselItem(it.title, it.image, it.url, date_end = it.date_end) }
                            .apply {
                                cacheManager.saveCache(this, SERVICES)
                            }.filter {
                                filterItemsWithDate(it)
                            }
                }

                // Actus keep at most 3 entries, built the same way as the promos and cached before
                // filtering.
                val actus = mileRix?.actus
                        ?.take(3)
                        ?.let {
                            it.map { CarouselItem(it.title, it.image, it.url, it.type, it.content, it.date_end, it.urlscheme_id) }
                                    .apply {
                                        cacheManager.saveCache(this, ACTUS)
                                    }
                                    .filter { filterItemsWithDate(it) }
                        }

                val weAreBeforeEndOfCampaigns = DateHelper.isStillValid(mileRix?.campaigns?.date_end)

                // Stored as false when mileRix, switchPushApp or its android value is null.
                cacheManager.saveBoolean(mileRix?.switchPushApp?.android ?: false, "switch_app")

                // Awaited here so the week products request overlaps the carousel work above; the
                // UI block needs the result.
                val weekProducts = weekJob?.await()

                attachedView?.applyOnUI {
                    displayPromos(tops ?: emptyList())
                    displayServices(services ?: emptyList())
                    displayActus(actus ?: emptyList())

                    // Both a missing and an empty list hide the week products section.
                    if (weekProducts == null || weekProducts.isEmpty()) {
                        hideWeekProducts()
                    } else {
                        displayWeekProducts(weekProducts)
                    }

                    if (weAreBeforeEndOfCampaigns) {
                        // The adictiz and adictizv2 types both call showAdictizV2Campaign. An
                        // unknown type or a null image shows no campaign.
                        mileRix?.campaigns?.let { campaigns ->
                            when (campaigns.type) {
                                "adictiz" -> campaigns.image?.let {
                                    showAdictizV2Campaign(it,
                                            campaigns.url,
                                            campaigns.privatekey)
                                }

                                "adictizv2" -> campaigns.image?.let {
                                    showAdictizV2Campaign(it,
                                            campaigns.url,
                                            campaigns.privatekey)
                                }
                                "adictizstore" -> campaigns.image?.let {
                                    showAdictizStoreCampaign(it,
                                            campaigns.url,
                                            campaigns.privatekey)
                                }

                                "webview" -> campaigns.image?.let {
                                    showCampaign(it,
                                            campaigns.url)
                                }
                            }
                        }

                    }
                }
            }

            // Fallback path: the cached lists are tried in the order promo, actus, services, week
            // products, each one re-filtered by date and shown independently.
            onNotTreatedErrorSuspending { e ->
                Timber.e(e, "error loading home")

                // try to load data from the cache && display the error page if no data are in the cache.
                cacheManager.loadCache<CarouselItem>(object : TypeToken<List<CarouselItem>>() {}.type, PROMO)?.let {
                    // Even when every cached item has expired, the empty filtered list is still
                    // displayed and the flag is still cleared.
                    it.filter { filterItemsWithDate(it) }
                            .let {
                                attachedView?.applyOnUI {
                                    displayPromos(it)
                                }
                                displayErrorScreenOnError = false
                            }
                }

                cacheManager.loadCache<CarouselItem>(object : TypeToken<List<CarouselItem>>() {}.type, ACTUS)?.let {
                    it.filter { filterItemsWithDate(it) }
                            .let {
                                attachedView?.applyOnUI {
                                    displayActus(it)
                                }
                                displayErrorScreenOnError = false
                            }
                }

                cacheManager.loadCache<CarouselItem>(object : TypeToken<List<CarouselItem>>() {}.type, SERVICES)?.let {
                    it.filter { filterItemsWithDate(it) }
                            .let {
                                attachedView?.applyOnUI {
                                    displayServices(it)
                                }
                                displayErrorScreenOnError = false
                            }
                }

                cacheManager.loadCache<HomeProductItem>(object : TypeToken<List<HomeProductItem>>() {}.type, WEEK_PRODUCTS)?.let {
                    // In light mode a cached week list is neither shown nor counted, so it cannot
                    // suppress the error screen.
                    if (!light) {
                        attachedView?.applyOnUI {
                            displayWeekProducts(it)
                        }
                        displayErrorScreenOnError = false
                    }
                }

                // Reached with the flag still true only when none of the four cache reads returned
                // a list.
                if (displayErrorScreenOnError) {
                    attachedView?.applyOnUI {
                        httpErrorManager.handleError(e, presenter)
                    }

                }
            }

            // Hides the loader that was shown at the start of fetchMileRixHome.
            after {
                attachedView?.showLoader(false)
            }
        }
    }


    override fun fetchHomeHeader(location: Location?) {
        labor("fetchHomeHeader") {
            // Set inside the UI block when the header has a store. If it stays false, the after
            // block switches the view to non-store mode with the fallback card.
            var enableInStoreMode = false

            execute {
                val header = getHomeHeaderUseCase.getHeader(location)

                attachedView?.applyOnUI {
                    enableInStoreMode = header.store != null
                    if (enableInStoreMode) {
                        enableInStoreMode(true, false)
                        showInShopFallbackCard(false)
                    }

                    displayHeaderCarousel(header.carouselItems)
                    // Called on every successful header load, whatever the header contains.
                    onNoLoyaltyCard()
                }

                // The cart count is only logged, not passed to the view.
                val productsInCart = cartRepo.fetchCartItemsInfos().count
                Timber.tag(TAG).i("productsInCart: $productsInCart")
            }

            after {
                if (!enableInStoreMode) {
                    attachedView?.enableInStoreMode(false, false)
                    attachedView?.showInShopFallbackCard(true)
                }
            }
        }
    }

    override fun fetchLastProducts() {
        labor("fetchLastProducts") {
            attachedView?.showLastProductsLoader(true)

            var items: List<HomeProductItem>? = null

            // Codes are sorted newest first by timeStamp and cut to 6 sapIds before any product
            // lookup.
            compute {
                // take the 6 last ones and keep only the products with a price
                val codes = userRepo.lastProducts.products
                        .sortedByDescending { it.timeStamp }
                        .take(6)
                        .map { it.sapId }

                // Leaves items null, which the view step below turns into hideLastProducts.
                if (codes.isEmpty()) return@compute


                items =  productRepo.getProductsSummaries(codes)
                        .let { mapToHomeProductItems(it) }
                        .filter {
                            // Products whose current price is zero or negative are dropped; for
                            // example, 6 codes with one missing thumbnail and one at price 0
                            // display 4 items.
                            it.product.leadOffer.price.current.value.toDouble() > 0.0
                        }
            }

            afterWithView {
                showLastProductsLoader(false)

                // The null-or-empty check here is what makes the items!! call in the else branch
                // hold.
                if (items.isNullOrEmpty()){
                    hideLastProducts()
                }else{
                    displayLastProducts(items!!)
                }
            }
        }
    }

    override fun fetchUserName() {
        attachedView?.apply {
            displayUserName(userRepo.profile?.firstName)
        }
    }

    /**
     * Builds the URL through AdictizHelper, which receives userRepo along with the url and key.
     */
    override fun getUrlForAdictiz(url: String, key: String): String {
        return AdictizHelper.getUrl(userRepo, url, key)
    }

    /**
     * True exactly when a favorite shop code is stored, whatever its value.
     */
    override fun hasAFavoriteStore(): Boolean = userRepo.favoriteShopCode != null

    override fun isAccountCompleted(): Boolean = userRepo.isProfileComplete()

    override fun isLogged(): Boolean {
        return userRepo.isUserLogged
    }
}
