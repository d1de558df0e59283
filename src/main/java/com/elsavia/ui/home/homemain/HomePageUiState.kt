package com.elsavia.ui.home.homemain

import elsavia.network.models.catalog.BLGCatalog
import elsavia.network.models.home.BLGHomeBrandProductsAds
import elsavia.network.models.home.BLGHomeCommercialServicesWidget
import elsavia.network.models.home.BLGHomeConfiguration
import elsavia.network.models.home.BLGHomeContentWidget
import elsavia.network.models.home.BLGHomeCountDown
import elsavia.network.models.home.BLGHomeExclusiveOffersWidget
import elsavia.network.models.home.BLGHomeFeaturedContentWidget
import elsavia.network.models.home.BLGHomeFilter
import elsavia.network.models.home.BLGPromotedCategoriesWidget

import com.elsavia.core.models.ApiState
import com.elsavia.core.models.StoreData
import com.elsavia.data.models.bff.Amount
import com.elsavia.data.models.bff.ClubLoyalty
import com.elsavia.data.models.bff.HeaderCarouselItem
import com.elsavia.data.models.graphql.type.PriceType
import com.elsavia.data.models.user.rcu.UserAccountInfo

/**
 * Représentation unifiée de l'état de la Home Page.
 * Centralise les listes d'articles, les filtres, les promos ainsi que les flags de navigation et d'éditorial.
 */
data class HomePageUiState(
    // Contenu mis en avant
    val featuredContentState: ApiState = ApiState.LOADING,
    val featuredContent: BLGHomeFeaturedContentWidget? = null,

    // Widgets de produits et catégories
    val seenProductsState: ApiState = ApiState.LOADING,
    val seenProducts: BLGHomeContentWidget? = null,
    val promotedCategoriesState: ApiState = ApiState.LOADING,
    val promotedCategories: BLGPromotedCategoriesWidget? = null,
    val newProductsState: ApiState = ApiState.LOADING,
    val newProducts: BLGHomeContentWidget? = null,
    val filtersState: ApiState = ApiState.LOADING,
    val configuration: BLGHomeConfiguration? = null,
    val recommendationsState: ApiState = ApiState.LOADING,
    val recommendations: BLGHomeContentWidget? = null,

    val isUserLogged: Boolean = false,
    val userAccountInfo: UserAccountInfo? = null,

    // Éditorial et flags d'interface
    val sponsoredMastHeadContent: List<BLGHomeBrandProductsAds> = emptyList(),
    val isSponsoredDSAEnabled: Boolean = false,
    val sponsoredDSAText: String? = null,
    val hasNewNotifications: Boolean = false,
    val announcement: String? = null,
    val selectedFilterIndex: Int = 0,
    val selectedFilter: BLGHomeFilter? = null,
    val loyalty: ClubLoyalty? = null,
    val loyaltyAmount: Amount? = null,
    val countDown: BLGHomeCountDown? = null,
    val servicesState: ApiState = ApiState.LOADING,
    val services: BLGHomeCommercialServicesWidget? = null,
    val redirectInterstitialUrl: String? = null,
    val redirectionLoading: Boolean = false,

    // Magasin sélectionné et carrousel d'en-tête
    val showStorePicker: Boolean = false,
    val selectedStore: StoreData? = null,
    val headerCarouselItems: List<HeaderCarouselItem> = emptyList(),
    val hasNewPurchases: Boolean = false,
    val dialogPriceType: PriceType? = null,
    val selectedBrandIndex: Int = 0,

    // Suivi vidéo et visibilité
    var trackedVideoStep: Int = 0,
    var videoResumeTime: Long = 0L,
    val hasVisibilityBeenTracked: Boolean = false,
    val visibilityStartTime: Long = 0L,

    // Catalogue et offres exclusives
    val catalog: BLGCatalog? = null,
    val exclusiveOffers: BLGHomeExclusiveOffersWidget? = null,
    val exclusiveOffersContentState: ApiState = ApiState.LOADING,
    val headerCarouselContentState: ApiState = ApiState.LOADING
)
