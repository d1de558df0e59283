package com.elsavia.ui.article.productsheet

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.elsavia.data.models.catalog.ElsaviaMedia
import com.elsavia.data.models.catalog.ElsaviaProduct
import com.elsavia.data.models.catalog.InsuranceServicePlan
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.tracking.Page
import com.elsavia.ui.article.productsheet.bundle.BundleHomeScreen

// This file holds part 4 of the fragment: the navigation wiring of the product sheet
// destinations, with the popin dismissal handlers.
// Members used here and declared in other parts:
//   val viewModel: ProductSheetViewModel
//   val reviewsViewModel: ProductReviewsViewModel
//   private val galleryViewModel: GalleryViewModel
//   private val presentationViewModel: ProductPresentationViewModel
//   private val characteristicsViewModel: ProductCharacteristicsViewModel
//   private val additionalInfoViewModel: AdditionalInfoViewModel
//   private val serviceViewModel: ProductServiceViewModel
//   private val clubPlusViewModel: ClubPlusViewModel
//   private val boxContentViewModel: BoxContentViewModel
//   private fun onClickOnShareButton(product: ElsaviaProduct)
//   enum class ProductSheetRoute
class ProductSheetFragment : Fragment() {

    private companion object {

        /**
         * Registers the screen-tracking listener and returns the dispose result that removes it,
         * so leaving the composition never leaves a listener on the controller to report screens
         * twice.
         */
        private fun disposeDestinationListener(
            navigationController: NavHostController,
            fragment: ProductSheetFragment, disposableEffectScope: DisposableEffectScope,
        ): DisposableEffectResult {
            // NavController calls a new listener at once with the current destination, so the
            // screen showing at registration is tracked too. Routes not listed here are never
            // tracked.
            val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
                when (destination.route) {
                    // The bundle home shares the product home's tracking tag.
                    ProductSheetRoute.PRODUCT_HOME.route,
                    ProductSheetRoute.BUNDLE_HOME.route,
                        -> fragment.viewModel.trackCSQScreen("Page produit")

                    ProductSheetRoute.PRODUCT_SERVICES.route -> fragment.viewModel.trackCSQScreen(
                        "Page produit - Rubrique \"Garantie & assistance\""
                    )
                }
            }
            navigationController.addOnDestinationChangedListener(listener)
            return disposableEffectScope.onDispose {
                navigationController.removeOnDestinationChangedListener(listener)
            }
        }

