package com.elsavia.ui.article.productsheet

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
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

/**
 * Fragment holding the product sheet graph. Home callbacks initialize each sub-page's view model
 * and only then navigate, and each destination reads its content from that view model.
 */
class ProductSheetFragment : Fragment() {

    private var anchor: String? = null

    /**
     * Hosts the product sheet navigation graph: the product home and one destination per popin or sub-page.
     */
    @Composable
    @Suppress("LongMethod")
    fun ProductSheetScreen(navigationController: NavHostController) {
        // Collection pauses while the lifecycle is below STARTED. Reading value here recomposes
        // this function on every new state.
        val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

        // Keyed on Unit, so this runs once each time the screen enters composition, never on
        // recomposition.
        LaunchedEffect(Unit) { viewModel.appEvent() }

        // Keyed on the controller, so this runs once per controller, not on every recomposition.
        // If the back stack is on PRODUCT_SCAN when the screen is composed, that entry is popped
        // one level. Nothing is registered here, so onDispose has nothing to release.
        DisposableEffect(navigationController) {
            // currentDestination is null before the graph is set, and then nothing is popped.
            val route = navigationController.currentDestination?.route
            if (route == ProductSheetRoute.PRODUCT_SCAN.route) {
                navigationController.navigateUp()
            }
            onDispose { }
        }

        NavHost(
            navController = navigationController,
            startDestination = startDestination.route
        ) {
            composable(ProductSheetRoute.PRODUCT_HOME.route) {

                // Called from the composition body, so it runs on every recomposition of the home
                // destination, not once. Each time home is recomposed on top, it turns back on the
                // nav bar that the other destinations hide.
                viewModel.changeNavBarVisibility(true)

                uiState.product?.let {
                    // This effect enters composition only once a product is loaded. It then reruns
                    // whenever anchor changes, and a product going from null to loaded starts it
                    // too. anchor is a plain field, not observed state, so a new value is seen
                    // only on the next recomposition of this destination.
                    LaunchedEffect(anchor) {
                        scrollToAnchor(uiState, navigationController)
                    }
                }

                // Each forced-display effect runs when the home destination is first composed and
                // again on every change of its flag, including a change back to false. The apply
                // function therefore has to check the flag itself.
                LaunchedEffect(uiState.insuranceServicesForcedDisplay) {
                    applyInsuranceForcedDisplay(uiState, navigationController)
                }

                LaunchedEffect(uiState.installationServiceForcedDisplay) {
                    applyInstallationServiceForcedDisplay(uiState, navigationController)
                }

                LaunchedEffect(uiState.appleCarePlusForcedDisplay) {
                    applyAppleCarePlusForcedDisplay(uiState, navigationController)
                }

                // Callbacks that read uiState list it as a remember key so they are rebuilt with
                // the current state. Callbacks without that key must not read the captured
                // uiState.
                ProductHomeScreen(
                    uiState = uiState,
                    homeViewModel = viewModel,
                    onBackButton = remember(this@ProductSheetFragment) { { activity?.onBackPressedDispatcher?.onBackPressed() } },
                    // Clicking on the store rating sends the user to the ratings and opinions page
                    onStoreRating = remember(uiState, this@ProductSheetFragment, navigationController) {
                        {
                            // Does nothing while the product is not loaded.
                            uiState.product?.let {
                                reviewsViewModel.initialize(it)
                                viewModel.trackNavigation("avis")
                                navigationController.navigate(ProductSheetRoute.PRODUCT_REVIEWS.route)
                            }
                        }
                    },
                    onShowGallery = remember(this@ProductSheetFragment, uiState, navigationController) {
                        { mediaIndex: Int ->
                            galleryViewModel.initialize(
                                mediaList = uiState.medias,
                                currentPosition = mediaIndex,
                                isProductReviews = false
                            )
                            // The gallery view model is filled before navigating. GalleryScreen is
                            // given an empty list and position 0 and takes its real content from
                            // galleryViewModel. The same initialize-then-navigate order holds for
                            // every sub-page below.
                            navigationController.navigate(ProductSheetRoute.PRODUCT_GALLERY.route)
                        }
                    },
                    onClickOnShareButton = remember(this@ProductSheetFragment) {
                        { product -> onClickOnShareButton(product = product as ElsaviaProduct) }
                    },
                    onNavigateToCharacteristics = remember(uiState, this@ProductSheetFragment, navigationController) {
                        {
                            // Precondition: uiState.product must be a non-null ElsaviaProduct
                            // when this fires, or the cast throws.
                            characteristicsViewModel.initialize(uiState.product as ElsaviaProduct)
                            navigationController.navigate(ProductSheetRoute.PRODUCT_CHARACTERISTICS.route)
                        }
                    },
                    onClickProductService = remember(this@ProductSheetFragment, navigationController) {
                        { product ->
                            serviceViewModel.initialize(product = product)
                            navigationController.navigate(ProductSheetRoute.PRODUCT_SERVICES.route)
                        }
                    },
                    onShowMediaItemGallery = remember(this@ProductSheetFragment, navigationController) {
                        { mediaItem ->
                            galleryViewModel.initialize(listOf(mediaItem), 0, false, false, true)
                            navigationController.navigate(ProductSheetRoute.PRODUCT_GALLERY.route)
                        }
                    },
                    onClickPresentationLink = remember(uiState, this@ProductSheetFragment, navigationController) {
                        {
                            // Same precondition as the characteristics link: the cast throws
                            // unless product is a non-null ElsaviaProduct.
                            presentationViewModel.initialize(product = uiState.product as ElsaviaProduct)
                            navigationController.navigate(ProductSheetRoute.PRODUCT_PRESENTATION.route)
                        }
                    },
                    onClickAdditionalInfo = remember(this@ProductSheetFragment, navigationController) {
                        { title: String, infoContent: String ->
                            viewModel.trackCSQScreen("Page produit - Garantie (i)")
                            additionalInfoViewModel.initialize(
                                title = title, infoContent = infoContent
                            )
                            navigationController.navigate(ProductSheetRoute.PRODUCT_ADDITIONAL_INFO.route)
                        }
                    },
                    showInsurancesPopin = remember(this@ProductSheetFragment, navigationController) {
                        { insurances, selectedInsuranceServicePlan, hideAllInsurances ->
                            insuranceViewModel.init(
                                insurances = insurances,
                                preselectedInsurance = selectedInsuranceServicePlan,
                                hideAllInsurances = hideAllInsurances,
                                false
                            )

                            // This event is sent only when the popin opens without a preselected
                            // plan.
                            if (selectedInsuranceServicePlan == null) {
                                viewModel.trackNavigation(
                                    typePage = "infinity_mobile",
                                    nomAction = "trouvez_votre_assurance"
                                )
                            }

                            navigationController.navigate(ProductSheetRoute.PRODUCT_INSURANCE.route)
                        }
                    },
                    onNavigateToAppleCarePlus = remember(this@ProductSheetFragment, navigationController) {
                        { appleCarePlusServices, appleCarePlusChoice, disableSelectPlan ->
                            appleCarePlusViewModel.init(
                                appleCarePlusServices = appleCarePlusServices,
                                appleCarePlusChoice = appleCarePlusChoice,
                                disableSelectPlan = disableSelectPlan,
                                false
                            )
                            navigationController.navigate(ProductSheetRoute.APPLE_CARE_PLUS.route)
                        }
                    },
                    onClickPickUpOrDelivery = remember(navigationController, this@ProductSheetFragment) {
                        { isPickUp: Boolean, isDigitalVirtualCard: Boolean, product ->
                            when {
                                // Branch order matters: pick-up wins even for a virtual card. The
                                // email page needs both isDigitalVirtualCard and
                                // isGiftCardDematerialized equal to true. A null
                                // productPromiseMetadata falls through to home delivery.
                                isPickUp -> navigationController.navigate(ProductSheetRoute.PRODUCT_PICK_UP_STORE.route)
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
                    onNavigateToProductReviews = remember(this@ProductSheetFragment, navigationController) {
                        { product ->
                            reviewsViewModel.initialize(product = product)
                            viewModel.trackNavigation("avis")
                            navigationController.navigate(ProductSheetRoute.PRODUCT_REVIEWS.route)
                        }
                    },
                    onConsultAReview = remember(this@ProductSheetFragment) {
                        { review, productPimId ->
                            reviewsViewModel.consultReview(
                                review = review,
                                productPimId = productPimId
                            )
                        }
                    },
                    onNavigateToMediasReviews = remember(uiState, this@ProductSheetFragment, navigationController) {
                        { mediaIndex: Int ->
                            uiState.productReviewsOverview?.let { product ->
                                galleryViewModel.initialize(
                                    mediaList = MediaItem.getMediaItemFromReviewOverview(product),
                                    currentPosition = mediaIndex,
                                    isProductReviews = true
                                )
                                navigationController.navigate(ProductSheetRoute.PRODUCT_GALLERY.route)
                            }
                        }
                    },
                    onNavigateToProductBundles = remember(uiState, this@ProductSheetFragment, navigationController) {
                        {
                            // Needs both a product and a skuId, otherwise the click does nothing.
                            // A null bundlesNumber is passed as 0.
                            uiState.product?.let { product ->
                                product.skuId?.let { skuId ->
                                    bundleListViewModel.initialize(
                                        bundleSkuId = skuId,
                                        numberOfProductsLoaded = uiState.product?.bundlesNumber ?: 0
                                    )
                                    navigationController.navigate(ProductSheetRoute.PRODUCT_BUNDLES.route)
                                }
                            }
                        }
                    },
                    onClickEnSavoirPlus = remember(this@ProductSheetFragment, navigationController) {
                        {
                            viewModel.trackScreenView(Page.ProductStatePopin)
                            navigationController.navigate(ProductSheetRoute.REFURBISHED_STATE_DESCRIPTION.route)
                        }
                    },
                    onClickOtherOffers = remember(this@ProductSheetFragment, navigationController) {
                        {
                            // Reads viewModel.uiState.value at click time instead of the captured
                            // uiState. This lambda is not keyed on uiState, so a captured value
                            // would stay frozen at its first composition.
                            otherOffersViewModel.initialize(
                                product = viewModel.uiState.value.product,
                                marketPlacePromises = viewModel.uiState.value.marketPlacePromises
                            )
                            otherOffersViewModel.trackScreenView()
                            navigationController.navigate(ProductSheetRoute.PRODUCT_OTHER_OFFERS.route)
                        }
                    },
                    onClickPrivateCopy = remember(this@ProductSheetFragment) {
                        { viewModel.loadPrivateCopyPage() }
                    },
                    onClickIsenseeClubPlusBtn = remember(this@ProductSheetFragment, navigationController) {
                        {
                            clubPlusViewModel.trackScreenView()
                            navigationController.navigate(ProductSheetRoute.CLUB_PLUS.route)
                        }
                    },
                    onClickToProductStickers = remember(this@ProductSheetFragment, navigationController) {
                        {
                            viewModel.trackScreenView(Page.StickersPopin)
                            viewModel.trackCSQScreen("Page produit - stickers - voir les x offres")
                            navigationController.navigate(ProductSheetRoute.PRODUCT_STICKERS.route)
                        }
                    },
                    onClickToRecommendedProduct = remember(this@ProductSheetFragment) {
                        { product, emktSlot ->
                            viewModel.trackProductRecoClick(product = product, emktSlot = emktSlot)
                            viewModel.openProduct(product.id)
                        }
                    },
                    onClickClubPlusOpinion = remember(navigationController) {
                        {
                            navigationController.navigate(ProductSheetRoute.CLUB_PLUS.route)
                        }
                    },
                    onClickBoxContentPopin = remember(uiState, this@ProductSheetFragment, navigationController) {
                        {
                            // Same precondition: the cast throws unless product is a non-null
                            // ElsaviaProduct.
                            boxContentViewModel.initialize(product = uiState.product as ElsaviaProduct)
                            navigationController.navigate(ProductSheetRoute.PRODUCT_BOX_CONTENT.route)
                        }
                    },
                    onRefreshBundle = remember(this@ProductSheetFragment) {
                        { bundle ->
                            viewModel.navigateToBundleHome(bundle)
                        }
                    }
                )
            }

            composable(ProductSheetRoute.BUNDLE_HOME.route) {
                BundleHomeScreen(uiState = uiState, navigationController = navigationController)
            }

            // Popin destinations slide up on enter and down on exit. Sub-pages (review,
            // characteristics, presentation, bundles, services) slide in from the start edge and
            // out to the end.
            composable(
                route = ProductSheetRoute.PRODUCT_GALLERY.route,
                enterTransition = { slideIntoAnimation(AnimatedContentTransitionScope.SlideDirection.Up) },
                exitTransition = { slideOutOfAnimation(AnimatedContentTransitionScope.SlideDirection.Down, 150) }
            ) {
                // Hidden on every recomposition of this destination. The home destination turns it
                // back on when it is recomposed.
                viewModel.changeNavBarVisibility(false)
                GalleryScreen(
                    mediaList = emptyList(),
                    currentPosition = 0,
                    isProductReviews = false,
                    viewModel = galleryViewModel,
                    onBackClicked = remember(navigationController) {
                        { navigationController.navigateUp() }
                    }
                )
            }

            composable(
                route = ProductSheetRoute.PRODUCT_REVIEWS.route,
                enterTransition = { slideIntoAnimation(AnimatedContentTransitionScope.SlideDirection.Up) },
                exitTransition = { slideOutOfAnimation(AnimatedContentTransitionScope.SlideDirection.Down, 150) }
            ) {
                viewModel.changeNavBarVisibility(false)
                ProductReviewsScreen(
                    product = reviewsViewModel.uiState.value.product,
                    viewModel = reviewsViewModel,
                    onBackClicked = remember(this@ProductSheetFragment, navigationController) { {
                        // Restores the nav bar before popping, so it is already visible before the
                        // home destination recomposes.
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
                viewModel.changeNavBarVisibility(false)
                ProductReviewScreen(
                    review = reviewViewModel.uiState.value.review,
                    productPimId = reviewViewModel.uiState.value.productPimId,
                    viewModel = reviewViewModel,
                    onBackClicked = remember(navigationController) {
                        { navigationController.navigateUp() }
                    }
                )
            }

            composable(
                route = ProductSheetRoute.PRODUCT_CHARACTERISTICS.route,
                enterTransition = { slideIntoAnimation(AnimatedContentTransitionScope.SlideDirection.Start) },
                exitTransition = { slideOutOfAnimation(AnimatedContentTransitionScope.SlideDirection.End) }
            ) {
                viewModel.changeNavBarVisibility(false)
                ProductCharacteristicsScreen(
                    viewModel = characteristicsViewModel,
                    onBackClicked = remember(navigationController) {
                        { navigationController.navigateUp() }
                    }
                )
            }

            composable(
                route = ProductSheetRoute.PRODUCT_PRESENTATION.route,
                enterTransition = { slideIntoAnimation(AnimatedContentTransitionScope.SlideDirection.Start) },
                exitTransition = { slideOutOfAnimation(AnimatedContentTransitionScope.SlideDirection.End) }
            ) {
                viewModel.changeNavBarVisibility(false)
                ProductPresentationScreen(
                    viewModel = presentationViewModel,
                    onBackClicked = remember(navigationController) {
                        { navigationController.navigateUp() }
                    }
                )
            }

            composable(
                route = ProductSheetRoute.PRODUCT_ADDITIONAL_INFO.route,
                enterTransition = { slideIntoAnimation(AnimatedContentTransitionScope.SlideDirection.Up) },
                exitTransition = { slideOutOfAnimation(AnimatedContentTransitionScope.SlideDirection.Down, 150) }
            ) {
                viewModel.changeNavBarVisibility(false)
                AdditionalInfoScreen(
                    title = additionalInfoViewModel.uiState.value.title,
                    label = additionalInfoViewModel.uiState.value.label,
                    description = additionalInfoViewModel.uiState.value.description,
                    isMarkDown = additionalInfoViewModel.uiState.value.isMarkDown,
                    onBackClicked = remember(navigationController) {
                        { navigationController.navigateUp() }
                    }
                )
            }

            composable(
                route = ProductSheetRoute.PRODUCT_BUNDLES.route,
                enterTransition = { slideIntoAnimation(AnimatedContentTransitionScope.SlideDirection.Start) },
                exitTransition = { slideOutOfAnimation(AnimatedContentTransitionScope.SlideDirection.End) }
            ) {
                // Unlike most destinations, this one leaves nav bar visibility as it was.
                BundleListScreen(
                    viewModel = bundleListViewModel,
                    onBackClicked = remember(navigationController) {
                        { navigationController.navigateUp() }
                    }
                )
            }

            composable(
                route = ProductSheetRoute.REFURBISHED_STATE_DESCRIPTION.route,
                enterTransition = { slideIntoAnimation(AnimatedContentTransitionScope.SlideDirection.Up) },
                exitTransition = { slideOutOfAnimation(AnimatedContentTransitionScope.SlideDirection.Down, 150) }
            ) {
                viewModel.changeNavBarVisibility(false)
                // Called from the composition body, so this screen is tracked again on every
                // recomposition of the destination.
                viewModel.trackCSQScreen("Page produit - Information sur l'état du produit")
                RefurbishedStateDescriptionScreen(
                    onClickClose = remember(navigationController) {
                        { navigationController.navigateUp() }
                    }
                )
            }

            composable(
                route = ProductSheetRoute.PRODUCT_OTHER_OFFERS.route,
                enterTransition = { slideIntoAnimation(AnimatedContentTransitionScope.SlideDirection.Up) },
                exitTransition = { slideOutOfAnimation(AnimatedContentTransitionScope.SlideDirection.Down) }
            ) {
                viewModel.changeNavBarVisibility(false)
                OtherOffersScreen(
                    viewModel = otherOffersViewModel,
                    onClickUpButton = remember(navigationController) {
                        { navigationController.navigateUp() }
                    },
                    onRefurbishedProductStateClick = remember(this@ProductSheetFragment, navigationController) {
                        {
                            viewModel.trackScreenView(Page.ProductStatePopin)
                            viewModel.trackCSQScreen("Page produit - Autres offres disponibles - en savoir plus sur le reconditionné")
                            navigationController.navigate(ProductSheetRoute.REFURBISHED_STATE_DESCRIPTION.route)
                        }
                    },
                    onClickAdditionalInfo = remember(this@ProductSheetFragment, navigationController) {
                        { title, infoContent ->
                            additionalInfoViewModel.initialize(
                                subtitle = title, infoContent = infoContent
                            )
                            // Here the title goes into subtitle, not title, unlike the additional
                            // info opened from the home screen.
                            navigationController.navigate(ProductSheetRoute.PRODUCT_ADDITIONAL_INFO.route)
                        }
                    },
                    onClickToPostalOrCollect = remember(this@ProductSheetFragment, navigationController) {
                        { isStorePickUpAvailable ->
                            if (isStorePickUpAvailable) {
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

                viewModel.changeNavBarVisibility(false)

                // Resolved here because the callbacks below are not composable. It is also a
                // remember key, so a new string after a configuration change rebuilds the
                // callback.
                val conditionsTitle = stringResource(id = com.elsavia.core.R.string.popin_insurance_mobile_conditions_title)

                InsuranceScreen(
                    viewModel = insuranceViewModel,
                    onBackButton = remember(this@ProductSheetFragment, navigationController) {
                        { accepted ->
                            if (accepted) {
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
                    onClickAcceptEligibility = remember(this@ProductSheetFragment, navigationController) {
                        { insurance, accepted ->
                            if (!accepted) {
                                viewModel.trackNavigation(
                                    typePage = "infinity_mobile",
                                    nomAction = "enregistrement_assurance",
                                    tags = if (insurance.isRecommended) "recommandee" else "non_recommandee",
                                    info = insurance.analyticsTrackingId
                                )
                            }
                            onInsurancePopinDismissed(insurance, accepted, navigationController)
                        }
                    },
                    onClickConditions = remember(this@ProductSheetFragment, conditionsTitle, navigationController) {
                        { infoContent ->
                            additionalInfoViewModel.initialize(
                                subtitle = conditionsTitle, infoContent = infoContent, isMarkDown = true
                            )
                            navigationController.navigate(ProductSheetRoute.PRODUCT_ADDITIONAL_INFO.route)
                        }
                    },
                    onClickConsultConditions = remember(this@ProductSheetFragment) {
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

                viewModel.changeNavBarVisibility(false)

                InstallationServiceScreen(
                    viewModel = installationServiceViewModel,
                    onDismissRequest = remember(this@ProductSheetFragment, navigationController) {
                        {
                            onInstallationPopinDismissed(navigationController)
                        }
                    },
                    onChoice = remember(this@ProductSheetFragment, navigationController) {
                        { choice ->
                            choice?.let { viewModel.addSelectedService(it) }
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
                // Keyed on Unit, so options load once each time this destination enters
                // composition, from the uiState of that moment. Later state changes do not reload
                // them.
                LaunchedEffect(Unit) {
                    loadDeliveryOptions(uiState)
                }

                DeliveryScreen(
                    viewModel = deliveryViewModel,
                    deliverySearchViewModel = deliverySearchViewModel,
                    clubPlusOpinionBtnClick = remember(this@ProductSheetFragment, navigationController) {
                        {
                            clubPlusViewModel.trackScreenView()
                            navigationController.navigate(ProductSheetRoute.CLUB_PLUS.route)
                        }
                    },
                    onClickClose = remember(this@ProductSheetFragment, navigationController) {
                        {
                            // Restores the nav bar before leaving the delivery popin, as the other
                            // close handlers do.
                            viewModel.changeNavBarVisibility(true)
                            navigationController.navigateUp()
                        }
                    },
                    mEPromisePopinShownForTrack = remember(this@ProductSheetFragment) {
                        {
                            viewModel.trackScreenView(Page.DeliveryPopIn, isWebRedirection = true)
                        }
                    }
                )
            }

            composable(
                route = ProductSheetRoute.PRODUCT_PICK_UP_STORE.route,
                enterTransition = { slideIntoAnimation(AnimatedContentTransitionScope.SlideDirection.Up) },
                exitTransition = { slideOutOfAnimation(AnimatedContentTransitionScope.SlideDirection.Down, 150) }
            ) {

                // Loaded once per entry into this destination, from the uiState captured at that
                // moment.
                LaunchedEffect(Unit) {
                    loadPickUpOptions(uiState)
                }

                PickUpScreen(
                    viewModel = pickupViewModel,
                    searchViewModel = deliverySearchViewModel,
                    onClickStoreSelection = remember(this@ProductSheetFragment, navigationController, uiState) {
                        { promiseInfo, selectedStore, startDate ->
                            viewModel.changeNavBarVisibility(true)
                            navigationController.navigateUp()
                            uiState.product?.let {
                                viewModel.addToCartWithPromise(
                                    product = it,
                                    address = selectedStore,
                                    ee360Quantity = 1,
                                    startDateTime = startDate,
                                    promiseInfo = promiseInfo
                                )
                            }
                        }
                    },
                    onClickClose = remember(this@ProductSheetFragment, navigationController) {
                        {
                            viewModel.changeNavBarVisibility(true)
                            navigationController.navigateUp()
                        }
                    },
                    mEPromisePopinShownForTrack = remember(this@ProductSheetFragment) {
                        {
                            viewModel.trackScreenView(Page.StorePickUpPopIn, isWebRedirection = true)
                        }
                    }
                )
            }

            composable(
                route = ProductSheetRoute.PRODUCT_EMAIL.route,
                enterTransition = { slideIntoAnimation(AnimatedContentTransitionScope.SlideDirection.Up) },
                exitTransition = { slideOutOfAnimation(AnimatedContentTransitionScope.SlideDirection.Down, 150) }
            ) {
                // The email popin hides the nav bar while shown, and its close handler turns it
                // back on.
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
                viewModel.changeNavBarVisibility(false)
                ClubPlusScreen(
                    viewModel = clubPlusViewModel,
                    onClickClose = remember(this@ProductSheetFragment, navigationController) {
                        {
                            viewModel.changeNavBarVisibility(true)
                            navigationController.navigateUp()
                        }
                    },
                    isRediscoverProduct = uiState.rediscover
                )
            }

            composable(
                route = ProductSheetRoute.APPLE_CARE_PLUS.route,
                enterTransition = { slideIntoAnimation(AnimatedContentTransitionScope.SlideDirection.Up) },
                exitTransition = { slideOutOfAnimation(AnimatedContentTransitionScope.SlideDirection.Down, 150) }
            ) {

                viewModel.changeNavBarVisibility(false)

                AppleCarePlusScreen(
                    viewModel = appleCarePlusViewModel,
                    onBackClicked = remember(this@ProductSheetFragment, navigationController) {
                        { accepted ->
                            if (accepted) {
                                // An accepted back press passes no plan with accepted set before
                                // popping. A plain back press only pops.
                                viewModel.updateSelectedAppleCarePlus(appleCarePlus = null, accepted = true)
                            }
                            navigationController.navigateUp()
                        }
                    },
                    onProductSelected = remember(this@ProductSheetFragment, navigationController) {
                        { choice, accepted ->
                            if (!accepted) {
                                // Only a choice not already accepted is tracked. MONTHLY and
                                // YEARLY get their own codes, and every other payment mode gets
                                // the two-year code.
                                val serviceCode = when (choice.paymentMode) {
                                    AppleCarePlusServicePaymentMode.MONTHLY -> "protection_mensuelle"
                                    AppleCarePlusServicePaymentMode.YEARLY -> "protection_annuelle"
                                    else -> "protection_2_ans"
                                }
                                viewModel.trackNavigation(
                                    typePage = "garantie_applecare",
                                    nomAction = "enregistrement_garantie",
                                    info = serviceCode
                                )
                            }
                            // The choice is stored whether or not it was tracked, then the popin
                            // closes.
                            viewModel.updateSelectedAppleCarePlus(choice, accepted)
                            navigationController.navigateUp()
                        }
                    },
                    onClickConsultConditions = remember(this@ProductSheetFragment) {
                        {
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
                // The stickers page works on the main view model and the home product rather than
                // a view model of its own.
                ProductStickersScreen(
                    product = uiState.product,
                    viewModel = viewModel,
                    onBackClicked = remember(navigationController) {
                        { navigationController.navigateUp() }
                    }
                )
            }

            composable(
                route = ProductSheetRoute.PRODUCT_SERVICES.route,
                enterTransition = { slideIntoAnimation(AnimatedContentTransitionScope.SlideDirection.Start) },
                exitTransition = { slideOutOfAnimation(AnimatedContentTransitionScope.SlideDirection.End) }
            ) {
                viewModel.changeNavBarVisibility(false)
                ProductServicesScreen(
                    viewModel = serviceViewModel,
                    onBackClicked = remember(navigationController) {
                        { navigationController.navigateUp() }
                    },
                    onClickServiceInfo = remember(this@ProductSheetFragment, navigationController) {
                        {
                            viewModel.trackCSQScreen("Page produit - Rubrique \"Garantie & assistance\" - Plus d'infos")
                            additionalInfoViewModel.initialize(
                                subtitle = it.shortDescription,
                                infoContent = it.longDescription
                            )
                            navigationController.navigate(ProductSheetRoute.PRODUCT_ADDITIONAL_INFO.route)
                        }
                    },
                    selectedServicesByOfferId = uiState.selectedServicesByOfferId,
                    onServiceSelected = remember(this@ProductSheetFragment) {
                        { offerId, selectedService, groupCode ->
                            viewModel.updateSelectedServices(
                                offerId = offerId,
                                serviceGroupCode = groupCode,
                                selectedService = selectedService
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
                viewModel.changeNavBarVisibility(false)
                BoxContentScreen(
                    viewModel = boxContentViewModel,
                    onBackClicked = remember(navigationController) {
                        { navigationController.navigateUp() }
                    }
                )
            }
        }
    }

    companion object
}
