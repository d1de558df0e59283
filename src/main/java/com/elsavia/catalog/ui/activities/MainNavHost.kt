/*
 * Registers every main destination on one NavHostController and turns each back stack entry's
 * arguments into the parameters of its screen. Most destinations are route classes, whose fields
 * are read back with toRoute where the screen needs them. Two use string routes whose nullable
 * string arguments are listed by name, and three need a typeMap for an enum or a class-typed
 * field. Screens get navigation as callbacks: onBack for leaving, and lambdas that push a new
 * destination onto the same controller for moving forward within the tab. Entries with no bar
 * settings here, such as the sheets, leave the bars as the previous entry set them.
 */
package com.elsavia.catalog.ui.activities

import android.net.Uri
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.toRoute
import com.elsavia.core.nav.ProductSheetMode
import com.elsavia.data.db.beans.AppLockMessage
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.models.loyalty.InsuranceAppleCareContracts
import com.elsavia.data.models.media.MediaItemSimple
import com.elsavia.data.models.rest.catalog.product.review.ProductReview
import com.elsavia.data.models.rest.store.socle.StoreAdditionalInfo
import com.elsavia.data.models.rest.store.socle.StoreLocalEvent
import com.elsavia.data.models.search.SearchChoices
import com.elsavia.data.models.user.LoginWorkflow
import com.elsavia.data.models.wishlist.ProductItemList
import com.elsavia.data.repo.chatbotRepo.ChatbotAssistantMetadata
import com.elsavia.data.repo.chatbotRepo.ChatbotAssistantType
import com.elsavia.data.repo.chatbotRepo.ChatbotCurrentPageType
import com.elsavia.data.tracking.AuthOrigin
import com.elsavia.navigation.LocalBottomBarConfig
import com.elsavia.navigation.LocalTopBarConfig
import com.elsavia.navigation.MainDestination
import com.elsavia.navigation.decodeArg
import com.elsavia.navigation.decodeArgOrNull
import com.elsavia.navigation.dto.PaymentMethodNavArg
import com.elsavia.navigation.stringNavArg
import com.google.gson.Gson
import elsavia.network.models.account.BLGInsuranceContract
import elsavia.network.models.purchase.BLGFilterPurchaseStatus
import kotlinx.serialization.json.Json
import org.threeten.bp.LocalDate
import kotlin.reflect.typeOf
import com.elsavia.feature.durablife.presentation.AllDevicesScreen
import com.elsavia.feature.durablife.presentation.DashboardScreen
import com.elsavia.feature.durablife.presentation.DeviceDetailScreen
import com.elsavia.feature.durablife.presentation.FollowUpScreen
import com.elsavia.feature.durablife.presentation.WelcomeScreen
import com.elsavia.ui.account.about.AboutScreen
import com.elsavia.ui.account.about.build.BuildScreen
import com.elsavia.ui.account.applecareplus.AppleCarePlusActiveScreen
import com.elsavia.ui.account.applecareplus.AppleCarePlusInactiveScreen
import com.elsavia.ui.account.buyagain.BuyAgainScreen
import com.elsavia.ui.account.consents.ConsentsScreen
import com.elsavia.ui.account.contact.ContactUsLegalScreen
import com.elsavia.ui.account.contact.ContactUsMainScreen
import com.elsavia.ui.account.delete.DeleteAccountScreen
import com.elsavia.ui.account.deliveryform.DeliveryFormScreen
import com.elsavia.ui.account.details.address.ProfileAddressBilling
import com.elsavia.ui.account.details.address.ProfileAddressDelivery
import com.elsavia.ui.account.details.address.ProfileAddressMainScreen
import com.elsavia.ui.account.details.identifier.ProfileIdentifierEmail
import com.elsavia.ui.account.details.identifier.ProfileIdentifierMainScreen
import com.elsavia.ui.account.details.identifier.ProfileIdentifierPassword
import com.elsavia.ui.account.details.identifier.ProfileIdentifierPhone
import com.elsavia.ui.account.details.profiledetails.ProfileDetailsScreen
import com.elsavia.ui.account.login.authorization.AuthorizationScreen
import com.elsavia.ui.account.login.form.CreateAccountScreen
import com.elsavia.ui.account.login.identifier.IdentifierScreen
import com.elsavia.ui.account.login.password.PasswordScreen
import com.elsavia.ui.account.login.password.change.PasswordChangeScreen
import com.elsavia.ui.account.login.password.forgot.PasswordForgottenScreen
import com.elsavia.ui.account.login.password.reset.PasswordResetScreen
import com.elsavia.ui.account.login.validation.code.CodeValidationScreen
import com.elsavia.ui.account.login.validation.email.EmailValidationScreen
import com.elsavia.ui.account.loyalty.delete.DeletePaymentMethodScreen
import com.elsavia.ui.account.loyalty.infinity.InfinityClosedContractsScreen
import com.elsavia.ui.account.loyalty.infinity.InfinityOpenContractsScreen
import com.elsavia.ui.account.loyalty.main.LoyaltyMainScreen
import com.elsavia.ui.account.main.AccountScreen
import com.elsavia.ui.account.marketplace.rating.MkpRatingScreen
import com.elsavia.ui.account.notifications.NotificationsScreen
import com.elsavia.ui.account.paymentCards.PaymentCardsScreen
import com.elsavia.ui.account.privacy.PrivacyOptOutScreen
import com.elsavia.ui.account.purchases.PurchaseCancelOrReturnReasonsScreen
import com.elsavia.ui.account.purchases.details.PurchaseDetailsScreen
import com.elsavia.ui.account.purchases.list.PurchasesListScreen
import com.elsavia.ui.account.purchases.lvb.PurchaseUpdateLvbScreen
import com.elsavia.ui.account.purchases.pickup.PickupBarcodeScreen
import com.elsavia.ui.account.seller.FavoriteSellerScreen
import com.elsavia.ui.account.settings.SettingsScreen
import com.elsavia.ui.account.wallet.LoyaltyBarcodeScreen
import com.elsavia.ui.account.wishlist.add.AddToWishlistBottomSheet
import com.elsavia.ui.account.wishlist.detail.WishlistScreen
import com.elsavia.ui.account.wishlist.list.WishlistsScreen
import com.elsavia.ui.account.wishlist.share.ShareProductBottomSheet
import com.elsavia.ui.article.productsheet.additionalinfo.AdditionalInfoScreen
import com.elsavia.ui.article.productsheet.gallery.GalleryScreen
import com.elsavia.ui.article.productsheet.review.consult.ProductReviewScreen
import com.elsavia.ui.article.productsheet.review.consult.ProductReviewsScreen
import com.elsavia.ui.article.productsheet.review.publish.PublishReviewScreen
import com.elsavia.ui.article.scanner.ScannerScreen
import com.elsavia.ui.article.scanner.history.ScannerHistoryScreen
import com.elsavia.ui.chatbot.ChatbotScreen
import com.elsavia.ui.search.ProductSearchScreen
import com.elsavia.ui.search.catalog.UniverseScreen
import com.elsavia.ui.search.search.SearchScreen
import com.elsavia.ui.store.details.StoreDetailsScreen
import com.elsavia.ui.store.event.StoreEventScreen
import com.elsavia.ui.store.hours.StoreHoursScreen
import com.elsavia.ui.store.infos.StoreInfosScreen

