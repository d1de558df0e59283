/*
 * Hosts a product sheet as a Fragment whose view is one ComposeView holding an inner Compose
 * navigation graph: a home destination, product or bundle depending on the "mode" argument, plus
 * one destination per popin or sub-page. The fragment owns one ViewModel per destination, and each
 * click handler seeds the target ViewModel before it navigates, so every destination reads state
 * prepared just before it opened. onCreateView restores that seeded state from the saved bundle,
 * builds the composition and then passes the arguments to ProductSheetViewModel.init;
 * onSaveInstanceState writes the same keys back. onResume installs a back callback that pops the
 * inner graph before the activity handles back.
 */
package com.elsavia.ui.article.productsheet

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavHostController
import com.elsavia.ui.article.bundle.BundleListViewModel
import com.elsavia.ui.article.productsheet.additionalinfo.AdditionalInfoViewModel
import com.elsavia.ui.article.productsheet.applecareplus.AppleCarePlusViewModel
import com.elsavia.ui.article.productsheet.boxcontent.BoxContentViewModel
import com.elsavia.ui.article.productsheet.caracteristic.ProductCharacteristicsViewModel
import com.elsavia.ui.article.productsheet.clubplus.ClubPlusViewModel
import com.elsavia.ui.article.productsheet.delivery.DeliverySearchViewModel
import com.elsavia.ui.article.productsheet.delivery.DeliveryViewModel
import com.elsavia.ui.article.productsheet.gallery.GalleryViewModel
import com.elsavia.ui.article.productsheet.installationservice.InstallationServiceViewModel
import com.elsavia.ui.article.productsheet.insurance.InsuranceViewModel
import com.elsavia.ui.article.productsheet.otheroffers.OtherOffersViewModel
import com.elsavia.ui.article.productsheet.presentation.ProductPresentationViewModel
import com.elsavia.ui.article.productsheet.review.consult.ProductReviewViewModel
import com.elsavia.ui.article.productsheet.review.consult.ProductReviewsViewModel
import com.elsavia.ui.article.productsheet.service.ProductServiceViewModel
import com.elsavia.ui.article.productsheet.withdraw.PickUpViewModel
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.compose.rememberNavController
import com.elsavia.core.R
import com.elsavia.core.nav.ProductSheetMode
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.core.ui.openHtmlAssetFile
import com.elsavia.data.models.catalog.Promises
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.elsavia.core.ui.compose.designsystem.utils.slideIntoAnimation
import com.elsavia.core.ui.compose.designsystem.utils.slideOutOfAnimation
import com.elsavia.data.models.catalog.ElsaviaProduct
import com.elsavia.data.models.graphql.type.AppleCarePlusServicePaymentMode
import com.elsavia.data.models.media.MediaItem
import com.elsavia.data.tracking.Page
import com.elsavia.ui.article.bundle.BundleListScreen
import com.elsavia.ui.article.productsheet.additionalinfo.AdditionalInfoScreen
import com.elsavia.ui.article.productsheet.applecareplus.AppleCarePlusScreen
import com.elsavia.ui.article.productsheet.boxcontent.BoxContentScreen
import com.elsavia.ui.article.productsheet.caracteristic.ProductCharacteristicsScreen
import com.elsavia.ui.article.productsheet.clubplus.ClubPlusScreen
import com.elsavia.ui.article.productsheet.delivery.DeliveryScreen
import com.elsavia.ui.article.productsheet.delivery.EmailDelivery
import com.elsavia.ui.article.productsheet.gallery.GalleryScreen
import com.elsavia.ui.article.productsheet.home.ProductHomeScreen
import com.elsavia.ui.article.productsheet.installationservice.InstallationServiceScreen
import com.elsavia.ui.article.productsheet.insurance.InsuranceScreen
import com.elsavia.ui.article.productsheet.otheroffers.OtherOffersScreen
import com.elsavia.ui.article.productsheet.presentation.ProductPresentationScreen
import com.elsavia.ui.article.productsheet.productcondition.RefurbishedStateDescriptionScreen
import com.elsavia.ui.article.productsheet.review.consult.ProductReviewScreen
import com.elsavia.ui.article.productsheet.review.consult.ProductReviewsScreen
import com.elsavia.ui.article.productsheet.service.ProductServicesScreen
import com.elsavia.ui.article.productsheet.stickers.ProductStickersScreen
import com.elsavia.ui.article.productsheet.withdraw.PickUpScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.elsavia.data.models.catalog.InsuranceServicePlan
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.ui.article.productsheet.bundle.BundleHomeScreen
import android.content.Intent
import android.os.Parcelable
import androidx.core.content.ContextCompat
import com.elsavia.data.models.catalog.AppleCarePlusServicesChoice


/**
 * Reads a parcelable from the bundle, using the typed API on Android 13 and later.
 */
private inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= 33) {
        // The class token comes from the reified type parameter, so callers only name the type, as
        // in getParcelableCompat<Product>(key).
        getParcelable(key, T::class.java)
    } else {
        // Below API 33 the untyped call is used, and the safe cast turns a value of another type
        // into null instead of throwing.
        @Suppress("DEPRECATION")
        getParcelable(key) as? T
    }



/**
 * Every ViewModel below is created with viewModels(), so it is scoped to this fragment's
 * ViewModelStore and shared by all destinations of the inner graph; a value seeded by one
 * destination's handler is what the next destination reads.
 */
class ProductSheetFragment : Fragment() {
	/**
	 * Central state holder: its uiState drives the home destination and most popins and is also
	 * snapshotted in onSaveInstanceState.
	 */
	internal val viewModel: ProductSheetViewModel by viewModels()

    /**
     * Seeded with a product before the reviews route is opened; its product is saved and restored
     * under "savedStateReviewsProduct".
     */
    internal val reviewsViewModel: ProductReviewsViewModel by viewModels()
	/**
	 * Read by the single-review destination, which passes its review and productPimId to the
	 * screen.
	 */
	private val reviewViewModel: ProductReviewViewModel by viewModels()

	/**
	 * Seeded by several handlers with different media lists (product medias, bundle item medias,
	 * one video, review photos); the gallery destination itself does not initialize it.
	 */
	private val galleryViewModel: GalleryViewModel by viewModels()
	/**
	 * Seeded with an ElsaviaProduct by the presentation handlers before the presentation route is
	 * opened.
	 */
	private val presentationViewModel : ProductPresentationViewModel by viewModels()
	/**
	 * Seeded by the characteristics handlers and by restoreStates; its product is saved under
	 * "savedStateCharctProduct".
	 */
	private val characteristicsViewModel : ProductCharacteristicsViewModel by viewModels()
	/**
	 * Holds title, label, description and a markdown flag for the shared additional-info popin,
	 * which several destinations open with different fields set.
	 */
	private val additionalInfoViewModel : AdditionalInfoViewModel by viewModels()

	/**
	 * Seeded from onBundlesClick or, after process recreation, from the restored product in
	 * restoreStates.
	 */
	private val bundleListViewModel : BundleListViewModel by viewModels()
    private val otherOffersViewModel : OtherOffersViewModel by viewModels()
	/**
	 * Seeded by the home insurance handler and restoreStates; its selection and isAddToCart flag
	 * are saved across recreation.
	 */
	internal val insuranceViewModel : InsuranceViewModel by viewModels()
	internal val installationServiceViewModel : InstallationServiceViewModel by viewModels()
	/**
	 * Passed to the delivery destination together with the shared search ViewModel.
	 */
	internal val deliveryViewModel : DeliveryViewModel by viewModels()
	/**
	 * Passed to the pick-up destination together with the shared search ViewModel.
	 */
	internal val pickupViewModel : PickUpViewModel by viewModels()
	/**
	 * Shared by both the delivery and the pick-up destinations, so search state entered in one is
	 * visible in the other.
	 */
	private val deliverySearchViewModel : DeliverySearchViewModel by viewModels()
	/**
	 * Seeded by the home handler and restoreStates; its selected choice and isAddToCart flag are
	 * saved across recreation.
	 */
	internal val appleCarePlusViewModel : AppleCarePlusViewModel by viewModels()
	/**
	 * Seeded with the product by the services handlers before the services route is opened.
	 */
	private val serviceViewModel : ProductServiceViewModel by viewModels()
	/**
	 * Its trackScreenView is called by the handlers that open the club route, except
	 * redirectToClub, which navigates without tracking.
	 */
	private val clubPlusViewModel : ClubPlusViewModel by viewModels()
	/**
	 * Seeded with an ElsaviaProduct by the box content handlers before the box content route is
	 * opened.
	 */
	private val boxContentViewModel : BoxContentViewModel by viewModels()


