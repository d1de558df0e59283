package com.elsavia.ui.article.productsheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavia.core.nav.ProductSheetMode
import com.elsavia.data.models.catalog.ElsaviaProduct
import com.elsavia.data.models.catalog.Promise
import com.elsavia.data.utils.launchApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import timber.log.Timber

class ProductSheetViewModel : ViewModel(), KoinComponent {
    private val _uiState = MutableStateFlow(ProductSheetUiState())

    /**
     * Loads the delivery promise for the lead offer and then, in CLASSIC mode only, for the
     * web-buyable marketplace offers. Failures are only logged through onError.
     */
    private fun loadPromises(product: ElsaviaProduct) {
        val leadOffer = product.leadOffer
        val otherOffers = product.otherOffers
        viewModelScope.launchApiRequest("loadPromises", onError = {
            Timber.e(it, "loadPromises error loading promise")
        }) {
            // These location inputs are read once and passed to both the lead and the marketplace
            // promise requests. Each is null when unknown.
            val profile = userRepo.getProfile()
            val dropRegionCode = profile?.defaultAddress()?.zipCode
            val favoriteStoreCode = profile?.favoriteStore()
            val lastZipCode = userRepo.getLastZipCode()
            val userPosition = geolocation.getLastUserLocation()
            val lastLocationAddress = geolocation.getLastLocationAdress()
            val slotPostalCode = lastLocationAddress?.postalCode
            // A lead offer that cannot be bought online, or a null response, falls back to an
            // unavailable promise with the offer id and current price, so a promise is always
            // shown.
            val offerPromise: Promise = if (leadOffer.buyability.web) {
                productRepo.getPromise(
                    offerId = leadOffer.offerId,
                    price = leadOffer.price.current,
                    dropRegionCode = dropRegionCode,
                    favoriteStoreCode = favoriteStoreCode,
                    lastZipCode = lastZipCode,
                    userPosition = userPosition,
                    storeId = null,
                    countryCode = countryUtils.getPostalAndCountryCode(
                        isUserLogged = userRepo.isUserLogged(),
                        favoriteShopCode = userRepo.getFavoriteShopCode(),
                        lastLocationAdress = geolocation.getLastLocationAdress(),
                        favoriteShopPostalCode = _uiState.value.favoriteStore?.postalCode,
                        lastZipCode = userRepo.getLastZipCode(),
                        defaultUserZipCode = userRepo.getProfile()?.defaultAddress(),
                    ).second,
                    slotPostalCode = slotPostalCode,
                    userContext = userRepo.getUserContext(),
                ) ?: Promise.unavailable(
                    leadOffer.offerId,
                    leadOffer.price.current
                )
            } else {
                Promise.unavailable(leadOffer.offerId, leadOffer.price.current)
            }
            // UI state updates run on the main dispatcher.
            withContext(Dispatchers.Main) {
                showLeadPromise(
                    promise = offerPromise,
                    leadOffer = leadOffer,
                    product = product
                )
            }
            // The lead promise is already shown at this point. Other modes stop here without
            // requesting marketplace promises.
            if (_uiState.value.mode != ProductSheetMode.CLASSIC) return@launchApiRequest
            // Only marketplace offers that can be bought online get a promise request
            val marketplacePromises = otherOffers
                .filter { it.buyability.web }
                .map {
                    coroutineScope {
                        async {
                            marketPlacePromise(
                                offer = it,
                                dropRegionCode = dropRegionCode,
                                favoriteStoreCode = favoriteStoreCode,
                                lastZipCode = lastZipCode,
                                userPosition = userPosition
                            )
                        }
                    }
                }
            // Null marketplace results are dropped. With no web-buyable offers, updatePromises
            // receives an empty list.
            val promises = marketplacePromises.awaitAll().filterNotNull()
            withContext(Dispatchers.Main) {
                updatePromises(promises)
            }
        }
    }
}