/**
 * Navigation host of one tab: every main destination can be shown in it, starting at
 * [startDestination]. Each entry sets the top and bottom bar visibility before drawing its screen,
 * as the entries of [ComposableSingletonsMainNavHost] do. Arguments that travel as JSON strings
 * are decoded here with Gson. Back goes through the activity's back dispatcher, so the innermost
 * host that can pop handles it.
 */
@Composable
fun MainNavHost(
    modifier: Modifier = Modifier,
    controller: NavHostController,
    startDestination: MainDestination,
) {
    // The owner comes from the composition and can be null, in which case onBack below silently
    // does nothing rather than popping this controller.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // One lambda handed to the screens below as their back or dismiss action; it is rebuilt on
    // each recomposition of this function, since it is not remembered.
    val onBack: () -> Unit = { backDispatcher?.onBackPressed() }

    // The graph is built from the lambda below; since startDestination is a route object, its
    // field values serve as the arguments of the first entry.
    NavHost(
        navController = controller,
        startDestination = startDestination,
        modifier = modifier,
    ) {
        // <editor-fold desc="tabs">
        composable<MainDestination.Splash>(content = ComposableSingletonsMainNavHost.splashScreenEntry)
        // Entries given as content come ready-made from ComposableSingletonsMainNavHost, so their
        // bar settings and argument reading live there, not here.
        composable<MainDestination.Home>(content = ComposableSingletonsMainNavHost.homePageEntry)
        composable<MainDestination.Catalog>(content = ComposableSingletonsMainNavHost.catalogEntry)
        composable<MainDestination.Cart>(content = ComposableSingletonsMainNavHost.cartEntry)
        composable<MainDestination.EmptyCart>(content = ComposableSingletonsMainNavHost.emptyUnloggedCartEntry)
        // Missing route values fall back here: an absent assistantType opens IA_CONV and an absent
        // currentPageType counts as HOME_PAGE. The metadata arrives as an encoded string and is
        // decoded again on each composition of the entry.
        composable<MainDestination.Chatbot> { backStackEntry ->
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            // toRoute rebuilds the destination object from this entry's saved arguments, so the
            // field names of MainDestination.Chatbot are the argument keys.
            val args: MainDestination.Chatbot = backStackEntry.toRoute()
            ChatbotScreen(
                assistantMetadata = args.metadata.decodeArgOrNull<ChatbotAssistantMetadata>(),
                pimIds = args.pimIds,
                assistantType = args.assistantType ?: ChatbotAssistantType.IA_CONV,
                currentPageType = args.currentPageType ?: ChatbotCurrentPageType.HOME_PAGE,
                buyingDate = args.saveBuyingDate,
                onBack = onBack,
            )
        }
        // Welcome hides the top bar, unlike the other Durablife entries below, which all show both
        // bars.
        composable<MainDestination.Durablife.Welcome> {
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            // Both callbacks push onto this controller, so back from the device detail or from the
            // dashboard returns to Welcome.
            WelcomeScreen(
                onDeviceClick = { reference, saleId, saleLineItemId ->
                    controller.navigate(MainDestination.Durablife.DeviceDetail(reference, saleId, saleLineItemId))
                },
                onGoToDashboardClick = { controller.navigate(MainDestination.Durablife.Dashboard) },
            )
        }
        composable<MainDestination.Durablife.Dashboard> {
            LocalTopBarConfig.current.visible.value = true
            LocalBottomBarConfig.current.visible.value = true
            // Each callback turns a click into a new Durablife destination on this controller: a
            // year opens the device list for it, and a folder id opens its follow-up.
            DashboardScreen(
                onBackClick = onBack,
                onDeviceClick = { productReference, saleId, supportCaseId ->
                    controller.navigate(MainDestination.Durablife.DeviceDetail(productReference, saleId, supportCaseId))
                },
                onShowAllDevicesClick = { year -> controller.navigate(MainDestination.Durablife.Devices(year)) },
                onSupportCaseClick = { folderId -> controller.navigate(MainDestination.Durablife.FollowUp(folderId)) },
            )
        }
        composable<MainDestination.Durablife.Devices> { backStackEntry ->
            LocalTopBarConfig.current.visible.value = true
            LocalBottomBarConfig.current.visible.value = true
            // The year from the route is the only data this entry hands to the list.
            val args: MainDestination.Durablife.Devices = backStackEntry.toRoute()
            // onRedirect navigates to whatever destination the screen hands back, so this list can
            // lead outside the Durablife group.
            AllDevicesScreen(
                year = args.year,
                onBackClick = onBack,
                onRedirect = { controller.navigate(it) },
            )
        }
        composable<MainDestination.Durablife.DeviceDetail> { backStackEntry ->
            LocalTopBarConfig.current.visible.value = true
            LocalBottomBarConfig.current.visible.value = true
            val args: MainDestination.Durablife.DeviceDetail = backStackEntry.toRoute()
            // A support case click opens its follow-up on top of the detail, so back returns to
            // the same device.
            DeviceDetailScreen(
                productReference = args.productReference,
                saleId = args.saleId,
                supportCaseId = args.supportCaseId,
                onBackClick = onBack,
                onSupportCaseClick = { controller.navigate(MainDestination.Durablife.FollowUp(it)) },
            )
        }
        composable<MainDestination.Durablife.FollowUp> { backStackEntry ->
            LocalTopBarConfig.current.visible.value = true
            LocalBottomBarConfig.current.visible.value = true
            val args: MainDestination.Durablife.FollowUp = backStackEntry.toRoute()
            // A null callRequestId is passed on as an empty supportCaseId rather than as null,
            // since the screen takes a non-null string.
            FollowUpScreen(
                supportCaseId = args.callRequestId.orEmpty(),
                onBackClick = onBack,
            )
        }
        // </editor-fold>

        // <editor-fold desc="search">
        composable<MainDestination.Universe> { backStackEntry ->
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            val args: MainDestination.Universe = backStackEntry.toRoute()
            UniverseScreen(universeCode = args.universeCode, onBackClick = onBack)
        }
        // Search takes no arguments and, like Universe above, hides only the top bar.
        composable<MainDestination.Search> {
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            SearchScreen(onBack = onBack)
        }
        composable<MainDestination.ProductSearch> { backStackEntry ->
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            val args: MainDestination.ProductSearch = backStackEntry.toRoute()
            // Gson turns the text "null" into null, so a missing argument and choices written as
            // "null" both reach the screen as null. A new Gson instance is built on each
            // composition.
            ProductSearchScreen(
                searchType = args.searchType,
                searchQuery = args.searchQuery,
                searchSuggestionType = args.searchSuggestionType,
                // The displayer writes choices with Gson, which gives "null" when there are none.
                searchChoices = args.searchChoices?.let { Gson().fromJson(it, SearchChoices::class.java) },
                onBack = onBack,
            )
        }
        composable<MainDestination.Filters>(content = ComposableSingletonsMainNavHost.filtersEntry)
        // This destination uses a string route, so each of its arguments is declared here by name,
        // with the nullability that a route class field would otherwise provide.
        composable(
            route = MainDestination.Comparator.route,
            arguments = listOf(
                stringNavArg("products_comparison", isNullable = true),
                stringNavArg("list_name_comparison", isNullable = true),
            ),
            content = ComposableSingletonsMainNavHost.comparatorDetailEntry,
        )
        // </editor-fold>

        // <editor-fold desc="product">
        composable<MainDestination.ProductSheet>(
            typeMap = mapOf(typeOf<ProductSheetMode>() to NavType.EnumType(ProductSheetMode::class.java)),
            content = ComposableSingletonsMainNavHost.productSheetEntry,
        )
        composable<MainDestination.BundleList>(content = ComposableSingletonsMainNavHost.bundleListEntry)
        composable<MainDestination.Gallery> { backStackEntry ->
            LocalTopBarConfig.current.visible.value = false
            // Both bars are hidden so the gallery takes the whole screen, as the scanner below
            // does too.
            LocalBottomBarConfig.current.visible.value = false
            val args: MainDestination.Gallery = backStackEntry.toRoute()
            // The media list travels as a JSON array; the type token keeps the element type that
            // erasure would lose, so Gson builds MediaItemSimple objects instead of maps.
            // Malformed text makes Gson throw here, during composition.
            val medias: List<MediaItemSimple> = Gson().fromJson(args.medias, MediaItemSimpleListTypeToken().type)
            // A missing index opens the first media, index 0, and every item is converted with
            // toMediaItem before it reaches the screen.
            GalleryScreen(
                medias = medias.map { it.toMediaItem() },
                index = args.index ?: 0,
                shouldInitViewModel = true,
                onBack = onBack,
            )
        }
        composable<MainDestination.AdditionalInfo> { backStackEntry ->
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            val args: MainDestination.AdditionalInfo = backStackEntry.toRoute()
            // isMarkDown is always false from this route, so this entry never asks for markdown
            // rendering of the description.
            AdditionalInfoScreen(
                title = args.title,
                label = args.label,
                description = args.description,
                isMarkDown = false,
                onBack = onBack,
            )
        }
        // The scanner hides both bars, while its history below keeps the bottom bar.
        composable<MainDestination.Scanner> {
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = false
            ScannerScreen(onBack = onBack)
        }
        composable<MainDestination.ScannerHistory> {
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            ScannerHistoryScreen(onBack = onBack)
        }
        // ProductReviews and ProductReview below hide only the top bar and get their objects as
        // encoded strings.
        composable<MainDestination.ProductReviews> { backStackEntry ->
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            val args: MainDestination.ProductReviews = backStackEntry.toRoute()
            // The product is decoded with decodeArgOrNull, so the screen takes a nullable product.
            ProductReviewsScreen(product = args.product.decodeArgOrNull<ProductBase>(), onBack = onBack)
        }
        composable<MainDestination.ProductReview> { backStackEntry ->
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            val args: MainDestination.ProductReview = backStackEntry.toRoute()
            // The review is decoded the same way and may be null, while pimId is passed as it is.
            ProductReviewScreen(review = args.review.decodeArgOrNull<ProductReview>(), pimId = args.pimId, onBack = onBack)
        }
        composable<MainDestination.PublishReview> { backStackEntry ->
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            val args: MainDestination.PublishReview = backStackEntry.toRoute()
            // deliveryDate is carried as a count of days since the epoch: ofEpochDay turns 0 into
            // the epoch day itself and 1 into the day after, and a missing count gives no date.
            PublishReviewScreen(
                productId = args.productId,
                purchaseId = args.purchaseId,
                productName = args.productName,
                productBrand = args.brand,
                productImage = args.thumbnailUrl,
                deliveryDate = args.deliveryDate?.let { LocalDate.ofEpochDay(it) },
                isReviewable = args.isReviewable,
                isFromPurchase = args.isFromPurchase,
                onBack = onBack,
            )
        }
        // The sheet sets no bar visibility, so the bars stay as the entry beneath left them; both
        // dismissing and adding to a wishlist pop it through onBack.
        composable<MainDestination.ShareProductEvent> { backStackEntry ->
            val args: MainDestination.ShareProductEvent = backStackEntry.toRoute()
            ShareProductBottomSheet(
                pageCat1 = args.productCatalog1,
                productId = args.productId,
                productThumbnail = args.productThumbnail,
                isInWishlist = args.isProductAddedInWishlist,
                onDismiss = onBack,
                onAddToWishlist = onBack,
            )
        }
        // ProductItemList is a class-typed route field, so it needs this NavType mapping, here
        // backed by the default kotlinx Json instance; without a mapping, the route could not be
        // built from the class.
        composable<MainDestination.AddProductToWishlist>(
            typeMap = mapOf(typeOf<ProductItemList>() to ProductItemListNavType(false, Json)),
        ) { backStackEntry ->
            val args: MainDestination.AddProductToWishlist = backStackEntry.toRoute()
            // The sheet gets the item plus the query id and index name that came with it, and
            // closes through onBack like the share sheet above.
            AddToWishlistBottomSheet(
                productItemList = args.productListItem,
                algoliaQueryId = args.productQueryId,
                algoliaIndexName = args.indexName,
                onDismiss = onBack,
            )
        }
        composable<MainDestination.WebView>(content = ComposableSingletonsMainNavHost.webViewEntry)
        // </editor-fold>

        // <editor-fold desc="account">
        composable<MainDestination.Account> { backStackEntry ->
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            val args: MainDestination.Account = backStackEntry.toRoute()
            AccountScreen(redirectStores = args.redirectStores, onBack = onBack)
        }
        composable<MainDestination.AccountDetails> { backStackEntry ->
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            val args: MainDestination.AccountDetails = backStackEntry.toRoute()
            ProfileDetailsScreen(fromAddress = args.fromAddress, onBack = onBack)
        }
        // The entries from here down to PrivacyOptOut carry no arguments, so they skip toRoute and
        // only set the bars before drawing their screen.
        composable<MainDestination.AccountDetailsIdentifier> {
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            ProfileIdentifierMainScreen(onBack = onBack)
        }
        composable<MainDestination.AccountDetailsIdentifierEmail> {
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            ProfileIdentifierEmail(onBack = onBack)
        }
        composable<MainDestination.AccountDetailsIdentifierPhone> {
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            ProfileIdentifierPhone(onBack = onBack)
        }
        composable<MainDestination.AccountDetailsIdentifierPassword> {
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            ProfileIdentifierPassword(onBack = onBack)
        }
        composable<MainDestination.AccountAddresses> {
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            ProfileAddressMainScreen(onBack = onBack)
        }
        composable<MainDestination.AccountAddressDelivery> {
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            ProfileAddressDelivery(onBack = onBack)
        }
        composable<MainDestination.AccountAddressBilling> {
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            ProfileAddressBilling(onBack = onBack)
        }
        composable<MainDestination.AccountDelete> {
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            DeleteAccountScreen(onBack = onBack)
        }
        composable<MainDestination.Notifications> {
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            NotificationsScreen(onBack = onBack)
        }
        composable<MainDestination.About> {
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            AboutScreen(onBack = onBack)
        }
        composable<MainDestination.Settings> {
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            SettingsScreen(onBack = onBack)
        }
        composable<MainDestination.Build> {
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            BuildScreen(onBack = onBack)
        }
        composable<MainDestination.PaymentMethods> {
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            // This screen names its back parameter onBackClick, yet it receives the same shared
            // onBack.
            PaymentCardsScreen(onBackClick = onBack)
        }
        composable<MainDestination.Agreement> {
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            ConsentsScreen(onBack = onBack)
        }
        composable<MainDestination.PrivacyOptOut> {
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            PrivacyOptOutScreen(onBack = onBack)
        }
        composable<MainDestination.ContactUs.Main> {
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            // Legal is pushed onto this controller, so back from it returns to the main contact
            // screen.
            ContactUsMainScreen(
                onBackClick = onBack,
                onLegalClick = { controller.navigate(MainDestination.ContactUs.Legal) },
            )
        }
        composable<MainDestination.ContactUs.Legal> {
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            ContactUsLegalScreen(onBackClick = onBack)
        }
        composable<MainDestination.Wishlists> { backStackEntry ->
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            val args: MainDestination.Wishlists = backStackEntry.toRoute()
            // redirectInspiration is handed on as it is; the wishlist entry below reads only the
            // id of the list to open.
            WishlistsScreen(redirectInspiration = args.redirectInspiration, onBack = onBack)
        }
        composable<MainDestination.Wishlist> { backStackEntry ->
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            val args: MainDestination.Wishlist = backStackEntry.toRoute()
            WishlistScreen(wishlistId = args.wishlistId, onBack = onBack)
        }
        composable<MainDestination.DeliveryForm> { backStackEntry ->
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            val args: MainDestination.DeliveryForm = backStackEntry.toRoute()
            // Order id, invoice urls and address all come from the route fields and reach the form
            // unchanged.
            DeliveryFormScreen(
                orderId = args.orderId,
                invoiceUrls = args.invoiceUrls,
                address = args.address,
                onBack = onBack,
            )
        }
        // </editor-fold>

        // <editor-fold desc="login">
        composable<MainDestination.Identifier> { backStackEntry ->
            LocalTopBarConfig.current.visible.value = false
            // Every login entry from here through Authorization hides both bars.
            LocalBottomBarConfig.current.visible.value = false
            val args: MainDestination.Identifier = backStackEntry.toRoute()
            // isCheckout picks CHECKOUT or NORMAL as the origin. The workflow is decoded to a map
            // and spread as pairs into a Bundle: a map holding "step" to "cart" becomes a Bundle
            // with "step" = "cart", and a missing workflow gives null params. bundleOf throws for
            // a value type a Bundle cannot hold.
            IdentifierScreen(
                origin = if (args.isCheckout) AuthOrigin.CHECKOUT else AuthOrigin.NORMAL,
                redirectionParams = args.workflow.decodeArgOrNull<Map<String, Any?>>()?.let { bundleOf(*it.toList().toTypedArray()) },
                redirectionPath = args.loginRedirect,
                onBack = onBack,
            )
        }
        composable<MainDestination.LoginPassword> { backStackEntry ->
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = false
            val args: MainDestination.LoginPassword = backStackEntry.toRoute()
            // Same origin choice and Bundle conversion as the identifier entry; isAccountCreation
            // switches the screen into register mode, and the route's password is passed through.
            PasswordScreen(
                identifier = args.emailOrPhone,
                password = args.password,
                origin = if (args.isCheckout) AuthOrigin.CHECKOUT else AuthOrigin.NORMAL,
                isRegisterMode = args.isAccountCreation,
                redirectionParams = args.workflow.decodeArgOrNull<Map<String, Any?>>()?.let { bundleOf(*it.toList().toTypedArray()) },
                redirectionPath = args.loginRedirect,
                onBack = onBack,
            )
        }
        composable<MainDestination.CreateAccount> { backStackEntry ->
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = false
            val args: MainDestination.CreateAccount = backStackEntry.toRoute()
            // Unlike the two entries above, the workflow is decoded as a LoginWorkflow object
            // rather than spread into a Bundle, and the redirect goes in as redirectPath.
            CreateAccountScreen(
                identifier = args.emailOrPhone,
                password = args.password,
                origin = if (args.isCheckout) AuthOrigin.CHECKOUT else AuthOrigin.NORMAL,
                workflow = args.workflow.decodeArgOrNull<LoginWorkflow>(),
                redirectPath = args.loginRedirect,
                onBack = onBack,
            )
        }
        composable<MainDestination.ForgotPassword> { backStackEntry ->
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = false
            val args: MainDestination.ForgotPassword = backStackEntry.toRoute()
            // The forgot and reset entries take isCheckout as a plain flag instead of an
            // AuthOrigin, with emailOrPhone as the starting input or user name.
            PasswordForgottenScreen(initialInput = args.emailOrPhone, fromCheckout = args.isCheckout, onBack = onBack)
        }
        composable<MainDestination.ResetPassword> { backStackEntry ->
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = false
            val args: MainDestination.ResetPassword = backStackEntry.toRoute()
            PasswordResetScreen(userName = args.emailOrPhone, fromCheckout = args.isCheckout, onBack = onBack)
        }
        composable<MainDestination.ChangePassword> { backStackEntry ->
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = false
            val args: MainDestination.ChangePassword = backStackEntry.toRoute()
            // Changing the password only needs the login identifier, passed as userName.
            PasswordChangeScreen(userName = args.loginIdentifier, onBack = onBack)
        }
        composable<MainDestination.ValidationEmail> { backStackEntry ->
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = false
            val args: MainDestination.ValidationEmail = backStackEntry.toRoute()
            // The workflow may decode to null and is passed on as such; the source and the user
            // name come straight from the route.
            EmailValidationScreen(
                workflow = args.workflow.decodeArgOrNull<LoginWorkflow>(),
                source = args.validationSource,
                userName = args.loginIdentifier,
                onBack = onBack,
            )
        }
        composable<MainDestination.ValidationCode> { backStackEntry ->
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = false
            val args: MainDestination.ValidationCode = backStackEntry.toRoute()
            // CodeValidationScreen needs a workflow, so it is drawn only when decoding gives one;
            // otherwise the entry shows nothing, with both bars still hidden.
            args.workflow.decodeArgOrNull<LoginWorkflow>()?.let { workflow ->
                CodeValidationScreen(
                    workflow = workflow,
                    source = args.validationSource,
                    userName = args.loginIdentifier,
                    onBack = onBack,
                )
            }
        }
        composable<MainDestination.Authorization> { backStackEntry ->
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = false
            val args: MainDestination.Authorization = backStackEntry.toRoute()
            // skipLoginWorkflow is passed along with the decoded workflow, which may be null.
            AuthorizationScreen(
                workflow = args.workflow.decodeArgOrNull<LoginWorkflow>(),
                skipWorkflow = args.skipLoginWorkflow,
                onBack = onBack,
            )
        }
        composable<MainDestination.CompletedAccount>(content = ComposableSingletonsMainNavHost.profileCompletedEntry)
        composable<MainDestination.Onboarding>(content = ComposableSingletonsMainNavHost.onboardingEntry)
        // </editor-fold>

        // <editor-fold desc="loyalty">
        composable<MainDestination.ClubLoyalty> { backStackEntry ->
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            val args: MainDestination.ClubLoyalty = backStackEntry.toRoute()
            // The route's paymentDeleted flag becomes the screen's isPaymentMethodDeleted.
            LoyaltyMainScreen(isPaymentMethodDeleted = args.paymentDeleted, onBack = onBack)
        }
        composable<MainDestination.LoyaltyBarcode> {
            // The barcode entry sets no bar visibility and uses onBack as its dismiss action.
            LoyaltyBarcodeScreen(onDismiss = onBack)
        }
        composable<MainDestination.LoyaltyDeletePaymentMethod> { backStackEntry ->
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            val args: MainDestination.LoyaltyDeletePaymentMethod = backStackEntry.toRoute()
            // decodeArg is used here rather than decodeArgOrNull, so the payment method is
            // required; the decoded nav argument is then turned into its model with toModel.
            DeletePaymentMethodScreen(
                paymentMethod = args.paymentMethod.decodeArg<PaymentMethodNavArg>().toModel(),
                onBack = onBack,
            )
        }
        // Open contracts take no arguments; the closed ones below come in the route as a JSON
        // string.
        composable<MainDestination.InfinityOpenContracts> {
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            InfinityOpenContractsScreen(onBack = onBack)
        }
        composable<MainDestination.InfinityClosedContracts> { backStackEntry ->
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            val args: MainDestination.InfinityClosedContracts = backStackEntry.toRoute()
            // The contracts string is percent-decoded first, then parsed as a JSON list with a
            // type token: "%5B%5D" decodes to "[]" and gives an empty list. Malformed JSON makes
            // Gson throw.
            val contracts: List<BLGInsuranceContract> =
                Gson().fromJson(Uri.decode(args.contracts), BLGInsuranceContractListTypeToken().type)
            InfinityClosedContractsScreen(closedContracts = contracts, onBack = onBack)
        }
        composable<MainDestination.AppleCarePlusActiveContracts> { backStackEntry ->
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            val args: MainDestination.AppleCarePlusActiveContracts = backStackEntry.toRoute()
            // The active screen is drawn only when the contracts decode; otherwise the entry stays
            // empty with its bars set.
            args.contracts.decodeArgOrNull<InsuranceAppleCareContracts>()?.let { contracts ->
                AppleCarePlusActiveScreen(appleCareContracts = contracts, onBack = onBack)
            }
        }
        composable<MainDestination.AppleCarePlusInactiveContracts> {
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            AppleCarePlusInactiveScreen(onBack = onBack)
        }
        // </editor-fold>

        // <editor-fold desc="purchases">
        composable<MainDestination.PurchasesList> {
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            PurchasesListScreen(onBack = onBack)
        }
        composable<MainDestination.PurchaseDetails> { backStackEntry ->
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            val args: MainDestination.PurchaseDetails = backStackEntry.toRoute()
            // isPending picks the status: true gives PENDING and false gives COMPLETED, while
            // isParent is passed through.
            PurchaseDetailsScreen(
                purchaseId = args.purchaseId,
                isParent = args.isParent,
                status = if (args.isPending) BLGFilterPurchaseStatus.PENDING else BLGFilterPurchaseStatus.COMPLETED,
                onBack = onBack,
            )
        }
        composable<MainDestination.PurchaseUpdateLVB> { backStackEntry ->
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            val args: MainDestination.PurchaseUpdateLVB = backStackEntry.toRoute()
            // This screen's back parameter is named onBackPressed but receives the shared onBack.
            PurchaseUpdateLvbScreen(saleId = args.saleId, onBackPressed = onBack)
        }
        composable<MainDestination.PurchaseCancelOrReturn> { backStackEntry ->
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            val args: MainDestination.PurchaseCancelOrReturn = backStackEntry.toRoute()
            // One screen serves both cancellation and return, told apart by isReturn.
            PurchaseCancelOrReturnReasonsScreen(isReturn = args.isReturn, onBack = onBack)
        }
        composable<MainDestination.PickupBarcode> { backStackEntry ->
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            val args: MainDestination.PickupBarcode = backStackEntry.toRoute()
            PickupBarcodeScreen(title = args.title, code = args.code, onBack = onBack)
        }
        composable<MainDestination.BuyAgain> { backStackEntry ->
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            val args: MainDestination.BuyAgain = backStackEntry.toRoute()
            // The product ids of the route become the screen's suggested products.
            BuyAgainScreen(suggestedPurchasableAgainProducts = args.pimIds, onBack = onBack)
        }
        // Another string route: its three named arguments are declared nullable here, and its
        // entry comes ready-made from ComposableSingletonsMainNavHost.
        composable(
            route = MainDestination.MkpChat.route,
            arguments = listOf(
                stringNavArg("MK_THREAD", isNullable = true),
                stringNavArg("PRODUCT_ID", isNullable = true),
                stringNavArg("PURCHASE_ID", isNullable = true),
            ),
            content = ComposableSingletonsMainNavHost.mkpChatEntry,
        )
        composable<MainDestination.MkpRating> { backStackEntry ->
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            val args: MainDestination.MkpRating = backStackEntry.toRoute()
            // The purchase id and seller name come from the route; the favourite seller entry
            // below also takes the seller's location.
            MkpRatingScreen(purchaseId = args.purchaseId, sellerName = args.sellerName, onBack = onBack)
        }
        composable<MainDestination.FavoriteSeller> { backStackEntry ->
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            val args: MainDestination.FavoriteSeller = backStackEntry.toRoute()
            FavoriteSellerScreen(sellerName = args.sellerName, sellerLocation = args.sellerLocation, onBack = onBack)
        }
        composable<MainDestination.HandleIncident>(content = ComposableSingletonsMainNavHost.handleIncidentEntry)
        // </editor-fold>

        // <editor-fold desc="stores">
        composable<MainDestination.StoreDetails> { backStackEntry ->
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            val args: MainDestination.StoreDetails = backStackEntry.toRoute()
            // Only the store id is passed; the details screen gets no other store data from the
            // route.
            StoreDetailsScreen(storeId = args.storeId, onBack = onBack)
        }
        composable<MainDestination.StoreHours> { backStackEntry ->
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            val args: MainDestination.StoreHours = backStackEntry.toRoute()
            // additionalInfo is decoded from its string form and may be null, and the route's id
            // goes in as storeId.
            StoreHoursScreen(
                storeId = args.id,
                additionalInfo = args.additionalInfo.decodeArgOrNull<StoreAdditionalInfo>(),
                onBack = onBack,
            )
        }
        composable<MainDestination.StoreAdditionalInfos> { backStackEntry ->
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            val args: MainDestination.StoreAdditionalInfos = backStackEntry.toRoute()
            // The events string is percent-decoded, then parsed as a JSON list; a missing argument
            // gives null, which orEmpty below turns into an empty list.
            val localEvents: List<StoreLocalEvent>? = args.storeLocalEvents?.let {
                Gson().fromJson(Uri.decode(it), StoreLocalEventListTypeToken().type)
            }
            StoreInfosScreen(
                additionalInfo = args.additionalInfo.decodeArgOrNull<StoreAdditionalInfo>(),
                localEvents = localEvents.orEmpty(),
                onBack = onBack,
            )
        }
        composable<MainDestination.StoreEvent> { backStackEntry ->
            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true
            val args: MainDestination.StoreEvent = backStackEntry.toRoute()
            // The single event is decoded from its string and may reach the screen as null.
            StoreEventScreen(event = args.storeLocalEvent.decodeArgOrNull<StoreLocalEvent>(), onBack = onBack)
        }
        // </editor-fold>

        composable<MainDestination.AppLock>(
            typeMap = mapOf(typeOf<AppLockMessage>() to AppLockMessageNavType(false, Json)),
            content = ComposableSingletonsMainNavHost.appLockEntry,
        )
    }
}