	/**
	 * Null until the composition sets it.
	 */
	private var navigationController: NavHostController? = null
	/**
	 * Public, so the navigation helpers can clear it once handled.
	 */
	var anchor: String? = null

	/**
	 * Holds the argument and saved-state keys. onSaveInstanceState, onCreateView and restoreStates
	 * use string literals equal to these values, so changing a value here alone does not change
	 * what those methods read or write.
	 */
	companion object {
		const val ARG_SAVED_STATE_REFRESH_BUY_BACK = "savedStateRefreshBuyBack"
		const val ARG_SAVED_STATE_ADDITIONAL_INFO_TITLE = "savedStateAdditionalInfoTitle"
		/**
		 * Despite its name, this key stores the additional-info description: onSaveInstanceState
		 * writes additionalInfoViewModel's description under it and restoreStates passes it back
		 * as description.
		 */
		const val ARG_SAVED_STATE_ADDITIONAL_INFO_DESC = "savedStateReviewsDesc"
		const val ARG_SAVED_STATE_PRODUCT_IN_REVIEWS = "savedStateReviewsProduct"
		const val ARG_SAVED_STATE_PRODUCT_IN_CHARAC = "savedStateCharctProduct"
		/**
		 * Holds the main ProductSheetViewModel product; restoreStates uses it to reseed the bundle
		 * list, insurance, service choice and other offers ViewModels.
		 */
		const val ARG_SAVED_STATE_PRODUCT = "savedStateProduct"
		//Apple Care Add To Cart Offer
		const val ARG_SAVED_STATE_IS_APPLECARE_ADD_TO_CART = "savedStateIsAppleCareAddToCart"
		/**
		 * Parcelable choice restored and passed to appleCarePlusViewModel.init as the selected
		 * entry.
		 */
		const val ARG_SAVED_STATE_SELECTED_APPLECARE_SERVICE = "savedStateSelectedApplecareService"
		//Infinity Add To Cart Offer
		const val ARG_SAVED_STATE_IS_INFINITY_ADD_TO_CART = "savedStateIsInfinityAddToCart"
		/**
		 * Parcelable insurance plan restored and passed to insuranceViewModel.init as
		 * selectedPlan.
		 */
		const val ARG_SAVED_STATE_SELECTED_INFINITY_SERVICE = "savedStateSelectedInfinityService"
		/**
		 * The keys from here to ARG_MODE are argument keys read in onCreateView and handed to
		 * viewModel.init; a missing string argument arrives as null and a missing boolean as
		 * false.
		 */
		const val ARG_SITE_ID = "site_id"
		const val ARG_PRODUCT_SEARCH_QUERY = "product_search_query"
		const val ARG_PRODUCT_ID = "product_id"
		const val ARG_PRODUCT_OFFER_ID = "product_offer_id"
		const val ARG_PRODUCT_ALGOLIA_INDEX_NAME = "product_algolia_index_name"
		const val ARG_PRODUCT_ALGOLIA_QUERY_ID = "product_algolia_query_id"
		const val ARG_PRODUCT_IS_TOP_PRODUCT = "product_is_top_product"
		const val ARG_ANCHOR = "anchor"
		const val ARG_MODE = "mode"
		const val ANCHOR_PRODUCT_REVIEW = "Avis-clients"

		/**
		 * Read back in onCreateView and passed to init so a visible alert bottom sheet comes back
		 * after recreation.
		 */
		const val ARG_SAVED_STATE_SHOW_ALERT_BOTTOM_SHEET = "showAlertBottomSheet"

		/**
		 * Stores the marketplace promises wrapped in one Promises parcelable; restoreStates
		 * unwraps them for the other offers ViewModel.
		 */
		const val ARG_SAVED_STATE_MKP_PROMISES = "savedStateMkpPromises"
	

        /**
         * Registers a destination listener that reports screen names through trackCSQScreen, and
         * returns the DisposableEffectResult that removes it, so it is meant to be the last
         * expression of a DisposableEffect block that passes its own scope in.
         */
        private fun disposeDestinationListener(
            navigationController: NavHostController,
            fragment: ProductSheetFragment, disposableEffectScope: DisposableEffectScope,
        ): DisposableEffectResult {
            // Jetpack Navigation also calls a newly added listener at once for the current
            // destination if the back stack is not empty, so the starting route is reported too.
            val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
                when (destination.route) {
                    ProductSheetRoute.PRODUCT_HOME.route,
                    ProductSheetRoute.BUNDLE_HOME.route,
                        -> fragment.viewModel.trackCSQScreen("Page produit")

                    ProductSheetRoute.PRODUCT_SERVICES.route -> fragment.viewModel.trackCSQScreen(
                        "Page produit - Rubrique \"Garantie & assistance\""
                    )
                }
            }
            // Adding and removing the same listener instance is what lets onDispose detach exactly
            // this listener and no other.
            navigationController.addOnDestinationChangedListener(listener)
            return disposableEffectScope.onDispose {
                navigationController.removeOnDestinationChangedListener(listener)
            }
        }

