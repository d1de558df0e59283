package com.elsavia.catalog.ui.store.list

import android.location.Location
import com.elsavia.catalog.R
import com.elsavia.catalog.applyOnUI
import com.elsavia.data.usecase.InStoreUseCase
import kotlinx.coroutines.coroutineScope
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.labor
import com.elsavia.catalog.ui.store.StoresCommonPresenter
import com.elsavia.catalog.ui.store.info.StoreViewModel
import com.elsavia.catalog.ui.store.info.StoreViewModelGroup
import com.google.android.gms.maps.model.LatLng
import org.koin.core.scope.Scope
import timber.log.Timber

class StoreListPresenterImpl(
        skope: Scope,
        val storesCommonPresenter: StoresCommonPresenter = skope.get(StoresCommonPresenter::class)
) : BaseMvpPresenter<StoreListView>(skope), StoreListPresenter, StoresCommonPresenter by storesCommonPresenter {

    private var lastSearchLocation : LatLng? = null
    private val TAG = "StorePresenterImpl"
    /**
     * Resolved from the scope on first use, not at construction.
     */
    val inStoreUseCase : InStoreUseCase by lazy {skope.get<InStoreUseCase>()}

    private suspend fun getFavoriteStore(search : LatLng) = coroutineScope<StoreViewModel?> {
        val favoriteStoreCode = getFavoriteStoreCode()
        // A favorite is shown only to a logged-in user with a non-blank stored code.
        if (favoriteStoreCode.isNullOrBlank() || !getUserRepo().isLoggedIn())
            null
        else {
            getStoreRepo().findStoreByCode(favoriteStoreCode)?.let {
                StoreViewModel.from(it, search, isFavorite = true)
            }
        }

    }


    override fun isFirstRequest(): Boolean = firstRequest
    private fun handleError(throwable: Throwable) {
        if (getHttpErrorManager().handle(throwable, this) != null) {
            attachedView?.showError(null)
        }
    }

    override fun checkInStore(location: Location) {
        labor("checkInStore"){
            compute {
                val infoInStore = inStoreUseCase.getInStoreInfo()
                // In-store mode is on only when the info carries a site location.
                val inStoreMode = infoInStore?.getSiteLocation() != null
                attachedView?.applyOnUI {
                    enableInStoreMode(inStoreMode)
                }
            }
            onError { _, _ ->
                attachedView?.enableInStoreMode(false)
                false
            }
        }
    }

    override fun hasAFavoriteStore(): Boolean = getUserRepo().favoriteStore() != null
    override var isLocationPermissionAlreadyAsked by getUserRepo()::isLocationPermissionAlreadyAsked

    private var firstRequest = true

    override fun fetchStores(lat: Double?, lon: Double?, isSearch: Boolean) {
        labor("stores", attachedView) {
            Timber.tag(TAG).i("fetchStores : lat=$lat, lon=$lon")
            // Without coordinates the previous search point is reused, so a refresh repeats the
            // last search; with neither, cancel() is called instead.
            val search = if (lat != null && lon != null) LatLng(lat, lon)  else lastSearchLocation ?: cancel()
            lastSearchLocation = search
            // Cleared before compute runs, so it stays false even if the fetch fails.
            firstRequest = false

            compute {
                val groups = mutableListOf<StoreViewModelGroup>()
                val favoriteStore = getFavoriteStore(search)
                favoriteStore?.let {
                    groups += StoreHeaderViewModel(getString(R.string.shops_favorite_label))
                    groups += it
                }

                groups += getStoreRepo()
                        .findStoresAround(search.latitude, search.longitude, 50)
                        .filter { it.siteId != favoriteStore?.store?.siteId }
                        .mapNotNull { StoreViewModel.from(it, search) }
                        .sortedBy { it.distance }.apply {
                            // Appending the header inside apply runs before the outer += adds the
                            // list, so the header lands above the stores, and only when at least
                            // one store remains.
                            if (isNotEmpty())
                                groups += StoreHeaderViewModel(
                                        getString(if (isSearch) R.string.shops_around_us_label
                                        else R.string.shops_autour_de_moi_label),
                                        getString(2131887370)
                                )
                        }
                attachedView?.applyOnUI {
                    displayStores(groups)
                }
            }
            onNotTreatedError(::handleError)
        }
    }

    override fun attachView(view: StoreListView) {
        super.attachView(view)
        storesCommonPresenter.attachView(view)
    }

    override fun detachView(retainInstance: Boolean) {
        // Detaches in the reverse order of attachView.
        storesCommonPresenter.detachView(retainInstance)
        super.detachView(retainInstance)
    }

}
