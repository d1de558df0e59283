/*
 * Registers the app's view models with Koin so screens can obtain them from the container instead
 * of constructing them directly. Each entry is a factory definition, so every request builds a new
 * instance and Koin keeps no shared copy between callers. Most classes are built with no
 * constructor arguments; two receive their dependencies as lazy handles that the container
 * resolves later. The definitions take effect only once this module is loaded into a Koin
 * application.
 */
package com.elsavia.catalog.viewmodels

import com.elsavia.core.ui.compose.designsystem.combo1.product.card.PlayBoxViewModel
import com.elsavia.catalog.ui.activities.MainViewModel
import com.elsavia.core.ui.compose.navbar.NavBarViewModel
import com.elsavia.core.ui.compose.search.PlaceBaseSearchViewModel
import com.elsavia.core.ui.compose.store.StorePickerViewModel
import com.elsavia.core.ui.takepicture.TakePictureViewModel
import com.elsavia.ui.account.about.AboutViewModel
import com.elsavia.ui.account.about.build.BuildViewModel
import com.elsavia.ui.account.applecareplus.AppleCarePlusDetailsViewModel
import com.elsavia.ui.account.buyagain.BuyAgainViewModel
import com.elsavia.ui.account.consents.ConsentsViewModel
import com.elsavia.ui.account.contact.ContactUsViewModel
import com.elsavia.ui.account.delete.DeleteAccountViewModel
import com.elsavia.ui.account.deliveryform.DeliveryFormViewModel
import com.elsavia.ui.account.details.address.ProfileAddressViewModel
import com.elsavia.ui.account.details.identifier.ProfileIdentifierViewModel
import com.elsavia.ui.account.details.profiledetails.ProfileDetailsViewModel
import com.elsavia.ui.account.login.authorization.AuthorizationViewModel
import com.elsavia.ui.account.login.completed.ProfileCompletedViewModel
import com.elsavia.ui.account.login.form.CreateAccountViewModel
import com.elsavia.ui.account.login.identifier.IdentifierViewModel
import com.elsavia.ui.account.login.onboarding.OnboardingViewModel
import com.elsavia.ui.account.login.password.PasswordViewModel
import com.elsavia.ui.account.login.password.change.PasswordChangeViewModel
import com.elsavia.ui.account.login.password.forgot.PasswordForgottenViewModel
import com.elsavia.ui.account.login.password.reset.PasswordResetViewModel
import com.elsavia.ui.account.login.validation.code.CodeValidationViewModel
import com.elsavia.ui.account.login.validation.email.EmailValidationViewModel
import com.elsavia.ui.account.loyalty.LoyaltyViewModel
import com.elsavia.ui.account.loyalty.delete.DeletePaymentMethodViewModel
import com.elsavia.ui.account.loyalty.infinity.InfinityContractsViewModel
import com.elsavia.ui.account.main.AccountViewModel
import com.elsavia.ui.account.marketplace.rating.MkpRatingViewModel
import com.elsavia.ui.account.notifications.NotificationsViewModel
import com.elsavia.ui.account.paymentCards.PaymentCardsViewModel
import com.elsavia.ui.account.privacy.PrivacyOptOutViewModel
import com.elsavia.ui.account.purchases.details.PurchaseDetailsViewModel
import com.elsavia.ui.account.purchases.list.PurchasesListViewModel
import com.elsavia.ui.account.purchases.lvb.PurchaseUpdateLvbViewModel
import com.elsavia.ui.account.purchases.pickup.PickupBarcodeViewModel
import com.elsavia.ui.account.seller.FavoriteSellerViewModel
import com.elsavia.ui.account.settings.SettingsViewModel
import com.elsavia.ui.account.wishlist.detail.WishlistViewModel
import com.elsavia.ui.account.wishlist.list.WishlistsViewModel
import com.elsavia.ui.article.productsheet.gallery.GalleryViewModel
import com.elsavia.ui.article.productsheet.review.consult.ProductReviewViewModel
import com.elsavia.ui.article.productsheet.review.consult.ProductReviewsViewModel
import com.elsavia.ui.article.productsheet.review.publish.PublishReviewViewModel
import com.elsavia.ui.article.scanner.ScannerViewModel
import com.elsavia.ui.article.scanner.history.ScannerHistoryViewModel
import com.elsavia.ui.chatbot.ChatbotViewModel
import com.elsavia.ui.home.homemain.HomePageViewModel
import com.elsavia.ui.home.search.HomeSearchViewModel
import com.elsavia.ui.home.splash.SplashViewModel
import com.elsavia.ui.search.ProductSearchViewModel
import com.elsavia.ui.search.catalog.CatalogViewModel
import com.elsavia.ui.search.catalog.UniverseViewModel
import com.elsavia.ui.search.catalog.search.CatalogSearchViewModel
import com.elsavia.ui.search.comparator.ComparatorSummaryViewModel
import com.elsavia.ui.search.filter.FiltersViewModel
import com.elsavia.ui.search.search.SearchViewModel
import com.elsavia.ui.store.details.StoreDetailsViewModel
import com.elsavia.ui.store.event.StoreEventViewModel
import com.elsavia.ui.store.infos.StoreInfosViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The module block runs when this top-level value is first initialized and records one definition
 * per line, 64 in total, each keyed by its class; the inner lambdas run only when that class is
 * requested. Every class listed appears exactly once, so no definition here shadows another.
 */