        /**
         * Content of the bundle home destination: builds the same kinds of click handlers as the
         * product home, each seeding a ViewModel then navigating inside the inner graph, and hands
         * them to BundleHomeScreen.
         */
        @Composable
        private fun ProductSheetRouteContent(
            fragment: ProductSheetFragment,
            uiState: ProductSheetUiState,
            navigationController: NavHostController,
            animatedContentScope: AnimatedContentScope,
            navBackStackEntry: NavBackStackEntry,
        ) {
            // Holds fragment.viewModel, which is passed to BundleHomeScreen as its viewModel.
            val productSheetActivity = fragment.viewModel
            // Goes through the activity's dispatcher, so the callback added in onResume, while
            // enabled, pops the inner graph first.
            val onBackClick: () -> Unit = { fragment.activity?.onBackPressedDispatcher?.onBackPressed() }
            // Expects a ElsaviaProduct; any other Product throws ClassCastException. The same
            // holds for the characteristics, presentation and box content handlers.
            val onShareClick: (Product) -> Unit = { fragment.onClickOnShareButton(it as ElsaviaProduct) }

            // The reviews ViewModel is initialized before navigating so that the reviews
            // destination reads this product when it first composes.
            val onReviewsClick: (ProductBase) -> Unit = { product ->
                fragment.reviewsViewModel.initialize(product)
                fragment.viewModel.trackNavigation("avis")
                navigationController.navigate(
                    ProductSheetRoute.PRODUCT_REVIEWS.route
                )
            }

            // Uses uiState.medias as captured when this content composed, with the index chosen by
            // the screen, and marks the gallery as not opened from reviews.
            val onGalleryClick: (Int) -> Unit = { index ->
                fragment.galleryViewModel.initialize(
                    medias = uiState.medias,
                    index = index,
                    fromReviews = false,
                )
                navigationController.navigate(
                    ProductSheetRoute.PRODUCT_GALLERY.route
                )
            }

            // Sends the page view and the CSQ screen name before opening the stickers route.
            val onStickersClick: () -> Unit = {
                fragment.viewModel.trackScreenView(Page.StickersPopin)
                fragment.viewModel.trackCSQScreen("Page produit - stickers - voir les x offres")
                navigationController.navigate(
                    ProductSheetRoute.PRODUCT_STICKERS.route
                )
            }

            // Unlike onGalleryClick, the media list comes from the caller, so a bundle item can
            // open its own medias.
            val onGalleryMediaClick: (List<MediaItem>, Int) -> Unit = { medias, index ->
                fragment.galleryViewModel.initialize(
                    medias = medias,
                    index = index,
                    fromReviews = false,
                )
                navigationController.navigate(ProductSheetRoute.PRODUCT_GALLERY.route)
            }

            // The cast throws unless the product is an ElsaviaProduct.
            val onCharacteristicsClick: (Product) -> Unit = { product ->
                fragment.characteristicsViewModel.initialize(product as ElsaviaProduct)
                navigationController.navigate(ProductSheetRoute.PRODUCT_CHARACTERISTICS.route)
            }

            // Reports the warranty screen name, seeds title and description, then opens the shared
            // additional-info popin.
            val onAdditionalInfoClick: (String, String) -> Unit = { title, description ->
                fragment.viewModel.trackCSQScreen("Page produit - Garantie (i)")
                fragment.additionalInfoViewModel.initialize(title = title, description = description)
                navigationController.navigate(ProductSheetRoute.PRODUCT_ADDITIONAL_INFO.route)
            }

            // The cast throws unless the product is an ElsaviaProduct.
            val onPresentationClick: (Product) -> Unit = { product ->
                fragment.presentationViewModel.initialize(product as ElsaviaProduct)
                navigationController.navigate(ProductSheetRoute.PRODUCT_PRESENTATION.route)
            }

            // Delegates to the main ViewModel; no inner navigation happens here.
            val onPrivateCopyClick: () -> Unit = {
                fragment.viewModel.loadPrivateCopyPage()
            }

            // Tracks through the club ViewModel before opening the club route; onClubPlusNavigate
            // below opens the same route without tracking.
            val onClubPlusClick: () -> Unit = {
                fragment.clubPlusViewModel.trackScreenView()
                navigationController.navigate(ProductSheetRoute.CLUB_PLUS.route)
            }

            // Picks one of three routes. Example: (true, any, any) opens pick-up; (false, true,
            // product whose isGiftCardDematerialized is true) opens the email popin; (false, true,
            // product with null metadata) falls through to home delivery.
            val onDeliveryClick: (Boolean, Boolean, ElsaviaProduct) -> Unit =
                { isNavigateToPickUpStore, isArticleDematerialized, product ->
                    if (isNavigateToPickUpStore) {
                        navigationController.navigate(ProductSheetRoute.PRODUCT_PICK_UP_STORE.route)
                    } else {
                        // Comparing with true turns a null productPromiseMetadata or a null flag
                        // into false, which selects the home delivery branch.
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

            // Seeds the services ViewModel with the given product before opening the services
            // route; the destination listener above reports that route.
            val onServiceClick: (Product) -> Unit = { product ->
                fragment.serviceViewModel.initialize(product)
                navigationController.navigate(ProductSheetRoute.PRODUCT_SERVICES.route)
            }

            // Opens the club route without the screen-view tracking that onClubPlusClick sends.
            val onClubPlusNavigate: () -> Unit = {
                navigationController.navigate(ProductSheetRoute.CLUB_PLUS.route)
            }

            // Reads uiState.product at click time as captured; the cast throws unless it is a
            // non-null ElsaviaProduct.
            val onBoxContentClick: () -> Unit = {
                fragment.boxContentViewModel.initialize(uiState.product as ElsaviaProduct)
                navigationController.navigate(ProductSheetRoute.PRODUCT_BOX_CONTENT.route)
            }

            // Each handler above is passed once here; the bundle home screen decides when to call
            // them.
            BundleHomeScreen(
                state = uiState,
                viewModel = productSheetActivity,
                onDismissClick = onBackClick,
                onShareClick = onShareClick,
                onProductReviewClick = onReviewsClick,
                openGallery = onGalleryClick,
                onStickersClick = onStickersClick,
                openGalleryBundleItem = onGalleryMediaClick,
                onCharacteristicsClick = onCharacteristicsClick,
                onWarrantyInfoClicked = onAdditionalInfoClick,
                onPresentationClick = onPresentationClick,
                onPrivateCopyClick = onPrivateCopyClick,
                onClubPlusClick = onClubPlusClick,
                onPromiseMoreInfoClick = onDeliveryClick,
                onServicesClick = onServiceClick,
                redirectToClub = onClubPlusNavigate,
                onBoxContentClick = onBoxContentClick,
            )
        }
	}




    /**
     * Snapshots the current StateFlow values of several ViewModels; each key written here is read
     * back either in onCreateView or in restoreStates.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        val state = viewModel.uiState.value
        // Read back in onCreateView with a false default and passed to viewModel.init.
        outState.putBoolean("showAlertBottomSheet", state.alertBottomSheet.showAlertBottomSheet)
        // Read back in onCreateView and passed to init so the buy-back refresh flag survives
        // recreation.
        outState.putBoolean("savedStateRefreshBuyBack", state.refreshBuyBackOnResume)
        // A null product is written as null, and restoreStates then skips all product-derived
        // reseeding.
        outState.putParcelable("savedStateProduct", state.product)

        outState.putParcelable(
            "savedStateCharctProduct",
            characteristicsViewModel.uiState.value.product
        )

        // Restored as a ProductBase and passed to reviewsViewModel.initialize.
        outState.putParcelable("savedStateReviewsProduct", reviewsViewModel.uiState.value.product)
        // May be null when no plan is selected; restoreStates passes the null through as
        // selectedPlan.
        outState.putParcelable("savedStateSelectedInfinityService", insuranceViewModel.uiState.value.selection)
        outState.putParcelable("savedStateSelectedApplecareService", appleCarePlusViewModel.uiState.value.selected)
        // Restored together with the description below; either one being non-null reseeds the
        // additional-info ViewModel.
        outState.putString("savedStateAdditionalInfoTitle", additionalInfoViewModel.uiState.value.title)
        // The additional-info description is stored under "savedStateReviewsDesc", matching
        // ARG_SAVED_STATE_ADDITIONAL_INFO_DESC.
        outState.putString("savedStateReviewsDesc", additionalInfoViewModel.uiState.value.description)
        outState.putBoolean("savedStateIsInfinityAddToCart", insuranceViewModel.uiState.value.isAddToCart)
        outState.putBoolean("savedStateIsAppleCareAddToCart", appleCarePlusViewModel.uiState.value.isAddToCart)
        // Wrapping the list in Promises lets it be stored as a single parcelable; restoreStates
        // reads back its promises field.
        outState.putParcelable(
            "savedStateMkpPromises",
            Promises(viewModel.uiState.value.marketPlacePromises)
        )
    }

    /**
     * Order matters: saved flags and arguments are read, saved ViewModel state is restored, the
     * ComposeView is built and only then is the main ViewModel initialized; ComposeView composes
     * once attached to a window, so init runs before the first composition.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // On a first creation savedInstanceState is null, so the elvis operator yields false.
        val showAlertBottomSheet = savedInstanceState?.getBoolean(
            "showAlertBottomSheet",
            false
        ) ?: false

        val refreshBuyBackOnResume = savedInstanceState?.getBoolean(
            "savedStateRefreshBuyBack",
            false
        ) ?: false

        // Typed getParcelable is only available from API 33
        val bundle = requireArguments()
        // Mode is null when the argument is absent or of another type; init then receives null,
        // and startDestination falls back to the product home.
        val mode = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("mode", ProductSheetMode::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("mode") as? ProductSheetMode
        }

        // Reset from the arguments on every view creation, so a cleared anchor returns when the
        // view is recreated.
        anchor = requireArguments().getString("anchor")

        // Seeding the destination ViewModels before composition lets a destination restored on the
        // inner back stack find its data in place.
        restoreStates(savedInstanceState)

        val composeView = ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, which
            // matches the view's lifetime rather than the fragment instance's.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ElsaviaDSTheme {
                    // rememberNavController keeps one controller across recompositions and saves
                    // its back stack, so the field below keeps pointing to the same instance.
                    val nav = rememberNavController()
                    // This assignment makes the controller reachable from the back callback in
                    // onResume.
                    this@ProductSheetFragment.navigationController = nav
                    ProductSheetScreen(navigationController = nav)
                }
            }
        }

        // Local copy of the lazily created ViewModel used for the init call below.
        val viewModel = viewModel
        val activity = requireActivity()

        // These three strings are resolved here from the core resources and passed to init in the
        // order it expects.
        val productName = requireContext().getString(R.string.product_fiche)
        val productNotice = requireContext().getString(R.string.product_notice)
        val productEuFiche = requireContext().getString(R.string.product_eu_fiche)


        // Arguments are positional: their order must match init's parameter list, and a missing
        // string argument is passed as null while a missing boolean is passed as false.
        viewModel.init(
            activity,
            mode,
            requireArguments().getString("product_id"),
            requireArguments().getString("product_offer_id"),
            requireArguments().getString("product_algolia_query_id"),
            requireArguments().getString("product_search_query"),
            requireArguments().getBoolean("product_is_top_product"),
            requireArguments().getString("product_algolia_index_name"),
            requireArguments().getString("site_id"),
            productName,
            productEuFiche,
            productNotice,
            requireContext().openHtmlAssetFile("product_marketplace_warranty_popin.html"),
            showAlertBottomSheet,
            refreshBuyBackOnResume,
        )

        return composeView
    }

    /**
     * Refreshes buy-back data on every resume, then installs the back callback bound to the view
     * lifecycle, so it is removed when the view is destroyed.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshBuyBack()

        // Pops the inner NavHost first and, once its back stack is empty, hands the
        // back press over to the activity's dispatcher.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Taken once into a local so the null check and the calls below use the same
                    // controller.
                    val controller = navigationController
                    // The inner graph is popped only while an entry sits below the current one. The
                    // back press otherwise leaves this screen.
                    if (controller != null && controller.previousBackStackEntry != null && controller.popBackStack()) return
                    // Disabling before re-dispatching stops the dispatcher from calling this
                    // callback again, so the press reaches the next enabled callback or the
                    // activity; this registration stays disabled afterwards.
                    isEnabled = false
                    // Re-dispatches the same press to the host activity's dispatcher, now that
                    // this callback no longer intercepts it.
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            },
        )
    }




    /**
     * Hosts the product sheet navigation graph: the product home and one destination per popin or sub-page.
     */
    @Composable
    @Suppress("LongMethod")
    fun ProductSheetScreen(navigationController: NavHostController) {
        // Collects only while the lifecycle is at least STARTED; handlers that read uiState are
        // keyed on it so they are rebuilt with each new state.
        val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

        // Keyed on Unit, so it runs once each time this composable enters the composition.
        LaunchedEffect(Unit) { viewModel.appEvent() }

        // When the controller is first seen and currently sits on the scan route, it navigates up
        // once; nothing is undone on dispose.
        DisposableEffect(navigationController) {
            val route = navigationController.currentDestination?.route
            if (route == ProductSheetRoute.PRODUCT_SCAN.route) {
                navigationController.navigateUp()
            }
            onDispose { }
        }

        // The start route is read from startDestination, which re-reads the mode argument each
        // time it is accessed.
        NavHost(
            navController = navigationController,
            startDestination = startDestination.route
        ) {
            // Product home: shows the nav bar, runs anchor and forced-display navigation effects,
            // and wires every home click handler.
            composable(ProductSheetRoute.PRODUCT_HOME.route) {

                // Called from the composition body, so it runs on each recomposition of this
                // destination, not only on entry.
                viewModel.changeNavBarVisibility(true)

                // Anchor navigation waits for a non-null product; because anchor is a plain field,
                // setting it alone does not trigger a recomposition that would restart this
                // effect.
                uiState.product?.let {
                    LaunchedEffect(anchor) {
                        productSheetReviewsNavigation(uiState, navigationController)
                    }
                }

                // Restarts whenever the forced-display flag changes value, including a change back
                // to false.
                LaunchedEffect(uiState.insuranceServicesForcedDisplay) {
                    productSheetInsuranceNavigation(uiState, navigationController)
                }

                // Restarts whenever the installation forced-display flag changes value.
                LaunchedEffect(uiState.installationServiceForcedDisplay) {
                    productSheetInstallationNavigation(uiState, navigationController)
                }

                // Restarts whenever the service forced-display flag changes value.
                LaunchedEffect(uiState.appleCarePlusForcedDisplay) {
                    productSheetAppleCareNavigation(uiState, navigationController)
                }

                // Handlers are wrapped in remember keyed on the fragment and controller, plus
                // uiState when they read it, so they are recreated only when what they capture
                // changes.
                ProductHomeScreen(
                    state = uiState,
                    viewModel = viewModel,
                    onDismissClick = remember(this@ProductSheetFragment) { { activity?.onBackPressedDispatcher?.onBackPressed() } },
                    // Clicking on the store rating sends the user to the ratings and opinions page
                    onProductReviewClick = remember(uiState, this@ProductSheetFragment, navigationController) {
                        { _: ProductBase ->
                            uiState.product?.let {
                                // Uses uiState.product rather than the argument passed by the
                                // screen; with a null product the click does nothing.
                                reviewsViewModel.initialize(it)
                                viewModel.trackNavigation("avis")
                                navigationController.navigate(ProductSheetRoute.PRODUCT_REVIEWS.route)
                            }
                        }
                    },
                    openGallery = remember(this@ProductSheetFragment, uiState, navigationController) {
                        { mediaIndex: Int ->
                            galleryViewModel.initialize(
                                medias = uiState.medias,
                                index = mediaIndex,
                                fromReviews = false
                            )
                            // The gallery ViewModel is seeded above, so the gallery destination
                            // can render without its own initialization.
                            navigationController.navigate(ProductSheetRoute.PRODUCT_GALLERY.route)
                        }
                    },
                    onShareClick = remember(this@ProductSheetFragment) {
                        { product -> onClickOnShareButton(product = product as ElsaviaProduct) }
                    },
                    onCharacteristicsClick = remember(uiState, this@ProductSheetFragment, navigationController) {
                        {
                            // Precondition: uiState.product must be a non-null ElsaviaProduct
                            // when this fires, or the cast throws.
                            characteristicsViewModel.initialize(uiState.product as ElsaviaProduct)
                            // Navigates only after the ViewModel holds the product the
                            // characteristics screen reads.
                            navigationController.navigate(ProductSheetRoute.PRODUCT_CHARACTERISTICS.route)
                        }
                    },
                    onServicesClick = remember(this@ProductSheetFragment, navigationController) {
                        { product ->
                            serviceViewModel.initialize(product = product)
                            // The product comes from the screen, so this handler does not read
                            // uiState and is not keyed on it.
                            navigationController.navigate(ProductSheetRoute.PRODUCT_SERVICES.route)
                        }
                    },
                    onVideoClick = remember(this@ProductSheetFragment, navigationController) {
                        { mediaItem ->
                            galleryViewModel.initialize(listOf(mediaItem), 0, false, false, true)
                            // Opens the gallery on a one-item list at index 0 with the flags given
                            // positionally above.
                            navigationController.navigate(ProductSheetRoute.PRODUCT_GALLERY.route)
                        }
                    },
                    onPresentationClick = remember(uiState, this@ProductSheetFragment, navigationController) {
                        {
                            // Same precondition as the characteristics link: the cast throws
                            // unless product is a non-null ElsaviaProduct.
                            presentationViewModel.initialize(product = uiState.product as ElsaviaProduct)
                            // Navigates only after the presentation ViewModel holds the product.
                            navigationController.navigate(ProductSheetRoute.PRODUCT_PRESENTATION.route)
                        }
                    },
                    onWarrantyInfoClicked = remember(this@ProductSheetFragment, navigationController) {
                        { title: String, infoContent: String ->
                            viewModel.trackCSQScreen("Page produit - Garantie (i)")
                            // Sets title, not label, so the additional-info popin shows it as a
                            // title.
                            additionalInfoViewModel.initialize(
                                title = title, description = infoContent
                            )
                            // Opens the shared additional-info popin, which reads all its fields
                            // from that ViewModel.
                            navigationController.navigate(ProductSheetRoute.PRODUCT_ADDITIONAL_INFO.route)
                        }
                    },
                    onInsuranceServiceDisplay = remember(this@ProductSheetFragment, navigationController) {
                        { insurances, selectedInsuranceServicePlan, hideAllInsurances ->
                            insuranceViewModel.init(
                                insurancesList = insurances,
                                selectedPlan = selectedInsuranceServicePlan,
                                isAddToCart = hideAllInsurances,
                                false
                            )

                            // The "find your insurance" navigation event is sent only when no plan
                            // is selected yet.
                            if (selectedInsuranceServicePlan == null) {
                                viewModel.trackNavigation(
                                    category = "infinity_mobile",
                                    route = "trouvez_votre_assurance"
                                )
                            }

                            // The insurance ViewModel is seeded above with the list, the
                            // preselected plan and the add-to-cart flag before the popin opens.
                            navigationController.navigate(ProductSheetRoute.PRODUCT_INSURANCE.route)
                        }
                    },
                    onAppleCarePlusDisplay = remember(this@ProductSheetFragment, navigationController) {
                        { appleCarePlusServices, appleCarePlusChoice, disableSelectPlan ->
                            appleCarePlusViewModel.init(
                                services = appleCarePlusServices,
                                selected = appleCarePlusChoice,
                                isAddToCart = disableSelectPlan,
                                false
                            )
                            // The service ViewModel is seeded with the choices, the current
                            // selection and the disable flag before this route opens.
                            navigationController.navigate(ProductSheetRoute.APPLE_CARE_PLUS.route)
                        }
                    },
                    onPromiseMoreInfoClick = remember(navigationController, this@ProductSheetFragment) {
                        { isPickUp: Boolean, isDigitalVirtualCard: Boolean, product ->
                            when {
                                // Branch order decides the route: isPickUp wins over everything;
                                // for example (true, true, gift card) still opens pick-up.
                                isPickUp -> navigationController.navigate(ProductSheetRoute.PRODUCT_PICK_UP_STORE.route)
                                // A null productPromiseMetadata makes the comparison false, so
                                // such a product falls to the home delivery branch.
                                isDigitalVirtualCard && product.productPromiseMetadata?.isGiftCardDematerialized == true -> {
                                    viewModel.trackScreenView(Page.DeliveryPopIn)
                                    navigationController.navigate(ProductSheetRoute.PRODUCT_EMAIL.route)
                                }
                                else -> {
                                    viewModel.trackScreenView(Page.DeliveryPopIn)
                                    viewModel.trackCSQScreen("Page produit - livraison domicile")
                                    navigationController.navigate(ProductSheetRoute.PRODUCT_DELIVERY.route)
                                }
                            }
                        }
                    },
                    onProductReviewsClick = remember(this@ProductSheetFragment, navigationController) {
                        { product ->
                            reviewsViewModel.initialize(product = product)
                            // Reports the reviews navigation after the ViewModel is seeded and
                            // before the route changes.
                            viewModel.trackNavigation("avis")
                            navigationController.navigate(ProductSheetRoute.PRODUCT_REVIEWS.route)
                        }
                    },
                    onReviewClicked = remember(this@ProductSheetFragment) {
                        { review, productPimId ->
                            reviewsViewModel.consultReview(
                                review = review,
                                pimId = productPimId
                            )
                        }
                    },
                    onPhotoClick = remember(uiState, this@ProductSheetFragment, navigationController) {
                        { mediaIndex: Int ->
                            uiState.productReviewsOverview?.let { product ->
                                galleryViewModel.initialize(
                                    medias = MediaItem.getMediaItemFromReviewOverview(product),
                                    index = mediaIndex,
                                    fromReviews = true
                                )
                                // With a null productReviewsOverview the click does nothing: no
                                // gallery seeding and no navigation.
                                navigationController.navigate(ProductSheetRoute.PRODUCT_GALLERY.route)
                            }
                        }
                    },
                    onBundlesClick = remember(uiState, this@ProductSheetFragment, navigationController) {
                        {
                            // Requires both a product and a skuId; a null bundlesNumber counts as
                            // 0 bundles.
                            uiState.product?.let { product ->
                                product.skuId?.let { skuId ->
                                    bundleListViewModel.initialize(
                                        productId = skuId,
                                        totalBundles = uiState.product?.bundlesNumber ?: 0,
                                        page = Page.Product(product)
                                    )
                                    // Reached only when both values above were non-null.
                                    navigationController.navigate(ProductSheetRoute.PRODUCT_BUNDLES.route)
                                }
                            }
                        }
                    },
                    onRefurbishedInfoClick = remember(this@ProductSheetFragment, navigationController) {
                        {
                            // Reports the product state popin view before opening the description
                            // route.
                            viewModel.trackScreenView(Page.ProductStatePopin)
                            navigationController.navigate(ProductSheetRoute.REFURBISHED_STATE_DESCRIPTION.route)
                        }
                    },
                    onOtherOffersClick = remember(this@ProductSheetFragment, navigationController) {
                        {
                            // Reads viewModel.uiState.value at click time instead of the captured
                            // uiState, so it gets the latest product and promises although the
                            // handler is not keyed on uiState.
                            otherOffersViewModel.initialize(
                                product = viewModel.uiState.value.product,
                                marketPlacePromises = viewModel.uiState.value.marketPlacePromises
                            )
                            // Tracking is sent through the other offers ViewModel once it holds
                            // the product.
                            otherOffersViewModel.trackScreenView()
                            navigationController.navigate(ProductSheetRoute.PRODUCT_OTHER_OFFERS.route)
                        }
                    },
                    onPrivateCopyClick = remember(this@ProductSheetFragment) {
                        { viewModel.loadPrivateCopyPage() }
                    },
                    onClubPlusClick = remember(this@ProductSheetFragment, navigationController) {
                        {
                            // Tracks the club screen view before opening it.
                            clubPlusViewModel.trackScreenView()
                            navigationController.navigate(ProductSheetRoute.CLUB_PLUS.route)
                        }
                    },
                    onStickersClick = remember(this@ProductSheetFragment, navigationController) {
                        {
                            // Reports both the page view and the CSQ screen name for the stickers
                            // popin.
                            viewModel.trackScreenView(Page.StickersPopin)
                            viewModel.trackCSQScreen("Page produit - stickers - voir les x offres")
                            navigationController.navigate(ProductSheetRoute.PRODUCT_STICKERS.route)
                        }
                    },
                    onProductRecoClick = remember(this@ProductSheetFragment) {
                        { product, emktSlot ->
                            viewModel.trackProductRecoClick(product = product, content = emktSlot)
                            // Opens another product through the ViewModel, with no inner graph
                            // navigation.
                            viewModel.openProduct(product.id)
                        }
                    },
                    redirectToClub = remember(navigationController) {
                        {
                            // Opens the club route without the tracking done by onClubPlusClick.
                            navigationController.navigate(ProductSheetRoute.CLUB_PLUS.route)
                        }
                    },
                    onBoxContentClick = remember(uiState, this@ProductSheetFragment, navigationController) {
                        {
                            // Same precondition: the cast throws unless product is a non-null
                            // ElsaviaProduct.
                            boxContentViewModel.initialize(product = uiState.product as ElsaviaProduct)
                            // Navigates only after the box content ViewModel holds the product.
                            navigationController.navigate(ProductSheetRoute.PRODUCT_BOX_CONTENT.route)
                        }
                    },
                    onBundlesDetailClick = remember(this@ProductSheetFragment) {
                        { bundle ->
                            viewModel.navigateToBundleHome(bundle)
                        }
                    }
                )
            }

            // Bundle home delegates to the companion content, passing this fragment, the current
            // state, the controller, the animated scope and the back stack entry.
            composable(ProductSheetRoute.BUNDLE_HOME.route) {
                ProductSheetRouteContent(this@ProductSheetFragment, uiState, navigationController, this, it)
            }

            // Gallery slides up on enter and down on exit.
            composable(
                route = ProductSheetRoute.PRODUCT_GALLERY.route,
                enterTransition = { slideIntoAnimation(AnimatedContentTransitionScope.SlideDirection.Up) },
                exitTransition = { slideOutOfAnimation(AnimatedContentTransitionScope.SlideDirection.Down, 150) }
            ) {
                // Hides the nav bar on each recomposition; navigating back from here does not show
                // it again.
                viewModel.changeNavBarVisibility(false)
                // The empty list and shouldInitViewModel false make the screen rely on whatever
                // the gallery ViewModel was seeded with before navigation.
                GalleryScreen(
                    medias = emptyList(),
                    index = 0,
                    shouldInitViewModel = false,
                    viewModel = galleryViewModel,
                    onBack = remember(navigationController) {
                        { navigationController.navigateUp() }
                    }
                )
            }

            composable(
                route = ProductSheetRoute.PRODUCT_REVIEWS.route,
                enterTransition = { slideIntoAnimation(AnimatedContentTransitionScope.SlideDirection.Up) },
                exitTransition = { slideOutOfAnimation(AnimatedContentTransitionScope.SlideDirection.Down, 150) }
            ) {
                // Hides the nav bar while the reviews list is shown; onBack below turns it back
                // on.
                viewModel.changeNavBarVisibility(false)
                // The product is read from the ViewModel's current value as this destination
                // composes, not collected as state.
                ProductReviewsScreen(
                    product = reviewsViewModel.uiState.value.product,
                    viewModel = reviewsViewModel,
                    onBack = remember(this@ProductSheetFragment, navigationController) { {
                        // Shows the nav bar again before navigating up, as the home destination
                        // expects it visible.
                        viewModel.changeNavBarVisibility(true)
                        navigationController.navigateUp()
                    } }
                )
            }

            composable(
                route = ProductSheetRoute.PRODUCT_REVIEW.route,
                enterTransition = { slideIntoAnimation(AnimatedContentTransitionScope.SlideDirection.Start) },
                exitTransition = { slideOutOfAnimation(AnimatedContentTransitionScope.SlideDirection.End) }
            ) {
                // Hides the nav bar; onBack only navigates up and leaves it as is.
                viewModel.changeNavBarVisibility(false)
                ProductReviewScreen(
                    review = reviewViewModel.uiState.value.review,
                    pimId = reviewViewModel.uiState.value.productPimId,
                    viewModel = reviewViewModel,
                    onBack = remember(navigationController) {
                        { navigationController.navigateUp() }
                    }
                )
            }

            composable(
                route = ProductSheetRoute.PRODUCT_CHARACTERISTICS.route,
                enterTransition = { slideIntoAnimation(AnimatedContentTransitionScope.SlideDirection.Start) },
                exitTransition = { slideOutOfAnimation(AnimatedContentTransitionScope.SlideDirection.End) }
            ) {
                // Hides the nav bar; the dismiss handler only navigates up.
                viewModel.changeNavBarVisibility(false)
                ProductCharacteristicsScreen(
                    viewModel = characteristicsViewModel,
                    onDismissClick = remember(navigationController) {
                        { navigationController.navigateUp() }
                    }
                )
            }

            composable(
                route = ProductSheetRoute.PRODUCT_PRESENTATION.route,
                enterTransition = { slideIntoAnimation(AnimatedContentTransitionScope.SlideDirection.Start) },
                exitTransition = { slideOutOfAnimation(AnimatedContentTransitionScope.SlideDirection.End) }
            ) {
                // Hides the nav bar; the dismiss handler only navigates up.
                viewModel.changeNavBarVisibility(false)
                ProductPresentationScreen(
                    viewModel = presentationViewModel,
                    onDismissClick = remember(navigationController) {
                        { navigationController.navigateUp() }
                    }
                )
            }

            composable(
                route = ProductSheetRoute.PRODUCT_ADDITIONAL_INFO.route,
                enterTransition = { slideIntoAnimation(AnimatedContentTransitionScope.SlideDirection.Up) },
                exitTransition = { slideOutOfAnimation(AnimatedContentTransitionScope.SlideDirection.Down, 150) }
            ) {
                // Shared popin: callers set title or label, description and the markdown flag
                // before opening it, and each field is read from the ViewModel's current value.
                viewModel.changeNavBarVisibility(false)
                AdditionalInfoScreen(
                    title = additionalInfoViewModel.uiState.value.title,
                    label = additionalInfoViewModel.uiState.value.label,
                    description = additionalInfoViewModel.uiState.value.description,
                    isMarkDown = additionalInfoViewModel.uiState.value.isMarkDown,
                    onBack = remember(navigationController) {
                        { navigationController.navigateUp() }
                    }
                )
            }

            composable(
                route = ProductSheetRoute.PRODUCT_BUNDLES.route,
                enterTransition = { slideIntoAnimation(AnimatedContentTransitionScope.SlideDirection.Start) },
                exitTransition = { slideOutOfAnimation(AnimatedContentTransitionScope.SlideDirection.End) }
            ) {
                // This destination does not change nav bar visibility.
                BundleListScreen(
                    viewModel = bundleListViewModel,
                    onDismissClick = remember(navigationController) {
                        { navigationController.navigateUp() }
                    }
                )
            }

            composable(
                route = ProductSheetRoute.REFURBISHED_STATE_DESCRIPTION.route,
                enterTransition = { slideIntoAnimation(AnimatedContentTransitionScope.SlideDirection.Up) },
                exitTransition = { slideOutOfAnimation(AnimatedContentTransitionScope.SlideDirection.Down, 150) }
            ) {
                // Hides the nav bar on each recomposition of this destination.
                viewModel.changeNavBarVisibility(false)
                // Sent from the composition body, so it is reported again on each recomposition of
                // this destination.
                viewModel.trackCSQScreen("Page produit - Information sur l'état du produit")
                RefurbishedStateDescriptionScreen(
                    onBackClick = remember(navigationController) {
                        { navigationController.navigateUp() }
                    }
                )
            }

            composable(
                route = ProductSheetRoute.PRODUCT_OTHER_OFFERS.route,
                enterTransition = { slideIntoAnimation(AnimatedContentTransitionScope.SlideDirection.Up) },
                exitTransition = { slideOutOfAnimation(AnimatedContentTransitionScope.SlideDirection.Down) }
            ) {
                // Hides the nav bar while the other offers are shown.
                viewModel.changeNavBarVisibility(false)
                OtherOffersScreen(
                    viewModel = otherOffersViewModel,
                    onDismissClick = remember(navigationController) {
                        { navigationController.navigateUp() }
                    },
                    onShowConditionDescriptionClick = remember(this@ProductSheetFragment, navigationController) {
                        {
                            // Reports both the page view and the CSQ screen name before opening
                            // the state description.
                            viewModel.trackScreenView(Page.ProductStatePopin)
                            viewModel.trackCSQScreen("Page produit - Autres offres disponibles - en savoir plus sur le reconditionné")
                            navigationController.navigate(ProductSheetRoute.REFURBISHED_STATE_DESCRIPTION.route)
                        }
                    },
                    onWarrantyClick = remember(this@ProductSheetFragment, navigationController) {
                        { title, infoContent ->
                            additionalInfoViewModel.initialize(
                                label = title, description = infoContent
                            )
                            // Sets label, not title, unlike the home warranty handler, before
                            // opening the shared popin.
                            navigationController.navigate(ProductSheetRoute.PRODUCT_ADDITIONAL_INFO.route)
                        }
                    },
                    onPromiseInfoClick = remember(this@ProductSheetFragment, navigationController) {
                        { isStorePickUpAvailable ->
                            if (isStorePickUpAvailable) {
                                // Store pick-up opens the pick-up route; otherwise the home
                                // delivery route opens with its tracking.
                                navigationController.navigate(ProductSheetRoute.PRODUCT_PICK_UP_STORE.route)
                            } else {
                                viewModel.trackScreenView(Page.DeliveryPopIn)
                                viewModel.trackCSQScreen("Page produit - Autres offres disponibles - livraison à domicile")
                                navigationController.navigate(ProductSheetRoute.PRODUCT_DELIVERY.route)
                            }
                        }
                    }
                )
            }

            composable(
                route = ProductSheetRoute.PRODUCT_INSURANCE.route,
                enterTransition = { slideIntoAnimation(AnimatedContentTransitionScope.SlideDirection.Up) },
                exitTransition = { slideOutOfAnimation(AnimatedContentTransitionScope.SlideDirection.Down, 150) }
            ) {

                // Hides the nav bar while the insurance popin is shown.
                viewModel.changeNavBarVisibility(false)

                // Resolved during composition and used as a remember key, so the handler below is
                // rebuilt when the string changes.
                val conditionsTitle = stringResource(id = com.elsavia.core.R.string.popin_insurance_mobile_conditions_title)

                InsuranceScreen(
                    viewModel = insuranceViewModel,
                    onDismissClick = remember(this@ProductSheetFragment, navigationController) {
                        { accepted ->
                            if (accepted) {
                                // An accepted dismiss reports no plan with wasAddingToCart true; a
                                // plain dismiss only navigates up and leaves the selection
                                // untouched.
                                onInsurancePopinDismissed(
                                    null,
                                    true,
                                    navigationController
                                )
                            } else {
                                navigationController.navigateUp()
                            }
                        }
                    },
                    onSelectInsurance = remember(this@ProductSheetFragment, navigationController) {
                        { insurance, accepted ->
                            if (!accepted) {
                                // Registration is tracked only when not accepted, with the action
                                // chosen from isRecommended and the plan's tracking id as label.
                                viewModel.trackNavigation(
                                    category = "infinity_mobile",
                                    route = "enregistrement_assurance",
                                    action = if (insurance.isRecommended) "recommandee" else "non_recommandee",
                                    label = insurance.analyticsTrackingId
                                )
                            }
                            // Every selection, accepted or not, updates the main ViewModel and
                            // closes the popin.
                            onInsurancePopinDismissed(insurance, accepted, navigationController)
                        }
                    },
                    onMoreInfoClick = remember(this@ProductSheetFragment, conditionsTitle, navigationController) {
                        { infoContent ->
                            additionalInfoViewModel.initialize(
                                label = conditionsTitle, description = infoContent, isMarkDown = true
                            )
                            // Conditions text is shown as markdown under the resolved conditions
                            // title.
                            navigationController.navigate(ProductSheetRoute.PRODUCT_ADDITIONAL_INFO.route)
                        }
                    },
                    onInformationClick = remember(this@ProductSheetFragment) {
                        { link ->
                            link?.let { viewModel.loadWebview(it) }
                        }
                    }
                )
            }

            composable(
                route = ProductSheetRoute.PRODUCT_INSTALLATION_SERVICE.route,
                enterTransition = { slideIntoAnimation(AnimatedContentTransitionScope.SlideDirection.Up) },
                exitTransition = { slideOutOfAnimation(AnimatedContentTransitionScope.SlideDirection.Down, 150) }
            ) {

                // Hides the nav bar while the installation popin is shown.
                viewModel.changeNavBarVisibility(false)

                InstallationServiceScreen(
                    viewModel = installationServiceViewModel,
                    onDismissClick = remember(this@ProductSheetFragment, navigationController) {
                        {
                            // Dismiss closes the dialog state in the ViewModel before leaving the
                            // route.
                            onInstallationPopinDismissed(navigationController)
                        }
                    },
                    onServiceSelected = remember(this@ProductSheetFragment, navigationController) {
                        { choice ->
                            choice?.let { viewModel.addSelectedService(it) }
                            // A null choice adds nothing, but the popin still closes.
                            onInstallationPopinDismissed(navigationController)
                        }
                    }
                )
            }

            composable(
                route = ProductSheetRoute.PRODUCT_DELIVERY.route,
                enterTransition = { slideIntoAnimation(AnimatedContentTransitionScope.SlideDirection.Up) },
                exitTransition = { slideOutOfAnimation(AnimatedContentTransitionScope.SlideDirection.Down, 150) }
            ) {
                // Keyed on Unit, so it runs once per entry into this destination with the uiState
                // captured at that moment.
                LaunchedEffect(Unit) {
                    productSheetLeadPromiseEffect(uiState)
                }

                DeliveryScreen(
                    viewModel = deliveryViewModel,
                    searchViewModel = deliverySearchViewModel,
                    onClickSubscription = remember(this@ProductSheetFragment, navigationController) {
                        {
                            clubPlusViewModel.trackScreenView()
                            navigationController.navigate(ProductSheetRoute.CLUB_PLUS.route)
                        }
                    },
                    onDismissClick = remember(this@ProductSheetFragment, navigationController) {
                        {
                            // Shows the nav bar again before navigating up.
                            viewModel.changeNavBarVisibility(true)
                            navigationController.navigateUp()
                        }
                    },
                    onErrorViewDisplay = remember(this@ProductSheetFragment) {
                        {
                            // Reports the delivery popin view flagged as an error.
                            viewModel.trackScreenView(Page.DeliveryPopIn, isError = true)
                        }
                    }
                )
            }

            composable(
                route = ProductSheetRoute.PRODUCT_PICK_UP_STORE.route,
                enterTransition = { slideIntoAnimation(AnimatedContentTransitionScope.SlideDirection.Up) },
                exitTransition = { slideOutOfAnimation(AnimatedContentTransitionScope.SlideDirection.Down, 150) }
            ) {

                LaunchedEffect(Unit) {
                    // Runs once per entry into this destination with the captured uiState.
                    productSheetPickupEffect(uiState)
                }

                PickUpScreen(
                    viewModel = pickupViewModel,
                    searchViewModel = deliverySearchViewModel,
                    onAddToCart = remember(this@ProductSheetFragment, navigationController, uiState) {
                        { promiseInfo, selectedStore, startDate ->
                            viewModel.changeNavBarVisibility(true)
                            // Leaves the popin first, then adds to cart with a quantity of 1; with
                            // a null product it only closes.
                            navigationController.navigateUp()
                            uiState.product?.let {
                                viewModel.addToCartWithPromise(
                                    product = it,
                                    address = selectedStore,
                                    quantity = 1,
                                    startDate = startDate,
                                    promise = promiseInfo
                                )
                            }
                        }
                    },
                    onDismissClick = remember(this@ProductSheetFragment, navigationController) {
                        {
                            // Shows the nav bar again before navigating up.
                            viewModel.changeNavBarVisibility(true)
                            navigationController.navigateUp()
                        }
                    },
                    onErrorViewDisplay = remember(this@ProductSheetFragment) {
                        {
                            // Reports the store pick-up popin view flagged as an error.
                            viewModel.trackScreenView(Page.StorePickUpPopIn, isError = true)
                        }
                    }
                )
            }

            composable(
                route = ProductSheetRoute.PRODUCT_EMAIL.route,
                enterTransition = { slideIntoAnimation(AnimatedContentTransitionScope.SlideDirection.Up) },
                exitTransition = { slideOutOfAnimation(AnimatedContentTransitionScope.SlideDirection.Down, 150) }
            ) {
                // Hides the nav bar; closing shows it again before navigating up.
                viewModel.changeNavBarVisibility(false)
                EmailDelivery(
                    onClickClose = remember(this@ProductSheetFragment, navigationController) {
                        {
                            viewModel.changeNavBarVisibility(true)
                            navigationController.navigateUp()
                        }
                    }
                )
            }

            composable(
                route = ProductSheetRoute.CLUB_PLUS.route,
                enterTransition = { slideIntoAnimation(AnimatedContentTransitionScope.SlideDirection.Up) },
                exitTransition = { slideOutOfAnimation(AnimatedContentTransitionScope.SlideDirection.Down, 150) }
            ) {
                // Hides the nav bar; dismiss shows it again before navigating up.
                viewModel.changeNavBarVisibility(false)
                ClubPlusScreen(
                    viewModel = clubPlusViewModel,
                    onDismissClick = remember(this@ProductSheetFragment, navigationController) {
                        {
                            viewModel.changeNavBarVisibility(true)
                            navigationController.navigateUp()
                        }
                    },
                    isRediscover = uiState.rediscover
                )
            }

            composable(
                route = ProductSheetRoute.APPLE_CARE_PLUS.route,
                enterTransition = { slideIntoAnimation(AnimatedContentTransitionScope.SlideDirection.Up) },
                exitTransition = { slideOutOfAnimation(AnimatedContentTransitionScope.SlideDirection.Down, 150) }
            ) {

                // Hides the nav bar while the service popin is shown.
                viewModel.changeNavBarVisibility(false)

                AppleCarePlusScreen(
                    viewModel = appleCarePlusViewModel,
                    onDismissClick = remember(this@ProductSheetFragment, navigationController) {
                        { accepted ->
                            if (accepted) {
                                // An accepted dismiss clears the selected plan with
                                // wasAddingToCart true; a plain dismiss only navigates up.
                                viewModel.updateSelectedAppleCarePlus(appleCarePlusPlan = null, wasAddingToCart = true)
                            }
                            navigationController.navigateUp()
                        }
                    },
                    onSelect = remember(this@ProductSheetFragment, navigationController) {
                        { choice, accepted ->
                            if (!accepted) {
                                // Maps the payment mode to a tracking label: MONTHLY and YEARLY
                                // have their own labels, and every other value, including any
                                // added later, gets the two-year label.
                                val serviceCode = when (choice.paymentMode) {
                                    AppleCarePlusServicePaymentMode.MONTHLY -> "protection_mensuelle"
                                    AppleCarePlusServicePaymentMode.YEARLY -> "protection_annuelle"
                                    else -> "protection_2_ans"
                                }
                                viewModel.trackNavigation(
                                    category = "garantie_applecare",
                                    route = "enregistrement_garantie",
                                    label = serviceCode
                                )
                            }
                            // The selection is always updated, while the tracking above runs only
                            // when not accepted.
                            viewModel.updateSelectedAppleCarePlus(choice, accepted)
                            navigationController.navigateUp()
                        }
                    },
                    onKnowMoreClick = remember(this@ProductSheetFragment) {
                        {
                            // Hands the given value to the ViewModel, with no inner navigation.
                            viewModel.redirectAppleCarePlusConditions(it)
                        }
                    }
                )
            }

            composable(
                route = ProductSheetRoute.PRODUCT_STICKERS.route,
                enterTransition = { slideIntoAnimation(AnimatedContentTransitionScope.SlideDirection.Up) },
                exitTransition = { slideOutOfAnimation(AnimatedContentTransitionScope.SlideDirection.Down, 150) }
            ) {
                viewModel.changeNavBarVisibility(false)
                // Gets the current product from uiState and the main ViewModel rather than a
                // dedicated one.
                ProductStickersScreen(
                    product = uiState.product,
                    viewModel = viewModel,
                    onDismissClick = remember(navigationController) {
                        { navigationController.navigateUp() }
                    }
                )
            }

            composable(
                route = ProductSheetRoute.PRODUCT_SERVICES.route,
                enterTransition = { slideIntoAnimation(AnimatedContentTransitionScope.SlideDirection.Start) },
                exitTransition = { slideOutOfAnimation(AnimatedContentTransitionScope.SlideDirection.End) }
            ) {
                // Hides the nav bar; dismiss only navigates up.
                viewModel.changeNavBarVisibility(false)
                ProductServicesScreen(
                    viewModel = serviceViewModel,
                    onDismissClick = remember(navigationController) {
                        { navigationController.navigateUp() }
                    },
                    onMoreInfoClicked = remember(this@ProductSheetFragment, navigationController) {
                        {
                            // Reports the "more info" screen name before opening the shared popin.
                            viewModel.trackCSQScreen("Page produit - Rubrique \"Garantie & assistance\" - Plus d'infos")
                            // The service's short description becomes the label and its long
                            // description the body.
                            additionalInfoViewModel.initialize(
                                label = it.shortDescription,
                                description = it.longDescription
                            )
                            navigationController.navigate(ProductSheetRoute.PRODUCT_ADDITIONAL_INFO.route)
                        }
                    },
                    selectedServiceByOfferId = uiState.selectedServicesByOfferId,
                    onUpdateSelectedService = remember(this@ProductSheetFragment) {
                        { offerId, selectedService, groupCode ->
                            viewModel.updateSelectedServices(
                                offerId = offerId,
                                categoryCode = groupCode,
                                service = selectedService
                            )
                        }
                    }
                )
            }

            composable(
                route = ProductSheetRoute.PRODUCT_BOX_CONTENT.route,
                enterTransition = { slideIntoAnimation(AnimatedContentTransitionScope.SlideDirection.Up) },
                exitTransition = { slideOutOfAnimation(AnimatedContentTransitionScope.SlideDirection.Down) }
            ) {
                // Hides the nav bar; dismiss only navigates up.
                viewModel.changeNavBarVisibility(false)
                BoxContentScreen(
                    viewModel = boxContentViewModel,
                    onDismissClick = remember(navigationController) {
                        { navigationController.navigateUp() }
                    }
                )
            }
        }
    }




    /**
     * Closes the installation dialog state in the ViewModel and then leaves the popin; both
     * installation handlers use it.
     */
    fun onInstallationPopinDismissed(navigationController: NavHostController) {
        viewModel.closeInstallationServiceDialog()
        navigationController.navigateUp()
    }

    /**
     * Stores the insurance choice, possibly null, with its add-to-cart flag in the main ViewModel,
     * then leaves the popin.
     */
    fun onInsurancePopinDismissed(
        insurance: InsuranceServicePlan?,
        wasAddingToCart: Boolean,
        navigationController: NavHostController,
    ) {
        viewModel.updateSelectedInsurance(insurance, wasAddingToCart)
        navigationController.navigateUp()
    }


    /**
     * Re-reads the mode argument on each access: BUNDLE starts on the bundle home, while null or
     * any other mode starts on the product home.
     */
    private val startDestination: ProductSheetRoute
        get() {
            val mode = requireArguments().getParcelableCompat<ProductSheetMode>("mode")
            return when (mode) {
                ProductSheetMode.BUNDLE -> ProductSheetRoute.BUNDLE_HOME
                else -> ProductSheetRoute.PRODUCT_HOME
            }
        }

    /**
     * Sends the share tracking and then opens the system chooser for a plain-text ACTION_SEND
     * intent.
     */
    private fun onClickOnShareButton(product: ElsaviaProduct) {
        with(viewModel) {
            trackNavigation(route = "partage_fiche_produit",)
            trackCSQScreen(screenName = "Page produit - partage")
        }
        // getString calls in this block resolve against the fragment's context.
        with(receiver = requireContext()) {
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_title))
                // The share message resource is formatted with the product id as its argument.
                putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message, product.id))
            }
            val shareChooser = Intent.createChooser(shareIntent, requireContext().getString(R.string.share))
            // Starts the chooser with no extra options bundle.
            ContextCompat.startActivity(this, shareChooser, null)
        }
    }

    /**
     * Reseeds destination ViewModels from a saved bundle; with a null bundle every value is null
     * or false and nothing is initialized.
     */
    private fun restoreStates(savedInstanceState: Bundle?) {
        val productState = savedInstanceState?.getParcelableCompat<Product>("savedStateProduct")
        val charctProductState = savedInstanceState?.getParcelableCompat<Product>("savedStateCharctProduct")
        val reviewsProductState = savedInstanceState?.getParcelableCompat<ProductBase>("savedStateReviewsProduct")
        val additionalInfoState = savedInstanceState?.getString("savedStateAdditionalInfoTitle")
        val reviewsDescState = savedInstanceState?.getString("savedStateReviewsDesc")

        // Comparing with true turns a null bundle into false.
        val isInfinityAddedToCart = savedInstanceState?.getBoolean("savedStateIsInfinityAddToCart") == true
        val selectedInfinityService =
            savedInstanceState?.getParcelableCompat<InsuranceServicePlan>("savedStateSelectedInfinityService")
        val selectedAppleCareService =
            savedInstanceState?.getParcelableCompat<AppleCarePlusServicesChoice>("savedStateSelectedApplecareService")
        val isAppleCareServicesAddedToCart = savedInstanceState?.getBoolean("savedStateIsAppleCareAddToCart") == true
        val promisesState = savedInstanceState?.getParcelableCompat<Promises>("savedStateMkpPromises")

        // Everything seeded from the saved product is skipped when none was saved.
        productState?.let {
            bundleListViewModel.initialize(
                productId = it.skuId,
                totalBundles = it.bundlesNumber ?: 0,
                page = Page.Product(it),
            )
            // Reseeds insurance with the restored plan and flag, and forces display.
            insuranceViewModel.init(
                insurancesList = it.insuranceServices,
                selectedPlan = selectedInfinityService,
                isAddToCart = isInfinityAddedToCart,
                isForcedDisplay = true,
            )
            // Only reseeded when the saved product has service choices.
            it.appleCarePlusServices?.let { acps ->
                appleCarePlusViewModel.init(
                    services = acps,
                    selected = selectedAppleCareService,
                    isAddToCart = isAppleCareServicesAddedToCart,
                    isForcedDisplay = true,
                )
            }
            // Other offers are reseeded only when the product has some; the promises may be null
            // if none were saved.
            if (it.otherOffers.isNotEmpty()) {
                otherOffersViewModel.initialize(
                    product = it,
                    marketPlacePromises = promisesState?.promises,
                )
            }
        }
        charctProductState?.let {
            characteristicsViewModel.initialize(it)
        }
        reviewsProductState?.let {
            reviewsViewModel.initialize(it)
        }
        // Reseeds when either string survived; the other may be null, for example a title with a
        // null description.
        if (reviewsDescState != null || additionalInfoState != null) {
            additionalInfoViewModel.initialize(
                title = additionalInfoState,
                description = reviewsDescState,
            )
        }
    }

    /**
     * Each route string must be unique, as NavHost looks destinations up by it.
     */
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
        PRODUCT_SCAN("scan"),
    }
}