        @Composable
        private fun ProductSheetRouteContent(
            fragment: ProductSheetFragment,
            uiState: ProductSheetUiState,
            navigationController: NavHostController,
            animatedContentScope: AnimatedContentScope,
            navBackStackEntry: NavBackStackEntry,
        ) {
            val productSheetActivity = fragment.viewModel
            // Does nothing when the fragment is detached and activity is null.
            val onBackClick: () -> Unit = { fragment.activity?.onBackPressedDispatcher?.onBackPressed() }
            // Expects a ElsaviaProduct; any other Product throws ClassCastException. The same
            // holds for the characteristics, presentation and box content handlers.
            val onShareClick: (Product) -> Unit = { fragment.onClickOnShareButton(it as ElsaviaProduct) }

            // Each handler initializes the destination's view model before navigating, so the
            // destination opens with its data already set.
            val onReviewsClick: (ProductBase) -> Unit = { product ->
                fragment.reviewsViewModel.initialize(product)
                fragment.viewModel.trackNavigation("avis")
                navigationController.navigate(
                    ProductSheetRoute.PRODUCT_REVIEWS.route
                )
            }

            // Uses the medias from the uiState captured when this composition ran.
            // onGalleryMediaClick takes its list from the caller instead.
            val onGalleryClick: (Int) -> Unit = { index ->
                fragment.galleryViewModel.initialize(
                    YoutubeVideos = uiState.medias,
                    startPage = index,
                    openSheet = false,
                )
                navigationController.navigate(
                    ProductSheetRoute.PRODUCT_GALLERY.route
                )
            }

            val onStickersClick: () -> Unit = {
                fragment.viewModel.trackScreenView(Page.StickersPopin)
                fragment.viewModel.trackCSQScreen("Page produit - stickers - voir les x offres")
                navigationController.navigate(
                    ProductSheetRoute.PRODUCT_STICKERS.route
                )
            }

            val onGalleryMediaClick: (List<ElsaviaMedia>, Int) -> Unit = { medias, index ->
                fragment.galleryViewModel.initialize(
                    YoutubeVideos = medias,
                    startPage = index,
                    openSheet = false,
                )
                navigationController.navigate(ProductSheetRoute.PRODUCT_GALLERY.route)
            }

            val onCharacteristicsClick: (Product) -> Unit = { product ->
                fragment.characteristicsViewModel.initialize(product as ElsaviaProduct)
                navigationController.navigate(ProductSheetRoute.PRODUCT_CHARACTERISTICS.route)
            }

            val onAdditionalInfoClick: (String, String) -> Unit = { title, description ->
                fragment.viewModel.trackCSQScreen("Page produit - Garantie (i)")
                fragment.additionalInfoViewModel.initialize(title = title, description = description)
                navigationController.navigate(ProductSheetRoute.PRODUCT_ADDITIONAL_INFO.route)
            }

            val onPresentationClick: (Product) -> Unit = { product ->
                fragment.presentationViewModel.initialize(product as ElsaviaProduct)
                navigationController.navigate(ProductSheetRoute.PRODUCT_PRESENTATION.route)
            }

            // Loads through the view model and does not navigate.
            val onPrivateCopyClick: () -> Unit = {
                fragment.viewModel.loadPrivateCopyPage()
            }

            val onClubPlusClick: () -> Unit = {
                fragment.clubPlusViewModel.trackScreenView()
                navigationController.navigate(ProductSheetRoute.CLUB_PLUS.route)
            }

            // The pick-up store flag takes priority over both other inputs.
            val onDeliveryClick: (Boolean, Boolean, ElsaviaProduct) -> Unit =
                { isNavigateToPickUpStore, isArticleDematerialized, product ->
                    if (isNavigateToPickUpStore) {
                        navigationController.navigate(ProductSheetRoute.PRODUCT_PICK_UP_STORE.route)
                    } else {
                        // The email route needs both the dematerialized flag and the gift card
                        // metadata flag. Null metadata falls back to home delivery.
                        if (isArticleDematerialized && product.productPromiseMetadata?.isGiftCardDematerialized == true) {
                            fragment.viewModel.trackScreenView(Page.DeliveryPopIn)
                            navigationController.navigate(ProductSheetRoute.PRODUCT_EMAIL.route)
                        } else {
                            fragment.viewModel.trackScreenView(Page.DeliveryPopIn)
                            fragment.viewModel.trackCSQScreen("Page produit - livraison domicile")
                            navigationController.navigate(
                                ProductSheetRoute.PRODUCT_DELIVERY.route
                            )
                        }
                    }
                }

            val onServiceClick: (Product) -> Unit = { product ->
                fragment.serviceViewModel.initialize(product)
                navigationController.navigate(ProductSheetRoute.PRODUCT_SERVICES.route)
            }

            // Same route as onClubPlusClick, without its screen tracking.
            val onClubPlusNavigate: () -> Unit = {
                navigationController.navigate(ProductSheetRoute.CLUB_PLUS.route)
            }

            // Reads the product from uiState rather than taking it as an argument.
            val onBoxContentClick: () -> Unit = {
                fragment.boxContentViewModel.initialize(uiState.product as ElsaviaProduct)
                navigationController.navigate(ProductSheetRoute.PRODUCT_BOX_CONTENT.route)
            }

            BundleHomeScreen(
                uiState = uiState,
                productSheetViewModel = productSheetActivity,
                onBackClick = onBackClick,
                onShareClick = onShareClick,
                onReviewsClick = onReviewsClick,
                onGalleryClick = onGalleryClick,
                onStickersClick = onStickersClick,
                onGalleryMediaClick = onGalleryMediaClick,
                onCharacteristicsClick = onCharacteristicsClick,
                onAdditionalInfoClick = onAdditionalInfoClick,
                onPresentationClick = onPresentationClick,
                onPrivateCopyClick = onPrivateCopyClick,
                onClubPlusClick = onClubPlusClick,
                onDeliveryClick = onDeliveryClick,
                onServiceClick = onServiceClick,
                onClubPlusNavigate = onClubPlusNavigate,
                onBoxContentClick = onBoxContentClick,
            )
        }
    }

    /**
     * Closes the dialog state before leaving the destination, so the screen below does not show it
     * again.
     */
    fun onInstallationPopinDismissed(navigationController: NavHostController) {
        viewModel.closeInstallationServiceDialog()
        navigationController.navigateUp()
    }

    fun onInsurancePopinDismissed(
        insurance: InsuranceServicePlan,
        wasAddingToCart: Boolean,
        navigationController: NavHostController,
    ) {
        // The selection is stored before navigateUp, so the screen below sees the chosen insurance
        // and the add-to-cart flag when it returns.
        viewModel.updateSelectedInsurance(insurance, wasAddingToCart)
        navigationController.navigateUp()
    }
}