val MODULE_VIEW_MODELS: Module = module {
    // Each inject() call returns a Kotlin Lazy whose target type is inferred from the matching
    // constructor parameter, so the five lookups happen when each value is first read, not when
    // the view model is created. A missing definition for any of those types fails at that first
    // read rather than here.
    factory { ComparatorSummaryViewModel(inject(), inject(), inject(), inject(), inject()) }
    // A bare constructor call means the container passes nothing to these classes through this
    // module; whatever they need must come from elsewhere.
    factory { SplashViewModel() }
    factory { HomePageViewModel() }
    factory { StorePickerViewModel() }
    factory { PlaceBaseSearchViewModel() }
    factory { NavBarViewModel() }
    factory { MainViewModel() }
    factory { CatalogViewModel() }
    factory { UniverseViewModel() }
    factory { SearchViewModel() }
    factory { CatalogSearchViewModel() }
    factory { HomeSearchViewModel() }
    // Arguments are positional, so the number of inject() calls must match the constructor's
    // parameter list; adding, removing or reordering a parameter of a different type without
    // updating this line stops the build, while parameters sharing a type would silently swap.
    factory { ContactUsViewModel(inject(), inject(), inject(), inject(), inject()) }
    factory { BuyAgainViewModel() }
    factory { ProductSearchViewModel() }
    factory { FiltersViewModel() }
    // Classes from the shared core UI packages are registered in this same module as the feature
    // screens, so an app that loads it gets both.
    factory { PlayBoxViewModel() }
    factory { PasswordResetViewModel() }
    factory { PasswordForgottenViewModel() }
    factory { EmailValidationViewModel() }
    factory { CodeValidationViewModel() }
    factory { ProfileCompletedViewModel() }
    factory { PasswordChangeViewModel() }
    factory { AccountViewModel() }
    factory { PurchasesListViewModel() }
    factory { ProfileDetailsViewModel() }
    factory { NotificationsViewModel() }
    factory { AboutViewModel() }
    factory { BuildViewModel() }
    factory { SettingsViewModel() }
    factory { ConsentsViewModel() }
    factory { DeleteAccountViewModel() }
    factory { StoreDetailsViewModel() }
    factory { StoreInfosViewModel() }
    factory { StoreEventViewModel() }
    factory { PurchaseDetailsViewModel() }
    factory { PurchaseUpdateLvbViewModel() }
    factory { PaymentCardsViewModel() }
    factory { GalleryViewModel() }
    factory { ProfileIdentifierViewModel() }
    factory { ProfileAddressViewModel() }
    factory { LoyaltyViewModel() }
    factory { DeletePaymentMethodViewModel() }
    factory { InfinityContractsViewModel() }
    // Wishlists and Wishlist are separate classes, so they get separate keys and both resolve
    // independently; requesting either never returns the other.
    factory { WishlistsViewModel() }
    factory { WishlistViewModel() }
    factory { OnboardingViewModel() }
    factory { FavoriteSellerViewModel() }
    factory { AuthorizationViewModel() }
    factory { CreateAccountViewModel() }
    factory { IdentifierViewModel() }
    factory { PasswordViewModel() }
    factory { ChatbotViewModel() }
    factory { PrivacyOptOutViewModel() }
    factory { AppleCarePlusDetailsViewModel() }
    factory { DeliveryFormViewModel() }
    // Like the lines around it, this is a factory definition, so asking twice from different
    // places yields two unrelated instances with separate state.
    factory { TakePictureViewModel() }
    factory { ScannerViewModel() }
    factory { ScannerHistoryViewModel() }
    factory { MkpRatingViewModel() }
    factory { PickupBarcodeViewModel() }
    factory { PublishReviewViewModel() }
    // Because lookups are by exact class, ProductReviewViewModel and ProductReviewsViewModel are
    // distinct entries; a view model class with no line in this module cannot be resolved through
    // this module and the request fails at runtime rather than at compile time.
    factory { ProductReviewViewModel() }
    factory { ProductReviewsViewModel() }
}
