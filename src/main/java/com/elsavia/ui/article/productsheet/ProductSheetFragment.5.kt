package com.elsavia.ui.article.productsheet

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.elsavia.core.R
import com.elsavia.core.nav.ProductSheetMode
import com.elsavia.data.models.catalog.AppleCarePlusServicesChoice
import com.elsavia.data.models.catalog.ElsaviaProduct
import com.elsavia.data.models.catalog.InsuranceServicePlan
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.models.catalog.Promises

/**
 * Reads a parcelable from the bundle, using the typed API on Android 13 and later.
 */
private inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= 33) {
        getParcelable(key, T::class.java)
    } else {
        // Below API 33 the untyped getter is used, and the safe cast gives null instead of
        // throwing if the stored value is another type.
        @Suppress("DEPRECATION")
        getParcelable(key) as? T
    }

class ProductSheetFragment : Fragment() {

    private val startDestination: ProductSheetRoute
        get() {
            // requireArguments() throws when the fragment has no arguments; a missing "mode" gives
            // null and falls through to PRODUCT_HOME.
            val mode = requireArguments().getParcelableCompat<ProductSheetMode>("mode")
            return when (mode) {
                ProductSheetMode.BUNDLE -> ProductSheetRoute.BUNDLE_HOME
                else -> ProductSheetRoute.PRODUCT_HOME
            }
        }

    private fun onClickOnShareButton(product: ElsaviaProduct) {
        with(viewModel) {
            trackNavigation(actionName = "partage_fiche_produit",)
            trackCSQScreen(name = "Page produit - partage")
        }
        with(receiver = requireContext()) {
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_title))
                // The shared text is built from the string resource with the product id filled in.
                putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message, product.id))
            }
            val shareChooser = Intent.createChooser(shareIntent, requireContext().getString(R.string.share))
            ContextCompat.startActivity(this, shareChooser, null)
        }
    }

    /**
     * On first creation savedInstanceState is null, so every value below is null or false and no
     * view model is initialized here.
     */
    private fun restoreStates(savedInstanceState: Bundle?) {
        val productState = savedInstanceState?.getParcelableCompat<Product>("savedStateProduct")
        val charctProductState = savedInstanceState?.getParcelableCompat<Product>("savedStateCharctProduct")
        val reviewsProductState = savedInstanceState?.getParcelableCompat<ProductBase>("savedStateReviewsProduct")
        val additionalInfoState = savedInstanceState?.getString("savedStateAdditionalInfoTitle")
        val reviewsDescState = savedInstanceState?.getString("savedStateReviewsDesc")

        // Comparing with true maps both a null bundle and an absent key to false.
        val isInfinityAddedToCart = savedInstanceState?.getBoolean("savedStateIsInfinityAddToCart") == true
        val selectedInfinityService =
            savedInstanceState?.getParcelableCompat<InsuranceServicePlan>("savedStateSelectedInfinityService")
        val selectedAppleCareService =
            savedInstanceState?.getParcelableCompat<AppleCarePlusServicesChoice>("savedStateSelectedApplecareService")
        val isAppleCareServicesAddedToCart = savedInstanceState?.getBoolean("savedStateIsAppleCareAddToCart") == true
        val promisesState = savedInstanceState?.getParcelableCompat<Promises>("savedStateMkpPromises")

        // The bundle, insurance, AppleCare and other-offers view models are restored only when the
        // product itself was saved.
        productState?.let {
            bundleListViewModel.initialize(
                skuId = it.skuId,
                bundlesNumber = it.bundlesNumber ?: 0,
            )
            insuranceViewModel.init(
                insuranceServices = it.insuranceServices,
                selectedService = selectedInfinityService,
                isAddedToCart = isInfinityAddedToCart,
                isStoredVersion = true,
            )
            // AppleCare state is restored only if the saved product carries AppleCare services.
            it.appleCarePlusServices?.let { acps ->
                appleCarePlusViewModel.init(
                    appleCareServices = acps,
                    appleCareService = selectedAppleCareService,
                    isAddedToCart = isAppleCareServicesAddedToCart,
                    isStoredVersion = true,
                )
            }
            // Other offers are initialized only when the product has at least one, with promises
            // left null if none were saved.
            if (it.otherOffers.isNotEmpty()) {
                otherOffersViewModel.initialize(
                    product = it,
                    promises = promisesState?.promises,
                )
            }
        }
        // Characteristics and reviews are restored independently of the main product.
        charctProductState?.let {
            characteristicsViewModel.initialize(it)
        }
        reviewsProductState?.let {
            reviewsViewModel.initialize(it)
        }
        // Either saved string alone is enough to initialize the additional-info view model; the
        // other is passed as null.
        if (reviewsDescState != null || additionalInfoState != null) {
            additionalInfoViewModel.initialize(
                description = additionalInfoState,
                type = reviewsDescState,
            )
        }
    }

    companion object {}

    enum class ProductSheetRoute(val route: String) {
        PRODUCT_HOME("home"),
        BUNDLE_HOME("bundle_home"),
        PRODUCT_GALLERY("gallery"),
        PRODUCT_REVIEWS("reviews"),
        PRODUCT_REVIEW("review"),
        PRODUCT_CHARACTERISTICS("characteristics"),
        PRODUCT_SERVICES("services"),
        PRODUCT_PRESENTATION("presentation"),
        PRODUCT_ADDITIONAL_INFO("additional_info"),
        PRODUCT_BUNDLES("bundles"),
        REFURBISHED_STATE_DESCRIPTION("refurbished_state_description"),
        PRODUCT_OTHER_OFFERS("other_offers"),
        PRODUCT_INSURANCE("insurance"),
        PRODUCT_INSTALLATION_SERVICE("installation_service"),
        PRODUCT_DELIVERY("delivery"),
        PRODUCT_PICK_UP_STORE("pick_up"),
        PRODUCT_EMAIL("email"),
        CLUB_PLUS("club_plus"),
        APPLE_CARE_PLUS("apple_care_plus"),
        PRODUCT_STICKERS("stickers"),
        PRODUCT_BOX_CONTENT("box_content"),
    }
}
