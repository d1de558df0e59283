/*
 * Converts GraphQL fragments and query results into the app's models for stores, products, prices
 * and offers, purchases and orders, insurance, loyalty, reviews, chat threads and categories. Each
 * public mapper takes one fragment and builds one model, handing nested fragments to smaller
 * mappers such as mappingAmount, mappingOpeningHours, mappingProductPrice and
 * mappingMerchantOffer, so one call walks the whole fragment tree from the top down. The mappers
 * keep no state of their own, but mappingProductPrice reads two flags from ProductRepo and
 * mappingProduct uppercases with the default locale. Bad input is handled in three ways: a
 * required field that fails takeIfNotBlank makes a mapper return null or an ERROR model, list
 * mappers drop those entries with mapNotNull, and the two Mkp chat and rating mappers throw
 * FormatException instead.
 */
package com.elsavia.data.network.bff

import com.elsavia.data.models.graphql.GetSuggestedSubscriptionsQuery
import com.elsavia.data.models.graphql.fragment.ContactFragment
import com.elsavia.data.models.graphql.fragment.HorairesAffluenceInfosFragment
import com.elsavia.data.models.graphql.fragment.OpeningHoursFragment
import com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment
import com.elsavia.data.models.graphql.fragment.SiteCommonFragment
import com.elsavia.data.models.graphql.fragment.SiteDestockFragment
import com.elsavia.data.models.graphql.fragment.SiteEquipeFragment
import com.elsavia.data.models.graphql.fragment.SiteFragment
import com.elsavia.data.models.graphql.fragment.SiteImageFragment
import com.elsavia.data.models.graphql.fragment.SiteMediaFragment
import com.elsavia.data.models.graphql.fragment.SiteOffreV2Fragment
import com.elsavia.data.models.graphql.fragment.SiteReviewFragment
import com.elsavia.data.models.graphql.fragment.SiteServiceFragment
import com.elsavia.data.models.graphql.fragment.SiteTransportFragment
import com.elsavia.data.models.graphql.fragment.SpecialOpeningHoursFragment
import com.elsavia.data.models.graphql.fragment.SubscriptionInfosFragment
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.elsavia.data.models.rest.store.socle.Address
import com.elsavia.data.models.rest.store.socle.OpeningHours
import com.elsavia.data.models.rest.store.socle.SpecialOpeningHours
import com.elsavia.data.models.rest.store.socle.Store
import com.elsavia.data.models.rest.store.socle.StoreAdditionalInfo
import com.elsavia.data.models.rest.store.socle.StoreCommon
import com.elsavia.data.models.rest.store.socle.StoreContact
import com.elsavia.data.models.rest.store.socle.StoreDestock
import com.elsavia.data.models.rest.store.socle.StoreFrequentationHours
import com.elsavia.data.models.rest.store.socle.StoreImage
import com.elsavia.data.models.rest.store.socle.StoreMedia
import com.elsavia.data.models.rest.store.socle.StoreOfferV2
import com.elsavia.data.models.rest.store.socle.StoreReviews
import com.elsavia.data.models.rest.store.socle.StoreService
import com.elsavia.data.models.rest.store.socle.StoreTeamMember
import com.elsavia.data.models.rest.store.socle.StoreTransport
import com.elsavia.data.models.user.Program
import com.elsavia.data.models.user.SuggestedSubscription
import com.elsavia.data.models.user.SuggestedSubscriptions
import com.elsavia.data.models.bff.Amount
import com.elsavia.data.models.catalog.Comparator
import com.elsavia.data.models.catalog.ProductComparison
import com.elsavia.data.models.catalog.ProductsComparable
import com.elsavia.data.models.catalog.PropertyComparison
import com.elsavia.data.models.graphql.fragment.AddressFragment
import com.elsavia.data.models.graphql.fragment.ComparableProducts
import com.elsavia.data.models.graphql.fragment.ComparatorFragment
import com.elsavia.data.models.graphql.fragment.OpeningDayHourFragment
import com.elsavia.data.models.graphql.fragment.PeriodFragment
import com.elsavia.data.models.graphql.fragment.ProductComparisonFragment
import com.elsavia.data.models.graphql.fragment.ProductSheetComparatorFragment
import com.elsavia.data.models.graphql.fragment.ProductSheetComparisonFragment
import com.elsavia.data.models.graphql.fragment.PropertyComparisonFragment
import com.elsavia.data.models.graphql.fragment.SiteCornerImageFragment
import com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragment
import com.elsavia.data.models.graphql.fragment.SiteLocalEventFragment
import com.elsavia.data.models.graphql.fragment.WidgetFragment
import com.elsavia.data.models.product.comparator.ProductSheetComparator
import com.elsavia.data.models.product.comparator.ProductSheetComparison
import com.elsavia.data.models.product.comparator.Widget
import com.elsavia.data.models.rest.store.socle.Location
import com.elsavia.data.models.rest.store.socle.OpeningDayHours
import com.elsavia.data.models.rest.store.socle.OpeningPeriod
import com.elsavia.data.models.rest.store.socle.StoreCornerImage
import com.elsavia.data.models.rest.store.socle.StoreLinkedCorner
import com.elsavia.data.models.rest.store.socle.StoreLocalEvent
import timber.log.Timber
import com.elsavia.data.models.bff.sales.BillingAddress
import com.elsavia.data.models.bff.sales.DeliveryModality
import com.elsavia.data.models.bff.sales.DeliveryMode
import com.elsavia.data.models.bff.sales.OrderState
import com.elsavia.data.models.bff.sales.OrderStatus
import com.elsavia.data.models.bff.sales.Purchase
import com.elsavia.data.models.bff.sales.PurchaseInvoice
import com.elsavia.data.models.bff.sales.PurchaseItem
import com.elsavia.data.models.bff.sales.PurchaseItemStatus
import com.elsavia.data.models.bff.sales.PurchaseProduct
import com.elsavia.data.models.graphql.fragment.BillingAddressFragment
import com.elsavia.data.models.graphql.fragment.DeliveryModalityFragment
import com.elsavia.data.models.graphql.fragment.FormulaInsuranceContractFragment
import com.elsavia.data.models.graphql.fragment.InsuranceContractFragment
import com.elsavia.data.models.graphql.fragment.InsuranceEmptyStateFragment
import com.elsavia.data.models.graphql.fragment.InsuranceSmartphoneContractFragment
import com.elsavia.data.models.graphql.fragment.LightPurchaseFragment
import com.elsavia.data.models.graphql.fragment.LightPurchaseItemFragment
import com.elsavia.data.models.graphql.fragment.LightPurchaseProductFragment
import com.elsavia.data.models.graphql.fragment.PurchaseFragment
import com.elsavia.data.models.loyalty.EmptyContract
import com.elsavia.data.models.loyalty.FormulaInsurance
import com.elsavia.data.models.loyalty.InsuranceContract
import com.elsavia.data.models.loyalty.InsuranceContracts
import com.elsavia.data.utils.CountryUtils
import com.elsavia.data.utils.https
import com.elsavia.data.utils.takeIfNotBlank
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import com.elsavia.data.models.catalog.Buyability
import com.elsavia.data.models.catalog.Discount
import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.Price
import com.elsavia.data.models.catalog.PricePerUnit
import com.elsavia.data.models.catalog.ProductDocument
import com.elsavia.data.models.catalog.RecommendedProductsSummary
import com.elsavia.data.models.catalog.Taxes
import com.elsavia.data.models.graphql.fragment.ContentPushFragment
import com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment
import com.elsavia.data.models.graphql.fragment.MerchantOfferFragment
import com.elsavia.data.models.graphql.fragment.PriceFragment
import com.elsavia.data.models.graphql.fragment.ProductBaseFragment
import com.elsavia.data.models.graphql.fragment.ProductDocumentFragment
import com.elsavia.data.models.graphql.fragment.ProductPushFragment
import com.elsavia.data.models.graphql.fragment.PromoCodePushFragment
import com.elsavia.data.models.graphql.fragment.ServicePushFragment
import com.elsavia.data.models.graphql.fragment.WishlistContentConfigurationFragment
import com.elsavia.data.models.graphql.type.PriceType
import com.elsavia.data.models.product.reco.AnyPushRecommendations
import com.elsavia.data.models.product.reco.ContentPush
import com.elsavia.data.models.product.reco.PromoCodePush
import com.elsavia.data.models.product.reco.ServicePush
import com.elsavia.data.models.product.reco.WishlistContentConfiguration
import com.elsavia.data.models.product.reco.WishlistTabConfiguration
import com.elsavia.data.repo.product.ProductRepo
import kotlin.math.abs
import com.elsavia.data.models.bff.BuyBackEstimation
import com.elsavia.data.models.bff.sales.Order
import com.elsavia.data.models.bff.sales.OrderItem
import com.elsavia.data.models.bff.sales.OrderItemStatus
import com.elsavia.data.models.bff.sales.OrderList
import com.elsavia.data.models.bff.sales.OrderType
import com.elsavia.data.models.graphql.GetPurchasesQuery
import com.elsavia.data.models.graphql.fragment.AnyReviewFragment
import com.elsavia.data.models.graphql.fragment.CollectionValueFragment
import com.elsavia.data.models.graphql.fragment.CompletedPurchaseFragment
import com.elsavia.data.models.graphql.fragment.CompletedPurchaseProductFragment
import com.elsavia.data.models.graphql.fragment.EstimationFragment
import com.elsavia.data.models.graphql.fragment.GenericReviewFragment
import com.elsavia.data.models.graphql.fragment.LightPendingPurchaseFragment
import com.elsavia.data.models.graphql.fragment.LightPendingPurchaseProductFragment
import com.elsavia.data.models.graphql.fragment.PendingPurchaseFragment
import com.elsavia.data.models.graphql.fragment.PendingPurchaseProductFragment
import com.elsavia.data.models.graphql.fragment.PurchaseProductStatusFragment
import com.elsavia.data.models.graphql.fragment.PurchaseStatusFragment
import com.elsavia.data.models.graphql.fragment.ReviewableProductSaleFragment
import com.elsavia.data.models.graphql.fragment.ReviewsOverviewFragment
import com.elsavia.data.models.graphql.type.ReviewPhotoSizeType
import com.elsavia.data.models.product.collections.CollectionValue
import com.elsavia.data.models.rest.catalog.product.review.ProductReview
import com.elsavia.data.models.rest.catalog.product.review.ProductReviewsOverview
import com.elsavia.data.models.review.ReviewableProductSale
import com.elsavia.data.utils.format
import com.elsavia.data.models.bff.Action
import com.elsavia.data.models.bff.ActionItem
import com.elsavia.data.models.bff.sales.OrderDetails
import com.elsavia.data.models.bff.sales.OrderDetailsCondition
import com.elsavia.data.models.bff.sales.OrderDetailsDelivery
import com.elsavia.data.models.bff.sales.OrderDetailsDeliveryDetail
import com.elsavia.data.models.bff.sales.OrderDetailsDeliveryInfo
import com.elsavia.data.models.bff.sales.OrderDetailsInvoice
import com.elsavia.data.models.bff.sales.OrderDetailsLoyalty
import com.elsavia.data.models.bff.sales.OrderDetailsPaymentMethod
import com.elsavia.data.models.bff.sales.OrderDetailsProduct
import com.elsavia.data.models.bff.sales.OrderDetailsPromise
import com.elsavia.data.models.bff.sales.OrderDetailsPromisePart
import com.elsavia.data.models.bff.sales.OrderDetailsPurchase
import com.elsavia.data.models.bff.sales.OrderDetailsPurchaseOrigin
import com.elsavia.data.models.bff.sales.OrderDetailsSequencer
import com.elsavia.data.models.bff.sales.OrderDetailsService
import com.elsavia.data.models.bff.sales.OrderDetailsSummary
import com.elsavia.data.models.bff.sales.OrderDetailsSummaryDetail
import com.elsavia.data.models.graphql.GetPurchaseQuery
import com.elsavia.data.models.graphql.fragment.ActionItemFragment
import com.elsavia.data.models.graphql.fragment.AnyPurchaseProductFragment
import com.elsavia.data.models.graphql.fragment.DeliveryInfoProviderFragment
import com.elsavia.data.models.graphql.fragment.PaymentMethodPurchaseDetailFragment
import com.elsavia.data.models.graphql.fragment.ProductConditionFragment
import com.elsavia.data.models.graphql.fragment.PurchaseDetailFragment
import com.elsavia.data.models.graphql.fragment.PurchaseDetailItemSequencerFragment
import com.elsavia.data.models.graphql.fragment.PurchaseDetailLoyaltyFragment
import com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment
import com.elsavia.data.models.graphql.fragment.PurchaseDetailServiceFragment
import com.elsavia.data.models.graphql.fragment.PurchaseInvoiceFragment
import com.elsavia.data.models.graphql.fragment.PurchaseOriginFragment
import com.elsavia.data.models.graphql.fragment.PurchaseSummaryFragment
import com.elsavia.data.models.graphql.fragment.SummaryDetailFragment
import com.elsavia.data.models.bff.sales.OrderDetailsHomeDelivery
import com.elsavia.data.models.bff.sales.OrderDetailsHomeDeliveryAddress
import com.elsavia.data.models.bff.sales.OrderDetailsPickUpDelivery
import com.elsavia.data.models.bff.sales.OrderDetailsSiteDelivery
import com.elsavia.data.models.catalog.AdvancedProductPicto
import com.elsavia.data.models.catalog.AppleCarePlusServices
import com.elsavia.data.models.catalog.AppleCarePlusServicesChoice
import com.elsavia.data.models.catalog.AppleCarePlusServicesClause
import com.elsavia.data.models.catalog.InstallationServiceDialogChoice
import com.elsavia.data.models.catalog.InstallationServiceDialogClause
import com.elsavia.data.models.catalog.InstallationServiceDialogContent
import com.elsavia.data.models.catalog.InsuranceServicePlan
import com.elsavia.data.models.catalog.InsuranceServicePlanClause
import com.elsavia.data.models.catalog.InsuranceServicePlanSection
import com.elsavia.data.models.catalog.PopInServiceInstallationImage
import com.elsavia.data.models.catalog.ProductPromiseMetadata
import com.elsavia.data.models.graphql.fragment.AdvancedPictoFragment
import com.elsavia.data.models.graphql.fragment.AppleCarePlusInsuranceServicesFragment
import com.elsavia.data.models.graphql.fragment.AppleCarePlusServicePopInChoiceFragment
import com.elsavia.data.models.graphql.fragment.AppleCarePlusServicePopInClauseFragment
import com.elsavia.data.models.graphql.fragment.DeliveryAddressFragment
import com.elsavia.data.models.graphql.fragment.HomeDeliveryDetailFragment
import com.elsavia.data.models.graphql.fragment.MobileInsurancePlanFragment
import com.elsavia.data.models.graphql.fragment.MobileInsurancePopinClauseFragment
import com.elsavia.data.models.graphql.fragment.MobileInsurancePopinSectionFragment
import com.elsavia.data.models.graphql.fragment.PickupDeliveryDetailFragment
import com.elsavia.data.models.graphql.fragment.PopInInstallationServiceChoiceFragment
import com.elsavia.data.models.graphql.fragment.PopInInstallationServiceClauseFragment
import com.elsavia.data.models.graphql.fragment.PopInServiceInstallationFragment
import com.elsavia.data.models.graphql.fragment.PopInServiceInstallationImageFragment
import com.elsavia.data.models.graphql.fragment.ProductDeliveryPromisesMetadataFragment
import com.elsavia.data.models.graphql.fragment.SiteDeliveryInfoFragment
import com.elsavia.data.models.graphql.type.DeliveryEstimatedDateReason
import com.elsavia.data.models.bff.BirthdayCheck
import com.elsavia.data.models.bff.CardExpirationInformation
import com.elsavia.data.models.bff.ClubLoyalty
import com.elsavia.data.models.bff.HomeHeader
import com.elsavia.data.models.bff.Jackpot
import com.elsavia.data.models.bff.PaymentMethod
import com.elsavia.data.models.bff.SubJackpot
import com.elsavia.data.models.bff.TotalEarnedCurrent
import com.elsavia.data.models.favoriteseller.Employee
import com.elsavia.data.models.graphql.FindAllSitesQuery
import com.elsavia.data.models.graphql.GetRenewalPaymentMethodsQuery
import com.elsavia.data.models.graphql.fragment.AmountFragment
import com.elsavia.data.models.graphql.fragment.CreditCardPaymentMethodFragment
import com.elsavia.data.models.graphql.fragment.EmployeeFragment
import com.elsavia.data.models.graphql.fragment.ExpiryCardInformationFragment
import com.elsavia.data.models.graphql.fragment.HeaderFragment
import com.elsavia.data.models.graphql.fragment.InsuranceAppleCarePlusContractFragment
import com.elsavia.data.models.graphql.fragment.InsuranceContractsFragment
import com.elsavia.data.models.graphql.fragment.InsuranceHomeContractFragment
import com.elsavia.data.models.graphql.fragment.JackpotFragment
import com.elsavia.data.models.graphql.fragment.PaypalPaymentMethodFragment
import com.elsavia.data.models.graphql.fragment.ProgramLoyaltyCheckFragment
import com.elsavia.data.models.graphql.fragment.ProgramLoyaltySubscriptionFragment
import com.elsavia.data.models.graphql.fragment.ProgramLoyaltyTotalEarnedCurrentFragment
import com.elsavia.data.models.json.SiteLocation
import com.elsavia.data.models.loyalty.InsuranceAllContracts
import com.elsavia.data.models.loyalty.InsuranceAppleCareContracts
import android.net.Uri
import com.elsavia.data.models.catalog.Category
import com.elsavia.data.models.catalog.CharacteristicDetail
import com.elsavia.data.models.catalog.CharacteristicsGroup
import com.elsavia.data.models.catalog.Durability
import com.elsavia.data.models.catalog.InsuranceService
import com.elsavia.data.models.catalog.InsuranceServiceCategory
import com.elsavia.data.models.catalog.Media
import com.elsavia.data.models.catalog.MediaSummary
import com.elsavia.data.models.catalog.ProductCompliance
import com.elsavia.data.models.catalog.ProductCondition
import com.elsavia.data.models.catalog.Repairability
import com.elsavia.data.models.catalog.Service
import com.elsavia.data.models.catalog.ServiceCategory
import com.elsavia.data.models.catalog.ServicePrice
import com.elsavia.data.models.catalog.Services
import com.elsavia.data.models.catalog.Universe
import com.elsavia.data.models.graphql.fragment.BuyableFragment
import com.elsavia.data.models.graphql.fragment.CharacteristicDetailsFragment
import com.elsavia.data.models.graphql.fragment.CharacteristicsGroupFragment
import com.elsavia.data.models.graphql.fragment.DurabilityFragment
import com.elsavia.data.models.graphql.fragment.InsuranceServiceCategoryFragment
import com.elsavia.data.models.graphql.fragment.MediaLightProductFragment
import com.elsavia.data.models.graphql.fragment.MediaProductFragment
import com.elsavia.data.models.graphql.fragment.OfferComplianceFragment
import com.elsavia.data.models.graphql.fragment.ReparabilityFragment
import com.elsavia.data.models.graphql.fragment.SearchCategoryFragment
import com.elsavia.data.models.graphql.fragment.SellingPriceFragment
import com.elsavia.data.models.graphql.fragment.ServicesFragment
import com.elsavia.data.models.graphql.fragment.SubCategoryFragment
import com.elsavia.data.models.graphql.type.ProductConditionState
import com.elsavia.data.utils.filterNotBlank
import com.elsavia.data.models.catalog.BreadCrumb
import com.elsavia.data.models.catalog.FlapSticker
import com.elsavia.data.models.catalog.InstallationService
import com.elsavia.data.models.catalog.InstallationServiceCategory
import com.elsavia.data.models.catalog.KeyPoint
import com.elsavia.data.models.catalog.LegalWarranty
import com.elsavia.data.models.catalog.OtherOffersCount
import com.elsavia.data.models.catalog.ProductSummary
import com.elsavia.data.models.catalog.Sticker
import com.elsavia.data.models.catalog.WarrantyService
import com.elsavia.data.models.catalog.WarrantyServiceCategory
import com.elsavia.data.models.graphql.fragment.FlapStickerFragment
import com.elsavia.data.models.graphql.fragment.InstallationServiceCategoryFragment
import com.elsavia.data.models.graphql.fragment.KeyPointFragment
import com.elsavia.data.models.graphql.fragment.OtherOffersCountFragment
import com.elsavia.data.models.graphql.fragment.ProductBreadcrumbFragment
import com.elsavia.data.models.graphql.fragment.StickerFragment
import com.elsavia.data.models.graphql.fragment.WarrantyServiceCategoryFragment
import java.util.Locale
import com.elsavia.data.models.catalog.EmailDeliveryPromise
import com.elsavia.data.models.catalog.HomeDeliveryPromise
import com.elsavia.data.models.catalog.LiveShopping
import com.elsavia.data.models.catalog.Promise
import com.elsavia.data.models.catalog.PromiseAdvantage
import com.elsavia.data.models.catalog.StoreDeliveryPromise
import com.elsavia.data.models.graphql.FetchHomeContentByWidgetIdQuery
import com.elsavia.data.models.graphql.GetMarketplaceAssessmentsByOrderIdQuery
import com.elsavia.data.models.graphql.GetThreadDetailsQuery
import com.elsavia.data.models.graphql.fragment.CollectionFragment
import com.elsavia.data.models.graphql.fragment.LiveShoppingFragment
import com.elsavia.data.models.graphql.fragment.MKPThreadSubjectFragment
import com.elsavia.data.models.graphql.fragment.PaymentInstallmentsSimulationFragment
import com.elsavia.data.models.graphql.fragment.PromiseResponseFragment
import com.elsavia.data.models.graphql.fragment.TaxFragment
import com.elsavia.data.models.home.HomeContent
import com.elsavia.data.models.mkp.chat.MkpChatDetails
import com.elsavia.data.models.mkp.chat.MkpChatMessage
import com.elsavia.data.models.mkp.chat.MkpChatSubject
import com.elsavia.data.models.mkp.rating.BooleanAssessment
import com.elsavia.data.models.mkp.rating.GradeAssessment
import com.elsavia.data.models.mkp.rating.MkpRatingForm
import com.elsavia.data.models.product.payment.PaymentSimulationInstallment
import com.elsavia.data.utils.FormatException
import com.elsavia.data.utils.atSystemZone
import com.elsavia.data.models.bff.AfterSalesIntervention
import com.elsavia.data.models.bff.InterventionStatus
import com.elsavia.data.models.bff.sales.DeliveryAddress
import com.elsavia.data.models.bff.sales.DeliveryContact
import com.elsavia.data.models.bff.sales.DeliveryDestination
import com.elsavia.data.models.bff.sales.OrderPackage
import com.elsavia.data.models.bff.sales.PickupPoint
import com.elsavia.data.models.bff.sales.PurchaseBuyBack
import com.elsavia.data.models.bff.sales.PurchaseSite
import com.elsavia.data.models.bff.sales.PurchaseSiteAddress
import com.elsavia.data.models.catalog.AemCategory
import com.elsavia.data.models.catalog.Catalog
import com.elsavia.data.models.graphql.SearchCategoryQuery
import com.elsavia.data.models.graphql.fragment.AemCategoryFragment
import com.elsavia.data.models.graphql.fragment.BuyBackFragment
import com.elsavia.data.models.graphql.fragment.DeliveryDestinationFragment
import com.elsavia.data.models.graphql.fragment.InterventionFragment
import com.elsavia.data.models.graphql.fragment.InterventionStatusFragment
import com.elsavia.data.models.graphql.fragment.PickUpPointAddressFragment
import com.elsavia.data.models.graphql.fragment.PurchaseItemFragment
import com.elsavia.data.models.graphql.fragment.PurchaseItemStatusFragment
import com.elsavia.data.models.graphql.fragment.PurchaseProductFragment
import com.elsavia.data.models.graphql.fragment.PurchaseSiteAddressFragment
import com.elsavia.data.models.graphql.fragment.SearchUniverseFragment
import com.elsavia.data.utils.parsePhoneNumberNoError

/**
 * Maps one subscription entry. The when handles only the three listed ProgramLoyalty values, so
 * any other value, including one this build does not know, gives a null program while
 * subscriptionOfferId is still kept. Callers must therefore accept a SuggestedSubscription whose
 * program is null.
 */
internal fun mappingSubscriptions(subscriptionInfosFragment: SubscriptionInfosFragment): SuggestedSubscription {
    val program = when (subscriptionInfosFragment.program) {
        ProgramLoyalty.CLUB -> Program.CLUB
        ProgramLoyalty.CLUB_PLUS -> Program.CLUB_PLUS
        ProgramLoyalty.CLUB_PLUS_RENEW -> Program.CLUB_PLUS_RENEW
        else -> null
    }
    return SuggestedSubscription(
        subscriptionInfosFragment.subscriptionOfferId,
        program
    )
}

/**
 * Builds the suggested and unsuggested lists with the same rule. A null list stays null instead of
 * becoming empty, while null entries and entries without a subscriptionInfosFragment are dropped.
 * For example, a list [valid, null, valid] gives two SuggestedSubscription items, each built
 * through mappingSubscriptions.
 */
internal fun mappingSuggestedSubscriptions(suggestedSubscriptionsInfoFragment: GetSuggestedSubscriptionsQuery.GetSuggestedSubscriptions)
        : SuggestedSubscriptions {
    return SuggestedSubscriptions(
        suggestedSubscriptionsInfoFragment.suggestedSubscriptions?.mapNotNull {
            it?.subscriptionInfosFragment?.let { subscriptionInfosFragment ->
                mappingSubscriptions(
                    subscriptionInfosFragment
                )
            }
        },
        suggestedSubscriptionsInfoFragment.unsuggestedSubscriptions?.mapNotNull {
            it?.subscriptionInfosFragment?.let { subscriptionInfosFragment ->
                mappingSubscriptions(
                    subscriptionInfosFragment
                )
            }
        }
    )
}

/**
 * Maps a full site fragment to a Store, and the address is required. Both opening-hours fields
 * always hold an object, because mappingOpeningHours turns a missing fragment into an empty
 * default. Special hours, drive special hours and contacts fall back to empty lists, while media
 * stays null when absent. Null entries and entries without their fragment are skipped, so a
 * special-hours list with one null entry gives one fewer SpecialOpeningHours.
 */
internal fun mappingSite(dto: SiteFragment): Store {
    return Store(
        siteId = dto.siteId,
        active = dto.active,
        type = dto.type,
        label = dto.label,
        storeWithdrawal = dto.storeWithdrawal,
        drive = dto.drive,
        reopenDate = dto.reopenDate,
        address = mappingSiteAddress(dto.address),
        openingHours = mappingOpeningHours(dto.openingHours?.openingHoursFragment),
        specialOpeningHours = dto.specialOpeningHours?.mapNotNull { it?.specialOpeningHoursFragment?.let { specialOpeningHoursFragment -> mappingSpecialOpeningHours(specialOpeningHoursFragment) } }
            ?: listOf(),
        driveOpeningHours = mappingOpeningHours(dto.driveOpeningHours?.openingHoursFragment),
        driveSpecialOpeningHours = dto.driveSpecialOpeningHours?.mapNotNull { it?.specialOpeningHoursFragment?.let { specialOpeningHoursFragment -> mappingSpecialOpeningHours(specialOpeningHoursFragment) } }
            ?: listOf(),
        openingDate = dto.openingDate,
        closingDate = dto.closingDate,
        media = dto.media?.siteMediaFragment?.let { mappingSiteMedia(it) },
        contacts = dto.contacts?.mapNotNull { it?.contactFragment?.let { contactFragment -> mappingSiteContact(contactFragment) } }
            ?: listOf(),
    )
}

/**
 * Copies the three contact fields as received. No blank check or phone parsing happens here,
 * unlike in mappingDeliveryContact.
 */
internal fun mappingSiteContact(dto: ContactFragment): StoreContact {
    return StoreContact(
        email = dto.email,
        faxNumber = dto.faxNumber,
        phone = dto.phone,
    )
}

/**
 * Keeps only the url of each main and site media entry. Null entries and entries whose url is null
 * are dropped, and a missing list becomes empty. For example, mediaMains [a, null] gives a list
 * holding only a's url.
 */
internal fun mappingSiteMedia(dto: SiteMediaFragment): StoreMedia {
    return StoreMedia(
        facebookUrl = dto.facebookUrl,
        instagram = dto.instagram,
        mediaMains = dto.mediaMains?.mapNotNull { it?.url } ?: listOf(),
        mediaSites = dto.mediaSites?.mapNotNull { it?.url } ?: listOf(),
        url = dto.url
    )
}

/**
 * averageRating is converted with toFloat and stays null when absent; count is passed through
 * unchanged.
 */
internal fun mappingSiteReviews(dto: SiteReviewFragment): StoreReviews {
    return StoreReviews(
        averageRating = dto.averageRating?.toFloat(),
        count = dto.count
    )
}

/**
 * Maps the additional-information block. Appointment, jobSection and nearbyShop links go through
 * mappingSiteCommon, images through mappingSiteImage, and each section list through its own
 * mapper. The list fields are read without a null check, so they must be present, but null entries
 * or entries without their fragment are removed by mapNotNull or filterNotNull.
 */
internal fun mappingSiteAdditionalInfo(dto: SiteAdditionalInfosFragment): StoreAdditionalInfo {
    return StoreAdditionalInfo(
        active = dto.active,
        appointment = dto.appointment?.siteCommonFragment?.let { mappingSiteCommon(it) },
        cities = dto.cities.filterNotNull(),
        citiesTitle = dto.citiesTitle,
        csStrategyDescription = dto.csStrategyDescription,
        csStrategyName = dto.csStrategyName,
        dateDemarrageMsgAlerte = dto.dateDemarrageMsgAlerte,
        dateDemarrageSectionVideo = dto.dateDemarrageSectionVideo,
        dateFinEventActuInfo = dto.dateFinEventActuInfo,
        dateFinMsgAlerte = dto.dateFinMsgAlerte,
        dateFinSectionVideo = dto.dateFinSectionVideo,
        departement = dto.departement,
        descriptionDestock = dto.descriptionDestock,
        descriptionEquipeMagasin = dto.descriptionEquipeMagasin,
        director = dto.director,
        equipeTitle = dto.equipeTitle,
        horairesAffluenceInfos = dto.horairesAffluenceInfos?.horairesAffluenceInfosFragment?.let {
            // The whole block is optional: a missing block or fragment leaves
            // horairesAffluenceInfos null instead of an empty StoreFrequentationHours.
            mappingSiteFrequentationHours(
                it
            )
        },
        imagesMagasin = dto.imagesMagasin.mapNotNull {
            // An image entry without a siteImageFragment is skipped rather than mapped to an empty
            // image.
            it?.siteImageFragment?.let { siteImageFragment ->
                mappingSiteImage(
                    siteImageFragment
                )
            }
        },
        internalRegion = dto.internalRegion,
        itinerarySubtitle = dto.itinerarySubtitle,
        jobSection = dto.jobSection?.siteCommonFragment?.let { siteCommonFragment ->
            mappingSiteCommon(
                siteCommonFragment
            )
        },
        labelBtnNumTel = dto.labelBtnNumTel,
        linkedCornersIds = dto.linkedCornersIds.filterNotNull(),
        localEventsIds = dto.localEventsIds.filterNotNull(),
        localPageDescription = dto.localPageDescription,
        localPageTitle = dto.localPageTitle,
        messageAlerte = dto.messageAlerte,
        nearbyShop = dto.nearbyShop?.siteCommonFragment?.let { siteCommonFragment ->
            mappingSiteCommon(
                siteCommonFragment
            )
        },
        parking = dto.parking,
        region = dto.region,
        sectionDestock = dto.sectionDestock.mapNotNull {
            // sectionDestock and sectionDestockV2 both go through mappingSiteDestock, so the two
            // lists get the same price parsing and fallback.
            it?.siteDestockFragment?.let { siteDestockFragment ->
                mappingSiteDestock(
                    siteDestockFragment
                )
            }
        },
        sectionDestockV2 = dto.sectionDestockV2.mapNotNull { sectionV2 ->
            sectionV2?.siteDestockFragment?.let { siteDestockFragment ->
                mappingSiteDestock(
                    siteDestockFragment
                )
            }
        },
        sectionEquipe = dto.sectionEquipe.mapNotNull { equipe ->
            equipe?.siteEquipeFragment?.let { siteEquipeFragment ->
                mappingSiteEquipe(
                    siteEquipeFragment
                )
            }
        },
        sectionOffresV2 = dto.sectionOffresV2.mapNotNull { sectionOffre ->
            sectionOffre?.siteOffreV2Fragment?.let { siteOffreV2Fragment ->
                mappingSiteOfferV2(
                    siteOffreV2Fragment
                )
            }
        },
        sectionServices = dto.sectionServices.mapNotNull { service ->
            service?.siteServiceFragment?.let { siteServiceFragment ->
                mappingSiteService(
                    siteServiceFragment
                )
            }
        },
        servicesTitle = dto.servicesTitle,
        steedDelivery = dto.steedDelivery,
        titleDestock = dto.titleDestock,
        titleNearbyShop = dto.titleNearbyShop,
        titleSectionOffreDateV2 = dto.titleSectionOffreDateV2,
        transports = dto.transports.mapNotNull { transport ->
            transport?.siteTransportFragment?.let { siteTransportFragment ->
                mappingSiteTransport(
                    siteTransportFragment
                )
            }
        },
        urlAppointment = dto.urlAppointment,
        urlVideo = dto.urlVideo,
        videoTitle = dto.videoTitle
    )
}

/**
 * The extension wrapper compiles to a static method with the same JVM signature as the top-level
 * mapper it calls, because an extension receiver becomes the first parameter. The distinct JvmName
 * removes that clash and lets later code write fragment?.mappingSiteCommon() inside a safe-call
 * chain.
 */
@JvmName("mappingSiteCommonExtension")
private fun SiteCommonFragment.mappingSiteCommon(): StoreCommon =
    mappingSiteCommon(this)

/**
 * Same wrapper pattern, used by the destock, team, offer, service, transport, linked-corner,
 * corner-image and local-event mappers.
 */
@JvmName("mappingSiteImageExtension")
private fun SiteImageFragment.mappingSiteImage(): StoreImage =
    mappingSiteImage(this)

/**
 * Same wrapper pattern; only mappingSiteLinkedCorner calls this one.
 */
@JvmName("mappingSiteCornerImageExtension")
private fun SiteCornerImageFragment.mappingSiteCornerImage(): StoreCornerImage =
    mappingSiteCornerImage(this)

/**
 * Plain copy of the text and url pair used for the appointment, job, nearby-shop and cta links.
 */
fun mappingSiteCommon(dto: SiteCommonFragment): StoreCommon =
    StoreCommon(text = dto.text, url = dto.url)

/**
 * Plain copy; url and alternateText are not checked for blank.
 */
fun mappingSiteImage(dto: SiteImageFragment): StoreImage =
    StoreImage(alternateText = dto.alternateText, url = dto.url)

/**
 * Copies the title and one URL per weekday. Nothing is validated, so any of the seven URLs may be
 * null or blank as received.
 */
fun mappingSiteFrequentationHours(dto: HorairesAffluenceInfosFragment): StoreFrequentationHours =
    StoreFrequentationHours(
        titleHoraireAffluence = dto.titleHoraireAffluence,
        urlHoraireDaffluenceDimanche = dto.urlHoraireDaffluenceDimanche,
        urlHoraireDaffluenceJeudi = dto.urlHoraireDaffluenceJeudi,
        urlHoraireDaffluenceLundi = dto.urlHoraireDaffluenceLundi,
        urlHoraireDaffluenceMardi = dto.urlHoraireDaffluenceMardi,
        urlHoraireDaffluenceMercredi = dto.urlHoraireDaffluenceMercredi,
        urlHoraireDaffluenceSamedi = dto.urlHoraireDaffluenceSamedi,
        urlHoraireDaffluenceVendredi = dto.urlHoraireDaffluenceVendredi
    )

/**
 * Maps one destock entry. The two price strings go through the same parse-then-format step, the
 * image goes through the mappingSiteImage wrapper, and every other field is copied as received.
 */
fun mappingSiteDestock(dto: SiteDestockFragment): StoreDestock {
    val currentPrice = dto.currentPriceString?.let {
        // Parses the string as a whole number and formats it as a euro Amount. "129" becomes
        // Amount(129.0, euro) passed through format. "129.99" or "129 €" makes toInt throw
        // NumberFormatException; the catch logs it through Timber and keeps the raw string, so a
        // price in an unexpected form never fails the mapping.
        try {
            val priceAsInt = it.toInt()
            Amount(priceAsInt.toDouble(), Amount.CURRENCY_EURO).format()
        } catch (e: NumberFormatException) {
            Timber.e(e)
            it
        }
    }

    val startDate = dto.dateDeDemarrage

    val endDate = dto.dateDeFin

    val description = dto.description

    val image = dto.image?.siteImageFragment?.mappingSiteImage()

    // The percentage string is passed through without parsing or formatting, unlike the two prices
    // around it.
    val percentage = dto.previousPercentageString

    val previousPrice = dto.previousPriceString?.let {
        // Same parse-or-keep rule as the current price: a whole-number string is formatted as a
        // euro amount, and anything else is logged and kept verbatim.
        try {
            val priceAsInt = it.toInt()
            Amount(priceAsInt.toDouble(), Amount.CURRENCY_EURO).format()
        } catch (e: NumberFormatException) {
            Timber.e(e)
            it
        }
    }

    val title = dto.title

    val productUrl = dto.productUrl

    return StoreDestock(
        currentPriceString = currentPrice,
        dateDeDemarrage = startDate,
        dateDeFin = endDate,
        description = description,
        image = image,
        previousPercentageString = percentage,
        previousPriceString = previousPrice,
        title = title,
        productUrl = productUrl
    )
}

/**
 * Maps a team member. Only the image is transformed, through the mappingSiteImage wrapper, and it
 * stays null when missing.
 */
fun mappingSiteEquipe(dto: SiteEquipeFragment): StoreTeamMember {
    val bio = dto.bio

    val image = dto.image?.siteImageFragment?.mappingSiteImage()

    val name = dto.name

    val position = dto.position

    return StoreTeamMember(bio = bio, image = image, name = name, position = position)
}

/**
 * Maps an offer block. The photo fragment becomes the image and legende is stored locally as
 * legend, then both go back under the StoreOfferV2 field names photo and legende.
 */
fun mappingSiteOfferV2(dto: SiteOffreV2Fragment): StoreOfferV2 {
    val startDate = dto.dateDeDemarrage

    val endDate = dto.dateDeFin

    val details = dto.details

    val legend = dto.legende

    val image = dto.photo?.siteImageFragment?.mappingSiteImage()

    val url = dto.url

    return StoreOfferV2(
        dateDeDemarrage = startDate,
        dateDeFin = endDate,
        details = details,
        legende = legend,
        photo = image,
        url = url
    )
}

/**
 * The icon is optional; btnUrl and description are copied without checks.
 */
fun mappingSiteService(dto: SiteServiceFragment): StoreService =
    StoreService(
        btnUrl = dto.btnUrl,
        description = dto.description,
        icon = dto.icon?.siteImageFragment?.mappingSiteImage()
    )

/**
 * Each transport entry keeps only an optional image and a navigation URL.
 */
fun mappingSiteTransport(dto: SiteTransportFragment): StoreTransport = StoreTransport(
    image = dto.image?.siteImageFragment?.mappingSiteImage(), urlNavigation = dto.urlNavigation
)

/**
 * Copies the corner's texts. The corner image, the two cta links, the three numbered images and
 * the logo are each optional and go through the extension wrappers, so a missing nested fragment
 * makes only that one field null.
 */
fun mappingSiteLinkedCorner(dto: SiteLinkedCornerFragment): StoreLinkedCorner {
    return StoreLinkedCorner(
        active = dto.active,
        cornerImage = dto.cornerImage?.siteCornerImageFragment?.mappingSiteCornerImage(),
        cta1 = dto.cta1?.siteCommonFragment?.mappingSiteCommon(),
        cta4 = dto.cta4?.siteCommonFragment?.mappingSiteCommon(),
        description1 = dto.description1,
        description2 = dto.description2,
        description3 = dto.description3,
        description4 = dto.description4,
        image1 = dto.image1?.siteImageFragment?.mappingSiteImage(),
        image2 = dto.image2?.siteImageFragment?.mappingSiteImage(),
        image3 = dto.image3?.siteImageFragment?.mappingSiteImage(),
        logo = dto.logo?.siteImageFragment?.mappingSiteImage(),
        siteName = dto.siteName,
        subtitle1 = dto.subtitle1,
        subtitle2 = dto.subtitle2,
        subtitle3 = dto.subtitle3,
        subtitle4 = dto.subtitle4,
        title = dto.title,
    )
}

/**
 * The description is copied and the image is optional.
 */
fun mappingSiteCornerImage(dto: SiteCornerImageFragment): StoreCornerImage {
    val description = dto.description

    val image = dto.image?.siteImageFragment?.mappingSiteImage()

    return StoreCornerImage(description = description, image = image)
}

/**
 * Maps a local event. cta and image are optional nested fragments, dateFin is read into dateEnd,
 * and every other field passes through unchanged.
 */
fun mappingSiteLocalEvent(dto: SiteLocalEventFragment): StoreLocalEvent {
    val active = dto.active

    val cta = dto.cta?.siteCommonFragment?.mappingSiteCommon()

    val date = dto.date

    val dateEnd = dto.dateFin

    val description = dto.description

    val descriptionActualites = dto.descriptionActualites

    val details = dto.details

    val heure = dto.heure

    val image = dto.image?.siteImageFragment?.mappingSiteImage()

    val siteName = dto.siteName

    return StoreLocalEvent(
        active = active,
        cta = cta,
        date = date,
        dateFin = dateEnd,
        description = description,
        descriptionActualites = descriptionActualites,
        details = details,
        heure = heure,
        image = image,
        siteName = siteName
    )
}

/**
 * Wrappers with distinct JVM names, for the same signature clash as the site wrappers.
 * mappingProductComparison uses the comparator wrapper; mappingComparator and
 * mappingProductSheetComparison use the property wrapper.
 */
@JvmName("mappingComparatorExtension")
private fun ComparatorFragment.mappingComparator(): Comparator =
    mappingComparator(this)

@JvmName("mappingPropertyComparisonExtension")
private fun PropertyComparisonFragment.mappingPropertyComparison(): PropertyComparison =
    mappingPropertyComparison(this)

/**
 * Copies the label and display value of one compared property.
 */
fun mappingPropertyComparison(dto: PropertyComparisonFragment): PropertyComparison =
    PropertyComparison(
        displayValue = dto.displayValue,
        label = dto.label
    )

/**
 * Null property entries and entries without their fragment are dropped, and a missing property
 * list becomes empty through orEmpty.
 */
fun mappingComparator(dto: ComparatorFragment): Comparator =
    Comparator(
        label = dto.label,
        properties = dto.properties?.mapNotNull { it?.propertyComparisonFragment?.mappingPropertyComparison() }.orEmpty()
    )

/**
 * Comparators are read without null checks, so every entry must carry a comparatorFragment. The
 * product goes through mappingProduct, which gives ProductSummary.ERROR rather than failing when
 * required product fields are missing. The third constructor argument is always null here.
 */
fun mappingProductComparison(dto: ProductComparisonFragment): ProductComparison =
    ProductComparison(
        comparators = dto.comparators.map { it.comparatorFragment.mappingComparator() },
        product = mappingProduct(dto.product.productFragment.productBaseFragment),
        null
    )

/**
 * Copies the comparable and noComparable values unchanged.
 */
fun mappingComparableProducts(dto: ComparableProducts): ProductsComparable =
    ProductsComparable(
        comparable = dto.comparable,
        noComparable = dto.noComparable,
    )

@JvmName("mappingProductSheetComparisonExtension")
private fun ProductSheetComparisonFragment.mappingProductSheetComparison(): ProductSheetComparison =
    mappingProductSheetComparison(this)

@JvmName("mappingWidgetExtension")
private fun WidgetFragment.mappingWidget(): Widget =
    mappingWidget(this)

/**
 * Maps each product through mappingProductSheetComparison and the widget through mappingWidget.
 * Both the product list and the widget are read without null checks.
 */
fun mappingProductSheetComparator(dto: ProductSheetComparatorFragment): ProductSheetComparator =
    ProductSheetComparator(
        products = dto.products.map { it.productSheetComparisonFragment.mappingProductSheetComparison() },
        widget = dto.widget.widgetFragment.mappingWidget(),
    )

/**
 * Unlike in mappingComparator, a missing comparatorProperties list stays null here instead of
 * becoming empty. Null entries inside a present list are still dropped.
 */
fun mappingProductSheetComparison(dto: ProductSheetComparisonFragment): ProductSheetComparison =
    ProductSheetComparison(
        comparatorProperties = dto.comparatorProperties?.mapNotNull { it?.propertyComparisonFragment?.mappingPropertyComparison() },
        product = mappingProduct(dto.product.productBaseFragment)
    )

/**
 * Copies the widget id and title.
 */
fun mappingWidget(dto: WidgetFragment): Widget =
    Widget(
        id = dto.id,
        title = dto.title,
    )

/**
 * Wrappers with distinct JVM names, used by the address and opening-hours mappers below.
 */
@JvmName("mappingLocationExtension")
private fun AddressFragment.Location.mappingLocation(): Location =
    mappingLocation(this)

@JvmName("mappingPeriodExtension")
private fun PeriodFragment.mappingPeriod(): OpeningPeriod =
    mappingPeriod(this)

/**
 * Reads every field from the nested addressFragment. The location is required and goes through the
 * mappingLocation wrapper.
 */
fun mappingSiteAddress(dto: SiteFragment.Address): Address = Address(
    outsideInformation = dto.addressFragment.outsideInformation,
    postalCode = dto.addressFragment.postalCode,
    addressLocality = dto.addressFragment.addressLocality,
    addressDepartment = dto.addressFragment.addressDepartment,
    addressCountry = dto.addressFragment.addressCountry,
    location = dto.addressFragment.location.mappingLocation(),
    streetAddress = dto.addressFragment.streetAddress
)

/**
 * Copies latitude and longitude from the nested locationFragment as received.
 */
fun mappingLocation(dto: AddressFragment.Location): Location = Location(
    lat = dto.locationFragment.lat,
    lon = dto.locationFragment.lon,
)

/**
 * A null fragment gives the default OpeningHours() instead of null, so callers such as mappingSite
 * and the drive hours in mappingSite(DeliveryDestinationFragment.Site) always get an object. Each
 * weekday is mapped on its own through mappingOpeningDayHour.
 */
fun mappingOpeningHours(dtoOpt: OpeningHoursFragment?): OpeningHours = dtoOpt?.let { dto: OpeningHoursFragment ->
    // A missing day still maps to an empty OpeningDayHours
    OpeningHours(
        monday = mappingOpeningDayHour(dto.monday?.openingDayHourFragment),
        tuesday = mappingOpeningDayHour(dto.tuesday?.openingDayHourFragment),
        wednesday = mappingOpeningDayHour(dto.wednesday?.openingDayHourFragment),
        thursday = mappingOpeningDayHour(dto.thursday?.openingDayHourFragment),
        friday = mappingOpeningDayHour(dto.friday?.openingDayHourFragment),
        saturday = mappingOpeningDayHour(dto.saturday?.openingDayHourFragment),
        sunday = mappingOpeningDayHour(dto.sunday?.openingDayHourFragment)
    )
} ?: OpeningHours()

/**
 * A missing day or a missing periods list gives an empty period list. The periods are read without
 * null checks, so every entry must carry a periodFragment.
 */
fun mappingOpeningDayHour(dto: OpeningDayHourFragment?): OpeningDayHours = OpeningDayHours(
    periods = dto?.periods?.map { period -> period.periodFragment.mappingPeriod() } ?: emptyList()
)

/**
 * Copies the closed flag and the date range. Here the periods list is required, unlike in
 * mappingOpeningDayHour.
 */
fun mappingSpecialOpeningHours(dto: SpecialOpeningHoursFragment): SpecialOpeningHours = SpecialOpeningHours(
    closed = dto.closed,
    startDate = dto.startDate,
    endDate = dto.endDate,
    periods = dto.periods.map { it.periodFragment.mappingPeriod() }
)

/**
 * Copies the open and close times as received; no order between them is checked.
 */
fun mappingPeriod(dto: PeriodFragment): OpeningPeriod = OpeningPeriod(
    openTime = dto.openTime,
    closeTime = dto.closeTime,
)

/**
 * Without a fragment the three lists are empty and the empty-state content is null, the same
 * result mappingHomeInsuranceContracts builds for a missing home block. Each list keeps the server
 * order, and every entry goes through mappingInsuranceContract.
 */
internal fun mappingSmartphoneInsuranceContracts(dto: InsuranceSmartphoneContractFragment?): InsuranceContracts {
    if (dto != null) {
        return InsuranceContracts(
            dto.actives.map { mappingInsuranceContract(it.insuranceContractFragment) },
            dto.pending.map { mappingInsuranceContract(it.insuranceContractFragment) },
            dto.beingTerminated.map { mappingInsuranceContract(it.insuranceContractFragment) },
            mappingEmptyContract(dto.emptyState?.insuranceEmptyStateFragment)
        )
    }
    return InsuranceContracts(listOf(), listOf(), listOf(), null)
}

/**
 * Copies the contract fields. monthlyFee is converted with toFloat, the product name is read from
 * the optional product, and the formula goes through mappingFormulaInsuranceContract, which gives
 * null when the formula is absent.
 */
internal fun mappingInsuranceContract(dto: InsuranceContractFragment): InsuranceContract {
    return InsuranceContract(
        status = dto.status,
        cancellationDate = dto.cancellationDate,
        effectiveDate = dto.effectiveDate,
        subscriptionDate = dto.subscriptionDate,
        terminationDate = dto.terminationDate,
        formula = mappingFormulaInsuranceContract(dto.formula?.formulaInsuranceContractFragment),
        id = dto.id,
        monthlyFee = dto.monthlyFee?.toFloat(),
        productName = dto.product?.name,
        paymentMode = dto.paymentMode
    )
}

/**
 * Gives null for a missing formula. coveredCategories stays null when missing and otherwise loses
 * its null entries.
 */
internal fun mappingFormulaInsuranceContract(dto: FormulaInsuranceContractFragment?): FormulaInsurance? =
    dto?.let {
        FormulaInsurance(
            name = it.name,
            coveredCategories = it.coveredCategories?.filterNotNull(),
            formulaType = it.formulaType
        )
    }

/**
 * Gives null for a missing empty state; otherwise copies its title, sub-text, image URL and
 * redirection URL.
 */
internal fun mappingEmptyContract(dto: InsuranceEmptyStateFragment?): EmptyContract? =
    dto?.let {
        EmptyContract(
            title = it.title,
            subText = it.subText,
            urlImage = it.urlImage,
            urlRedirection = it.urlRedirection
        )
    }

/**
 * Builds a Purchase from the light fragment, which carries only id, date, amount and items. The
 * other fields are set to constants: pending is true, the deposit and delivery fees are zero,
 * currency is euro, and there is no billing address, breadcrumb or invoice. amountDue and
 * amountWithTaxes both take the fragment's amount. nbOfProducts sums the item quantities, so
 * quantities 2 and 3 give 5. All items go into one unavailable DeliveryModality with an empty
 * mode, sorted by commercial label.
 */
internal fun mappingLightPurchase(dto: LightPurchaseFragment) =
    Purchase(
        id = dto.id,
        creationDate = dto.creationDate,
        isPending = true,
        breadcrumb = listOf(),
        orderStatus = OrderStatus(-1, ""),
        origin = "",
        nbOfProducts = dto.items.sumOf { it.lightPurchaseItemFragment.quantity },
        isMkp = false,
        mkpVendorId = null,
        mkpVendorName = null,
        deposit = 0.0,
        amountDue = dto.amount,
        amountWithTaxes = dto.amount,
        amountOfDeliveryFeesWithTaxes = 0.0,
        currency = Amount.CURRENCY_EURO,
        billingAddress = null,
        deliveryModalities = listOf(
            DeliveryModality(
                mode = DeliveryMode("", ""),
                isStoreWithdrawal = false,
                isPickupPoint = false,
                isDelivery = false,
                isAvailable = false,
                slot = null,
                slotDeliveryDate = null,
                slotDeliveryTime = null,
                contact = null,
                destination = null,
                packages = null,
                items = dto.items
                    .map { mappingLightPurchaseItem(it.lightPurchaseItemFragment) }
                    .sortedBy { it.product.commercialLabel },
                promiseDeliveryLabel = null
            )
        ),
        invoices = listOf(),
        isLight = true
    )

/**
 * Builds a PurchaseItem with positional arguments in the constructor's parameter order. Only id,
 * product, quantity and the two amounts come from the fragment; the status, flags, extra amounts,
 * package list and buyback are constants.
 */
internal fun mappingLightPurchaseItem(dto: LightPurchaseItemFragment) =
    PurchaseItem(
        dto.id,
        mappingLightPurchaseItemProduct(dto.product.lightPurchaseProductFragment),
        dto.quantity,
        PurchaseItemStatus(-1, "", true, false),
        false,
        null,
        dto.amountWithTaxes,
        dto.amountWithoutTaxes,
        0.0,
        0.0,
        listOf(),
        null
    )

/**
 * Only typology, reference, commercial label and image come from the fragment. Every other
 * positional argument is null or an empty list.
 */
internal fun mappingLightPurchaseItemProduct(dto: LightPurchaseProductFragment) =
    PurchaseProduct(
        dto.typology,
        null,
        dto.reference,
        dto.commercialLabel,
        dto.image,
        null,
        listOf(),
        null,
        null,
        null
    )

/**
 * Maps a full purchase or returns null. The elvis returns inside the argument list leave the whole
 * function with null when the order status is missing or when origin or currency fail
 * takeIfNotBlank, and mappingHeader's mapNotNull then drops that order. A billing address that
 * mappingBillingAddress rejects only makes that field null. For example, modalities [home
 * delivery, LVB, store] sort to LVB, home delivery, store, and sortedBy keeps the server order
 * among equal keys. Invoices are sorted by sequenceId before they are mapped.
 */
internal fun mappingPurchase(
    countryUtils: CountryUtils,
    phoneUtils: PhoneNumberUtil,
    dto: PurchaseFragment,
): Purchase? = Purchase(
    id = dto.id,
    creationDate = dto.creationDate,
    isPending = dto.isInProgress,
    breadcrumb = dto.breadcrumb?.map { mappingPurchaseBreadcrumb(it) } ?: listOf(),
    orderStatus = dto.orderStatus?.let { mappingPurchaseOrderStatus(it) } ?: return null,
    origin = dto.origin.takeIfNotBlank() ?: return null,
    nbOfProducts = dto.nbOfProducts,
    deposit = dto.deposit,
    amountDue = dto.amountDue,
    isMkp = dto.isMkp,
    mkpVendorId = dto.mkpVendorId,
    mkpVendorName = dto.mkpVendorName,
    amountWithTaxes = dto.amountWithTaxes,
    amountOfDeliveryFeesWithTaxes = dto.amountOfDeliveryFeesWithTaxes,
    currency = dto.currency.takeIfNotBlank()?.let { Amount.currency(it) } ?: return null,
    billingAddress = mappingBillingAddress(dto.billingAddress.billingAddressFragment),
    deliveryModalities = dto.deliveryModalities
        ?.mapNotNull { mappingDeliveryModality(countryUtils, phoneUtils, it.deliveryModalityFragment) }
        // "LVB" mode first, then deliveries, then the other modalities
        ?.sortedBy { if (it.mode.code == "LVB") 0 else if (it.isDelivery) 1 else 3 }
        ?: listOf(),
    invoices = dto.invoices
        ?.sortedBy { it.purchaseInvoiceFragment.sequenceId }
        ?.map { mappingPurchaseInvoice(it) }
        ?: listOf()
)

/**
 * Uses the invoice's sequenceId as its id and passes the pdf address through the https helper.
 */
internal fun mappingPurchaseInvoice(dto: PurchaseFragment.Invoice) = PurchaseInvoice(
    id = dto.purchaseInvoiceFragment.sequenceId,
    url = dto.purchaseInvoiceFragment.pdf.https()
)

/**
 * Copies the event name and enabled flag of one breadcrumb step.
 */
internal fun mappingPurchaseBreadcrumb(dto: PurchaseFragment.Breadcrumb) = OrderState(
    event = dto.orderStateFragment.event,
    enabled = dto.orderStateFragment.enabled
)

/**
 * Copies code and label only; statusType is not passed here, unlike in mappingPurchaseStatus.
 */
internal fun mappingPurchaseOrderStatus(dto: PurchaseFragment.OrderStatus) =
    OrderStatus(
        code = dto.orderStatusFragment.code,
        label = dto.orderStatusFragment.label
    )

/**
 * The six postal fields are required: the first one that fails takeIfNotBlank makes the function
 * return null. The three company fields are optional and become null when they fail the same
 * check.
 */
internal fun mappingBillingAddress(dto: BillingAddressFragment): BillingAddress? = BillingAddress(
    givenName = dto.givenName.takeIfNotBlank() ?: return null,
    familyName = dto.familyName.takeIfNotBlank() ?: return null,
    streetAddress = dto.streetAddress.takeIfNotBlank() ?: return null,
    postalCode = dto.postalCode.takeIfNotBlank() ?: return null,
    city = dto.city.takeIfNotBlank() ?: return null,
    country = dto.country.takeIfNotBlank() ?: return null,
    companyName = dto.companyName.takeIfNotBlank(),
    companyType = dto.companyType.takeIfNotBlank(),
    companyCategory = dto.companyCategory.takeIfNotBlank()
)

/**
 * Returns null when the mode's code or label fails takeIfNotBlank, and mappingPurchase's
 * mapNotNull then drops the modality. The contact goes through mappingDeliveryContact with the
 * shared country and phone helpers, and the destination through the Destination overload. Packages
 * lose null entries and the ones mappingDeliveryPackage rejects. Items are sorted by commercial
 * label, so their order does not follow the server.
 */
internal fun mappingDeliveryModality(
    countryUtils: CountryUtils,
    phoneUtils: PhoneNumberUtil,
    dto: DeliveryModalityFragment
): DeliveryModality? = DeliveryModality(
    mode = DeliveryMode(
        code = dto.mode.deliveryModeFragment.code.takeIfNotBlank() ?: return null,
        label = dto.mode.deliveryModeFragment.label.takeIfNotBlank() ?: return null
    ),
    isStoreWithdrawal = dto.isStoreWithdrawal,
    isPickupPoint = dto.isPickupPoint,
    isDelivery = dto.isDelivery,
    isAvailable = dto.isAvailable,
    slot = dto.slot,
    slotDeliveryDate = dto.slotDeliveryDate,
    slotDeliveryTime = dto.slotDeliveryTime,
    contact = dto.contact?.let { mappingDeliveryContact(countryUtils, phoneUtils, it) },
    destination = dto.destination?.let { mappingDeliveryModality(it) },
    packages = dto.packages?.mapNotNull { pkg -> pkg?.let { mappingDeliveryPackage(it) } },
    items = dto.items
        .map { mappingDeliveryItem(it.purchaseItemFragment) }
        .sortedBy { it.product.commercialLabel },
    promiseDeliveryLabel = dto.promiseDeliveryLabel
)

// Mapping functions that turn product, merchant offer, price and push fragments into catalog
// and recommendation models.

// Returns ERROR when the product id, sku id, brand or commercial label is missing or blank.
fun mappingToRecommendedProductSummary(dto: ProductBaseFragment?): RecommendedProductsSummary {
    val error = RecommendedProductsSummary.ERROR
    // A null fragment gives the same ERROR value as a missing required field, so callers check for
    // a single failure value.
    if (dto == null) return error
    val id = dto.elsaviaProductId.takeIfNotBlank() ?: return error
    // pimId is taken as received, without a blank check.
    val pimId = dto.pimId
    val skuId = dto.skuId.takeIfNotBlank() ?: return error
    // A product without a positive price is treated as locked
    val isLocked = dto.isLocked || dto.price.priceFragment.current.amountFragment.value <= 0.0
    val brand = dto.name.productNameFragment.brand.takeIfNotBlank() ?: return error
    // pseudoCategory is optional and becomes null when it fails takeIfNotBlank.
    val pseudoCategory = dto.name.productNameFragment.pseudoCategory.takeIfNotBlank()
    // A blank refCom becomes an empty string instead of failing the mapping, unlike brand and
    // commercial label.
    val refCom = dto.name.productNameFragment.refCom.takeIfNotBlank() ?: ""
    val commercialLabel = dto.name.productNameFragment.commercialLabel.takeIfNotBlank() ?: return error
    // The lead offer is built from the product's own offerId and price, with buyability false.
    // Each merchant becomes an entry in otherOffers. When mappingMerchantOffer rejects one, a
    // fallback offer is built with the product's offerId, an empty merchant name and that
    // merchant's price, so the list keeps one entry per merchant. A missing review count becomes
    // 0, a missing rating stays null, and isEligibleBuyback is true only when the fragment says
    // true.
    return RecommendedProductsSummary(
        id = id,
        pimId = pimId,
        skuId = skuId,
        isLocked = isLocked,
        brand = brand,
        pseudoCategory = pseudoCategory,
        refCom = refCom,
        commercialLabel = commercialLabel,
        exclusivity = dto.exclusivity,
        rating = dto.ratings?.toFloat(),
        reviews = dto.reviews ?: 0,
        leadOffer = mappingToMerchantOffer(dto.offerId, mappingProductPrice(dto.price.priceFragment), false),
        otherOffers = dto.merchants.map { merchant ->
            mappingMerchantOffer(merchant.merchantOfferFragment) ?: MerchantOffer(
                offerId = dto.offerId,
                merchantName = "",
                merchantSlug = null,
                compliance = null,
                condition = null,
                price = mappingProductPrice(merchant.merchantOfferFragment.offerPrice.priceFragment),
                taxes = Taxes(null, null, null, null),
                isMarketPlace = false,
                isB2L = false,
                warranty = null,
                buyability = Buyability(false, false),
                isEligibleBuyback = null,
                merchantGrade = null,
            )
        },
        media = mappingProductMedia(dto.media),
        stickers = dto.stickers.map { mappingSticker(it.stickerFragment) },
        flapStickers = dto.flapStickers?.map { mappingFlapSticker(it.flapStickerFragment) },
        keyPoint = dto.keyPoint?.let { mappingKeyPoint(it.keyPointFragment) },
        typology = dto.typology,
        price = mappingProductPrice(dto.price.priceFragment),
        taxes = mappingTaxes(dto.tax?.taxFragment),
        breadcrumb = emptyList(),
        sapId = null,
        bundlesNumber = dto.bundlesNumber,
        isEligibleBuyback = dto.isEligibleBuyback == true,
        buyBackBonus = mappingNullable(dto.buybackBonus?.amountFragment),
        otherOffersCount = dto.otherOffersCount?.let { mappingOtherOffersCount(it.otherOffersCountFragment) },
        productCategoryId = dto.productCategoryId,
        documents = dto.documents?.map { mappingProductDocument(it.productDocumentFragment) },
        productPromiseMetadata = mappingProductPromiseMetadata(
            dto.deliveryPromisesMetadata?.productDeliveryPromisesMetadataFragment
        )
    )
}

/**
 * Builds a Price from a required current amount and optional parts. The tax-free price and the new
 * price go through mappingNullable and stay null when absent.
 */
fun mappingProductPrice(dto: PriceFragment): Price {
    val current = mappingAmount(dto.current.amountFragment)
    val currentTaxFree = mappingNullable(dto.currentTaxFree?.amountFragment)
    val newPrice = mappingNullable(dto.newPrice?.amountFragment)
    // The discount is kept only as a negative rate whose strikeout differs from the current price
    val discount = dto.discount?.let {
        // The rate is made negative whatever its sign, so 20 and -20 both give -20. That makes 0
        // the only rate the rate check removes. The discount is also dropped when its strikeout
        // amount compares equal to the current amount.
        Discount(
            rate = -abs(it.discountFragment.rate.toInt()),
            strikeout = mappingAmount(it.discountFragment.strikeout.amountFragment)
        )
    }?.takeIf { it.rate < 0 && it.strikeout != current }

    // pricePerUnit is optional. When present, its price goes through mappingAmount and its unit is
    // copied.
    val pricePerUnit = dto.pricePerUnitOfMeasure?.let {
        PricePerUnit(
            price = mappingAmount(it.priceMeasureFragment.price.amountFragment),
            unit = it.priceMeasureFragment.unit
        )
    }

    // Reference and suggested price types are shown only when enabled, the new type only with a new price
    val priceType = if ((ProductRepo.refEnabled == true && dto.priceType == PriceType.REFERENCE)
        || (ProductRepo.suggestedEnabled == true && dto.priceType == PriceType.SUGGESTED)
        || (dto.newPrice != null && dto.priceType == PriceType.NEW)
    ) {
        // Both ProductRepo flags are compared with == true, so a null flag counts as disabled:
        // REFERENCE with refEnabled null gives a null priceType. The flags are read from
        // ProductRepo at mapping time, so the same fragment can give a different priceType
        // depending on when they were set.
        dto.priceType
    } else {
        null
    }
    return Price(
        current = current,
        currentTaxFree = currentTaxFree,
        discount = discount,
        pricePerUnit = pricePerUnit,
        priceType = priceType,
        newPrice = newPrice
    )
}

/**
 * Copies the document type and url.
 */
fun mappingProductDocument(dto: ProductDocumentFragment): ProductDocument =
    ProductDocument(
        documentType = dto.documentType,
        documentUrl = dto.documentUrl
    )

/**
 * Builds a product summary from a push fragment, which holds fewer fields than
 * ProductBaseFragment. The price is mapped once and used for both the lead offer and the summary
 * price. Unlike mappingToRecommendedProductSummary, nothing is validated, the lead offer is marked
 * buyable, a missing rating becomes 0 instead of null, and skuId and sapId are empty strings.
 */
fun mappingProductPush(dto: ProductPushFragment): RecommendedProductsSummary {
    val price = mappingProductPrice(dto.price.priceFragment)
    return RecommendedProductsSummary(
        id = dto.elsaviaProductId,
        skuId = "",
        isLocked = false,
        brand = dto.name.productNameFragment.brand,
        pseudoCategory = dto.name.productNameFragment.pseudoCategory,
        refCom = dto.name.productNameFragment.refCom,
        commercialLabel = dto.name.productNameFragment.commercialLabel,
        exclusivity = null,
        rating = dto.ratings?.toFloat() ?: 0F,
        reviews = dto.reviews ?: 0,
        leadOffer = mappingToMerchantOffer(dto.offerId, price, true),
        otherOffers = emptyList(),
        media = mappingMediaSummary(dto.media?.mediaLightProductFragment),
        stickers = dto.stickers?.mapNotNull { sticker -> sticker?.let { mappingSticker(it.stickerFragment) } }
            ?: emptyList(),
        flapStickers = null,
        keyPoint = null,
        typology = dto.typology ?: "",
        price = price,
        taxes = Taxes(null, null, null, null),
        breadcrumb = emptyList(),
        sapId = "",
        bundlesNumber = null,
        isEligibleBuyback = false,
        buyBackBonus = null,
        otherOffersCount = null,
        productCategoryId = dto.productCategoryId,
        documents = null,
        productPromiseMetadata = null
    )
}

// Each recommendation is mapped from the first present push: content, product, promo code, then service
fun mappingAnyPushRecommendations(
    dto: List<MerchProductRecommendationFragment.PushRecommendation>?
): List<AnyPushRecommendations> = dto?.mapNotNull {
    // A recommendation with none of the four variants yields null and is dropped by mapNotNull. A
    // null input list gives an empty result.
    val push: AnyPushRecommendations? =
        it.onContentPush?.contentPushFragment?.let { fragment -> mappingContentPush(fragment) }
            ?: it.onProductPush?.productPushFragment?.let { fragment -> mappingProductPush(fragment) }
            ?: it.onPromoCodePush?.promoCodePushFragment?.let { fragment -> mappingPromoPush(fragment) }
            ?: it.onServicePush?.servicePushFragment?.let { fragment -> mappingServicePush(fragment) }
    push
} ?: emptyList()

/**
 * Copies the image and redirect URLs.
 */
fun mappingContentPush(dto: ContentPushFragment): ContentPush =
    ContentPush(
        imageUrl = dto.imageUrl,
        redirectUrl = dto.redirectUrl,
    )

/**
 * Copies the promo code and its image URL.
 */
fun mappingPromoPush(dto: PromoCodePushFragment): PromoCodePush =
    PromoCodePush(
        code = dto.code,
        imageUrl = dto.imageUrl
    )

/**
 * Copies the image and redirect URLs.
 */
fun mappingServicePush(dto: ServicePushFragment): ServicePush =
    ServicePush(
        imageUrl = dto.imageUrl,
        redirectUrl = dto.redirectUrl
    )

/**
 * Builds a minimal offer with no merchant details, compliance, condition or taxes. The single
 * buyability flag is used for both the store and the web flag of Buyability.
 */
fun mappingToMerchantOffer(offerId: String, price: Price, buyability: Boolean): MerchantOffer =
    MerchantOffer(
        offerId = offerId,
        merchantName = "",
        merchantSlug = null,
        compliance = null,
        condition = null,
        price = price,
        taxes = Taxes(null, null, null, null),
        isMarketPlace = false,
        isB2L = false,
        warranty = null,
        buyability = Buyability(buyability, buyability),
        isEligibleBuyback = null,
        merchantGrade = null,
    )

// Returns null when the merchant label is missing or blank
fun mappingMerchantOffer(dto: MerchantOfferFragment): MerchantOffer? {
    val offerId = dto.offerId
    val merchantLabel = dto.merchantLabel.takeIfNotBlank() ?: return null
    // Compliance, condition and buyability come from optional sub-fragments. A missing buyable
    // fragment gives Buyability with both flags false through mappingBuyable, and the merchant
    // slug becomes null when it fails takeIfNotBlank.
    return MerchantOffer(
        offerId = offerId,
        merchantName = merchantLabel,
        merchantSlug = dto.merchantSlug.takeIfNotBlank(),
        compliance = dto.offerCompliance?.offerComplianceFragment?.let { mappingProductCompliance(it) },
        condition = dto.offerCondition?.productConditionFragment?.let { mappingProductCondition(it) },
        price = mappingProductPrice(dto.offerPrice.priceFragment),
        taxes = mappingTaxes(dto.offerTax?.taxFragment),
        isMarketPlace = dto.isMarketPlace,
        isB2L = dto.isB2L,
        warranty = dto.warranty,
        buyability = mappingBuyable(dto.buyable?.buyableFragment),
        isEligibleBuyback = dto.isEligibleBuyback,
        merchantGrade = dto.merchantGrade,
    )
}

/**
 * Wraps the mapped tab list in the configuration model.
 */
fun mappingWishlistContentConfiguration(dto: WishlistContentConfigurationFragment): WishlistContentConfiguration =
    WishlistContentConfiguration(
        tabs = mappingWishlistTabConfiguration(dto.tabs)
    )

/**
 * Each tab's title becomes its label and its widgetId is kept. Order and count follow the input
 * list.
 */
fun mappingWishlistTabConfiguration(
    dto: List<WishlistContentConfigurationFragment.Tab>
): List<WishlistTabConfiguration> =
    dto.map { tabConfigFrag ->
        val tabConfiguration = tabConfigFrag.wishlistTabConfigurationFragment
        WishlistTabConfiguration(
            label = tabConfiguration.title,
            widgetId = tabConfiguration.widgetId
        )
    }

/**
 * A missing pimId becomes an empty string; the other fields are copied as received.
 */
fun mappingCollectionValue(dto: CollectionValueFragment): CollectionValue {

    return CollectionValue(
        buyable = dto.buyable,
        image = dto.image,
        pimId = dto.pimId ?: "",
        price = dto.price,
        value = dto.value,
        skuId = dto.skuId,
        displayPrice = dto.displayPrice,
        state = dto.state
    )
}

/**
 * The amount is required. The product label and brand are null when the product is missing.
 */
fun mappingBuyBackEstimation(dto: EstimationFragment): BuyBackEstimation =
    BuyBackEstimation(
        id = dto.id,
        amount = mappingAmount(dto.amount.amountFragment),
        state = dto.state,
        productLabel = dto.product?.label,
        productBrand = dto.product?.brand
    )

/**
 * Client reviews are checked before tester reviews, so a fragment carrying both maps as a client
 * review. A fragment with neither gives null.
 */
fun mapToProductReview(dto: AnyReviewFragment): ProductReview? {
    dto.onClientReview?.let { return mapToProductReview(it.clientReviewFragment.genericReviewFragment, isTester = false) }
    dto.onTesterReview?.let { return mapToProductReview(it.testerReviewFragment.genericReviewFragment, isTester = true) }
    return null
}

/**
 * A null overview or a null review list gives no reviews, and reviews that match neither variant
 * are dropped. Highlighted photos go through mapToHighlitedReviewPhotos, which also accepts null.
 */
fun mapToProductReviewsOverview(dto: ReviewsOverviewFragment?): ProductReviewsOverview =
    ProductReviewsOverview(
        reviews = dto?.reviews?.mapNotNull {
            mapToProductReview(it.anyReviewFragment)
        } ?: emptyList(),
        highlitedPhotos = mapToHighlitedReviewPhotos(dto?.highlightedPhotos)
    )

/**
 * Missing product id, model name, title and text become empty strings, and a missing verified flag
 * becomes false. Only the first client response is kept, and feedback always yields an object.
 */
private fun mapToProductReview(dto: GenericReviewFragment, isTester: Boolean): ProductReview =
    ProductReview(
        reviewId = dto.reviewId,
        productSapId = dto.product?.productId ?: "",
        rating = dto.rating,
        userNickname = dto.customerName,
        submissionDateTime = dto.submissionDate,
        modelName = dto.product?.productName ?: "",
        experienceTime = dto.experienceDate,
        title = dto.reviewTitle ?: "",
        text = dto.reviewText ?: "",
        isVerifiedPurchased = dto.isVerified ?: false,
        photos = mapToProductReviewPhotos(dto.photos),
        response = dto.clientResponses?.firstOrNull()?.let(::mapToProductReviewResponse),
        isTester = isTester,
        feedback = mapToProductReviewFeedback(dto.feedback),
    )

/**
 * A missing feedback block or fragment gives zero positive and zero negative votes instead of
 * null.
 */
private fun mapToProductReviewFeedback(dto: GenericReviewFragment.Feedback?): ProductReview.Feedback =
    ProductReview.Feedback(
        nbNegativeVotes = dto?.reviewFeedbackFragment?.nbNegativeVotes ?: 0,
        nbPositiveVotes = dto?.reviewFeedbackFragment?.nbPositiveVotes ?: 0,
    )

/**
 * Each photo gives one PhotoSizes, even when its sizes list is null (then with no sizes). Null
 * size entries are kept with the UNKNOWN__ size type and an empty url, so sizes [small, null] give
 * two Photo entries.
 */
private fun mapToProductReviewPhotos(photos: List<GenericReviewFragment.Photo>?): List<ProductReview.PhotoSizes> =
    buildList {
        photos?.forEach {
            add(
                ProductReview.PhotoSizes(
                    photoSizes = it.sizes?.map { img ->
                        ProductReview.Photo(
                            sizeType = img?.sizeType ?: ReviewPhotoSizeType.UNKNOWN__,
                            url = img?.url ?: "",
                        )
                    } ?: emptyList<ProductReview.Photo>()
                )
            )
        }
    }

/**
 * Same shape as mapToProductReviewPhotos for the highlighted-photo type. A null list gives an
 * empty result.
 */
private fun mapToHighlitedReviewPhotos(photos: List<ReviewsOverviewFragment.HighlightedPhoto>?): List<ProductReview.PhotoSizes> =
    buildList {
        photos?.forEach {
            add(
                ProductReview.PhotoSizes(
                    photoSizes = it.sizes?.map { img ->
                        ProductReview.Photo(
                            sizeType = img?.sizeType ?: ReviewPhotoSizeType.UNKNOWN__,
                            url = img?.url ?: "",
                        )
                    } ?: emptyList<ProductReview.Photo>()
                )
            )
        }
    }

/**
 * A missing response text becomes an empty string; name, department and date are copied.
 */
private fun mapToProductReviewResponse(response: GenericReviewFragment.ClientResponse): ProductReview.Response =
    ProductReview.Response(
        name = response.name,
        department = response.department,
        date = response.date,
        text = response.response ?: "",
    )

/**
 * Each entry is tried as pending, then light pending, then completed. Null entries and entries
 * matching none of the three are dropped. nextPage is currentPage + 1 whatever the number of
 * purchases returned, so page 2 reports 3 even when the page is empty.
 */
fun mappingPurchases(dto: GetPurchasesQuery.GetPurchases, currentPage: Int): OrderList =
    OrderList(
        purchases = dto.purchases?.mapNotNull {
            it?.onPendingPurchase?.pendingPurchaseFragment?.let(::mappingPendingPurchase)
                ?: it?.onLightPendingPurchase?.lightPendingPurchaseFragment?.let(::mappingLightPendingPurchase)
                ?: it?.onCompletedPurchase?.completedPurchaseFragment?.let(::mappingCompletedPurchase)
        }
            ?: emptyList(),
        nextPage = currentPage + 1
    )

/**
 * Copies the product id, sale id and sale line number.
 */
fun mappingReviewableProductsSales(dto: ReviewableProductSaleFragment): ReviewableProductSale =
    ReviewableProductSale(
        productId = dto.productId,
        saleId = dto.saleId,
        saleItemLineNumber = dto.saleItemLineNumber,
    )

/**
 * The date goes through format. The total price goes through mappingAmount and then format, and
 * stays null when absent. isMother is copied to isParent, and the status is optional.
 */
fun mappingPendingPurchase(dto: PendingPurchaseFragment): Order? =
    Order(
        id = dto.genericPurchaseFragment.id,
        date = dto.genericPurchaseFragment.date.format(),
        items = dto.products.map { mappingPendingPurchaseProduct(it.pendingPurchaseProductFragment) },
        totalPrice = dto.genericPurchaseFragment.totalPrice?.amountFragment?.let(::mappingAmount)?.format(),
        isParent = dto.isMother,

        totalArticlesLabel = dto.totalArticlesLabel,
        type = OrderType.PENDING,
        promiseLabel = dto.promiseLabel,
        status = dto.status?.purchaseStatusFragment?.let(::mappingPurchaseStatus),
    )

/**
 * Copies code, label and statusType. Only mappingPendingPurchase uses it.
 */
private fun mappingPurchaseStatus(dto: PurchaseStatusFragment): OrderStatus =
    OrderStatus(
        code = dto.code,
        label = dto.label,
        statusType = dto.statusType,
    )

/**
 * Completed orders carry a remaining-items count, an issue-reporting flag, invoice URLs and a
 * delivery address instead of a status and a promise label.
 */
private fun mappingCompletedPurchase(dto: CompletedPurchaseFragment): Order =
    Order(
        id = dto.genericPurchaseFragment.id,
        date = dto.genericPurchaseFragment.date.format(),
        items = dto.products.map { mappingCompletedPurchaseProduct(it.completedPurchaseProductFragment) },
        totalPrice = dto.genericPurchaseFragment.totalPrice?.amountFragment?.let(::mappingAmount)?.format(),
        isParent = dto.isMother,
        nbItemsRemaining = dto.nbProductsRemaining,
        totalArticlesLabel = dto.totalArticlesLabel,
        type = OrderType.COMPLETED,
        canReportDeliveryIssue = dto.canReportDeliveryIssue,
        invoiceUrls = dto.invoiceUrls,
        deliveryAddress = dto.deliveryAddress,
    )

/**
 * Light pending orders keep only id, date, items, total and the articles label, and are typed
 * LIGHT.
 */
private fun mappingLightPendingPurchase(dto: LightPendingPurchaseFragment): Order =
    Order(
        id = dto.genericPurchaseFragment.id,
        date = dto.genericPurchaseFragment.date.format(),
        items = dto.products.map { mappingLightPendingPurchaseProduct(it.lightPendingPurchaseProductFragment) },
        totalPrice = dto.genericPurchaseFragment.totalPrice?.amountFragment?.let(::mappingAmount)?.format(),
        totalArticlesLabel = dto.totalArticlesLabel,
        type = OrderType.LIGHT
    )

/**
 * The status is required and goes through mappingPurchaseProductStatus.
 */
private fun mappingPendingPurchaseProduct(dto: PendingPurchaseProductFragment): OrderItem =
    OrderItem(
        id = dto.genericPurchaseProductFragment.id,
        label = dto.label,
        imageUrl = dto.genericPurchaseProductFragment.imgUrl,
        quantity = dto.quantity,
        status = mappingPurchaseProductStatus(dto.status.purchaseProductStatusFragment),
    )

/**
 * Completed products carry no quantity or status.
 */
private fun mappingCompletedPurchaseProduct(dto: CompletedPurchaseProductFragment): OrderItem =
    OrderItem(
        id = dto.genericPurchaseProductFragment.id,
        label = dto.label,
        imageUrl = dto.genericPurchaseProductFragment.imgUrl,
    )

/**
 * Same fields as a pending product, read from the light fragment.
 */
private fun mappingLightPendingPurchaseProduct(dto: LightPendingPurchaseProductFragment): OrderItem =
    OrderItem(
        id = dto.genericPurchaseProductFragment.id,
        label = dto.label,
        imageUrl = dto.genericPurchaseProductFragment.imgUrl,
        quantity = dto.quantity,
        status = mappingPurchaseProductStatus(dto.status.purchaseProductStatusFragment),
    )

/**
 * Shared by pending, light pending and detailed products.
 */
private fun mappingPurchaseProductStatus(dto: PurchaseProductStatusFragment): OrderItemStatus =
    OrderItemStatus(
        code = dto.code,
        label = dto.label,
        statusType = dto.statusType,
    )

/**
 * Maps the detailed order. The billing address is optional, and mappingBillingAddress can also
 * reject it. Payment methods default to an empty list. Each sub-purchase is required and goes
 * through mappingPurchaseDetail, and the summary is optional.
 */
fun mappingPurchase(dto: GetPurchaseQuery.GetPurchase) : OrderDetails = OrderDetails(
    billingAddress = dto.billingAddress?.billingAddressFragment?.let { mappingBillingAddress(it) },
    date = dto.date,
    id = dto.id,
    paymentMethod = dto.paymentMethod?.map { paymentMethodItem ->
        mappingPurchasePaymentMethod(paymentMethodItem.paymentMethodPurchaseDetailFragment)
    } ?: emptyList(),
    purchases = dto.purchases.map { goodOrder: GetPurchaseQuery.Purchase ->
        mappingPurchaseDetail(goodOrder.purchaseDetailFragment)
    },
    summary = dto.summary?.let { mappingPurchaseSummary(it.purchaseSummaryFragment) }
)

/**
 * Null details and details without their fragment are dropped; the total amount is required.
 */
private fun mappingPurchaseSummary(dto: PurchaseSummaryFragment) : OrderDetailsSummary = OrderDetailsSummary(
    details = dto.details.mapNotNull {
        it?.summaryDetailFragment?.let { fragment -> mappingPurchaseSummaryDetail(fragment) }
    },
    totalAmount = mappingPurchaseSummaryDetail(dto.totalAmount.summaryDetailFragment)
)

/**
 * The amount is optional through mappingNullable; the label is copied.
 */
private fun mappingPurchaseSummaryDetail(dto: SummaryDetailFragment) : OrderDetailsSummaryDetail = OrderDetailsSummaryDetail(
    amount = mappingNullable(dto.amount?.amountFragment),
    label = dto.label
)

/**
 * The amount is required here, unlike in the summary details.
 */
private fun mappingPurchasePaymentMethod(dto: PaymentMethodPurchaseDetailFragment) : OrderDetailsPaymentMethod = OrderDetailsPaymentMethod(
    amount = mappingAmount(dto.amount.amountFragment),
    methodLabel = dto.methodLabel
)

/**
 * The same products list is walked three times. products keeps entries with the product variant,
 * services keeps entries with the service variant, and loyaltyItems keeps entries with the loyalty
 * variant; mapNotNull drops the rest each time. Invoices and sequencer steps lose null entries and
 * default to empty lists.
 */
private fun mappingPurchaseDetail(dto: PurchaseDetailFragment) : OrderDetailsPurchase = OrderDetailsPurchase(
    barCode = dto.barCode,
    buybackPrice = dto.buybackPrice?.let { mappingAmount(it.amountFragment) },
    date = dto.date,
    id = dto.id,
    mkpSaleId = dto.mkpSaleId,
    invoices = dto.invoices?.mapNotNull {
        mappingPurchaseInvoice(it?.purchaseInvoiceFragment)
    } ?: emptyList(),
    products = dto.products.mapNotNull {
        mappingPurchaseProduct(it.anyPurchaseProductFragment)
    },
    services = dto.products.mapNotNull {
        mappingPurchaseService(it.anyPurchaseProductFragment)
    },
    loyaltyItems = dto.products.mapNotNull {
        mappingPurchaseLoyalty(it.anyPurchaseProductFragment)
    },
    purchaseOrigin = mappingPurchaseOrigin(dto.purchaseOrigin.purchaseOriginFragment),
    sequencer = dto.sequencer?.mapNotNull {
        mappingPurchaseSequencer(it?.purchaseDetailItemSequencerFragment)
    } ?: emptyList(),
    status = dto.status,
    totalPrice = dto.totalPrice?.amountFragment?.let { mappingAmount(it) },
    isCancelable = dto.isCancelable,
    returnability = dto.returnability
)

/**
 * Gives null unless the product variant is present, which lets mappingPurchaseDetail filter the
 * list by variant.
 */
private fun mappingPurchaseProduct(dto: AnyPurchaseProductFragment) : OrderDetailsProduct? =
    dto.onPurchaseDetailProduct?.let { mappingPurchaseProduct(it.purchaseDetailProductFragment) }

/**
 * Gives null unless the service variant is present.
 */
private fun mappingPurchaseService(dto: AnyPurchaseProductFragment) : OrderDetailsService? =
    dto.onPurchaseDetailService?.let { mappingPurchaseService(it.purchaseDetailServiceFragment) }

/**
 * Gives null unless the loyalty variant is present.
 */
private fun mappingPurchaseLoyalty(dto: AnyPurchaseProductFragment) : OrderDetailsLoyalty? =
    dto.onPurchaseDetailLoyalty?.let { mappingPurchaseLoyalty(it.purchaseDetailLoyaltyFragment) }

/**
 * The action is built only when present, from its type and value; icon and label are copied.
 */
private fun mappingActionItem(dto: ActionItemFragment) : ActionItem = ActionItem(
    action = dto.action?.let { Action(it.actionType, it.value) },
    icon = dto.icon,
    label = dto.label
)

/**
 * Null input gives null, which the caller's mapNotNull drops.
 */
private fun mappingPurchaseInvoice(dto: PurchaseInvoiceFragment?) : OrderDetailsInvoice? =
    dto?.let { OrderDetailsInvoice(pdf = it.pdf, sequenceId = it.sequenceId) }

/**
 * Maps a detailed product line. Action entries are required, commissioning defaults to empty, and
 * the delivery detail is rebuilt from its optional info and promise. The seller id and name come
 * from the optional mkpVendor, and the incident reason from the optional mkpOpenedIncident.
 */
private fun mappingPurchaseProduct(dto: PurchaseDetailProductFragment) : OrderDetailsProduct = OrderDetailsProduct(
    actions = dto.actions.map { actionItem ->
        mappingActionItem(actionItem.actionItemFragment)
    },
    amount = mappingNullable(dto.amount?.amountFragment),
    commissioning = dto.commissioning ?: emptyList(),
    deliveryDetail = dto.deliveryDetail?.let { deliveryDetail ->
        OrderDetailsDeliveryDetail(
            deliveryInfo = deliveryDetail.deliveryInfo?.let { deliveryInfo ->
                OrderDetailsDeliveryInfo(
                    deliveryType = deliveryInfo.deliveryType,
                    provider = deliveryInfo.provider?.let { mappingPurchaseDelivery(it.deliveryInfoProviderFragment) },
                    urlTracking = deliveryInfo.urlTracking
                )
            },
            promise = deliveryDetail.promise?.let { promise ->
                // The label is split around the focus text so that the focus part can be highlighted.
                val parts = mutableListOf<OrderDetailsPromisePart>()
                // When the label contains the focus, it is cut at the focus and rebuilt as plain
                // text, highlighted focus, plain text. Each part loses one space after each
                // newline. For example, label "Arrives\n Tuesday before noon" with focus "Tuesday"
                // gives "Arrives\n", a highlighted "Tuesday" and " before noon".
                promise.focus?.let { focus ->
                    if (promise.promiseLabel.contains(focus)) {
                        val labels = promise.promiseLabel.split(focus)
                        parts.add(OrderDetailsPromisePart(labels[0].replace("\n ", "\n"), false))
                        parts.add(OrderDetailsPromisePart(focus.replace("\n ", "\n"), true))
                        if (labels.size > 1) {
                            parts.add(OrderDetailsPromisePart(labels[1].replace("\n ", "\n"), false))
                        }
                    } else {
                        // A focus that does not occur in the label is ignored, and the whole label
                        // becomes one plain part.
                        parts.add(OrderDetailsPromisePart(promise.promiseLabel.replace("\n ", "\n"), false))
                    }
                } ?: parts.add(OrderDetailsPromisePart(promise.promiseLabel.replace("\n ", "\n"), false))
                // parts holds one entry when the focus is missing or absent from the label, and
                // three when it is found. The elvis branch above handles the missing-focus case.
                OrderDetailsPromise(
                    promiseLabel = parts,
                    subText = promise.subText
                )
            }
        )
    },
    deliveryDate = dto.deliveryDate,
    id = dto.id,
    imgUrl = dto.imgUrl,
    name = dto.name,
    productCondition = dto.productCondition?.let { mappingPurchaseCondition(it.productConditionFragment) },
    quantity = dto.quantity,
    status = dto.status.let { mappingPurchaseProductStatus(it.purchaseProductStatusFragment) },
    mkpSellerId = dto.mkpVendor?.vendorId,
    mkpSellerName = dto.mkpVendor?.vendorName,
    warrantyEndDate = dto.warrantyEndDate,
    mkpLineId = dto.mkpLineId,
    mkpIncidentOpeningReasonCode = dto.mkpOpenedIncident?.openingReasonCode
)

/**
 * The amount is optional; id, image and name are copied.
 */
private fun mappingPurchaseService(dto: PurchaseDetailServiceFragment) : OrderDetailsService = OrderDetailsService(
    amount = mappingNullable(dto.amount?.amountFragment),
    id = dto.id,
    imgUrl = dto.imgUrl,
    name = dto.name
)

/**
 * The amount is optional; id, image and name are copied.
 */
private fun mappingPurchaseLoyalty(dto: PurchaseDetailLoyaltyFragment) : OrderDetailsLoyalty = OrderDetailsLoyalty(
    amount = mappingNullable(dto.amount?.amountFragment),
    id = dto.id,
    imgUrl = dto.imgUrl,
    name = dto.name
)

/**
 * Copies the origin and purchase type.
 */
private fun mappingPurchaseOrigin(dto: PurchaseOriginFragment) : OrderDetailsPurchaseOrigin = OrderDetailsPurchaseOrigin(
    origin = dto.origin,
    purchaseType = dto.purchaseType
)

/**
 * A null step gives null, and the caller's mapNotNull drops it.
 */
private fun mappingPurchaseSequencer(dto: PurchaseDetailItemSequencerFragment?) : OrderDetailsSequencer? =
    dto?.let {
        OrderDetailsSequencer(
            isCompleted = it.isCompleted,
            isInProgress = it.isInProgress,
            label = it.label,
            state = it.state
        )
    }

/**
 * Copies the condition's description, id, label and state.
 */
private fun mappingPurchaseCondition(dto: ProductConditionFragment) : OrderDetailsCondition = OrderDetailsCondition(
    description = dto.description,
    id = dto.id,
    label = dto.label,
    state = dto.state
)

/**
 * Tries home delivery, then pick-up, then site delivery, and returns the first variant found. The
 * home branch returns only when its mapping gives a value; otherwise the checks go on. With no
 * variant the provider is null.
 */
private fun mappingPurchaseDelivery(dto: DeliveryInfoProviderFragment) : OrderDetailsDelivery? {
    dto.onHomeDeliveryDetail?.let { detail ->
        mappingPurchaseHomeDelivery(detail.homeDeliveryDetailFragment)?.let { return it }
    }
    dto.onPickupDeliveryDetail?.let { detail ->
        return mappingPurchasePickUpDelivery(detail.pickupDeliveryDetailFragment)
    }
    dto.onSiteDeliveryInfo?.let { info ->
        return mappingPurchaseSiteDelivery(info.siteDeliveryInfoFragment)
    }
    return null
}

/**
 * The address is required and goes through mappingPurchaseHomeDeliveryAddress. Carrier, delivery
 * date and the two planning-slot bounds are copied.
 */
private fun mappingPurchaseHomeDelivery(dto: HomeDeliveryDetailFragment) =
        with(dto) {
            OrderDetailsHomeDelivery(
                address = mappingPurchaseHomeDeliveryAddress(address.deliveryAddressFragment),
                carrierName = carrierName,
                deliveryDate = deliveryDate,
                endPlanningSlot = endPlanningSlot,
                startPlanningSlot = startPlanningSlot
            )
        }


/**
 * Copies the name, contact and postal fields as received. The phone number is not parsed here,
 * unlike in mappingDeliveryContact.
 */
private fun mappingPurchaseHomeDeliveryAddress(dto: DeliveryAddressFragment) =
        with(dto) {
            OrderDetailsHomeDeliveryAddress(
                givenName = this.givenName,
                familyName = this.familyName,
                email = this.email,
                phoneNumber = this.phoneNumber,
                streetAddress = this.streetAddress,
                postalCode = this.postalCode,
                addressLocality = this.addressLocality
            )
        }

/**
 * The pick-up address is required. Opening hours stay null when absent instead of becoming an
 * empty OpeningHours.
 */
private fun mappingPurchasePickUpDelivery(dto: PickupDeliveryDetailFragment) =
    with(dto) {
        OrderDetailsPickUpDelivery(
            collectedBy = collectedBy,
            label = label,
            pickupAddress = mappingPickUpAddress(pickupAddress.pickUpPointAddressFragment),
            pickupOpeningHours = pickupOpeningHours?.openingHoursFragment?.let { mappingOpeningHours(it) }
        )
    }

/**
 * The site address and site opening hours are required. Drive hours stay null when missing, and
 * special hours default to empty, with null entries dropped.
 */
private fun mappingPurchaseSiteDelivery(dto: SiteDeliveryInfoFragment) =
        with(dto) {
            OrderDetailsSiteDelivery(
                collectedBy = collectedBy,
                contactPhoneNumber = contactPhoneNumber,
                driveComment = driveComment,
                driveOpeningHours = driveOpeningHours?.openingHoursFragment?.let {
                    // The let keeps drive hours null when absent, whereas calling
                    // mappingOpeningHours with null would give an empty object.
                    mappingOpeningHours(it)
                },
                label = label,
                siteAddress = mappingPurchaseAddress(siteAddress.purchaseSiteAddressFragment),
                siteOpeningHours = mappingOpeningHours(siteOpeningHours.openingHoursFragment),
                specialOpeningHours = specialOpeningHours?.mapNotNull { fragment ->
                    fragment?.specialOpeningHoursFragment?.let { mappingSpecialOpeningHours(it) }
                } ?: emptyList()
            )
        }

/**
 * Only the VAT-inclusive amount of the selling price is kept. Sections keep the server order, and
 * the withAcs flag is copied as received.
 */
fun mappingInsuranceServicePlan(dto: MobileInsurancePlanFragment) =
        with(dto) {
            InsuranceServicePlan(
                analyticsTrackingId = analyticsTrackingId,
                generalTermsAndConditions = generalTermsAndConditions,
                informationLeafletUrl = informationLeafletUrl,
                isAvailableForPros = isAvailableForPros,
                isRecommended = isRecommended,
                merchandiseGroup = merchandiseGroup,
                name = name,
                offerId = offerId,
                paymentMode = paymentMode,
                pimId = pimId,
                sections = popinSections.map {
                    // Each section's clauses go through mappingInsuranceServicePlanClause and keep
                    // their order.
                    mappingInsuranceServicePlanSection(it.mobileInsurancePopinSectionFragment)
                },
                price = mappingSellingPrice(price.sellingPriceFragment).withVAT,
                subscriptionCommitment = subscriptionCommitment,
                type = type,
                typology = typology,
                withAppleCareService = withAcs
            )
        }

/**
 * Clause entries are required and keep their order; image and text are copied.
 */
private fun mappingInsuranceServicePlanSection(dto: MobileInsurancePopinSectionFragment):
        InsuranceServicePlanSection {
    return InsuranceServicePlanSection(
            clauses = dto.clauses.map {
                mappingInsuranceServicePlanClause(it.mobileInsurancePopinClauseFragment)
            },
            image = dto.image,
            text = dto.text
    )
}

/**
 * Copies the asterisk count, image, status, superscript number and text.
 */
private fun mappingInsuranceServicePlanClause(dto: MobileInsurancePopinClauseFragment):
        InsuranceServicePlanClause {
    return InsuranceServicePlanClause(
            asterisksCount = dto.asterisksCount,
            image = dto.image,
            status = dto.status,
            superscriptNumber = dto.superscriptNumber,
            text = dto.text
    )
}

/**
 * productId comes from the caller and is stored with the dialog content. The image is required,
 * and choices and clauses keep their order.
 */
fun mappingInstallationServiceDialog(dto: PopInServiceInstallationFragment, productId: String) =
        with(dto) {
            InstallationServiceDialogContent(
                    productId = productId,
                    choices = this.choices.map {
                        mappingInstallationServiceDialogChoice(
                                it.popInInstallationServiceChoiceFragment
                        )
                    },
                    clauses = this.clauses.map {
                        mappingInstallationServiceDialogClause(
                                it.popInInstallationServiceClauseFragment
                        )
                    },
                    generalTermsAndConditions = this.generalTermsAndConditions,
                    image = mappingInstallationServiceImage(this.image.popInServiceInstallationImageFragment),
                    subtitle = this.subtitle,
                    title = this.title,
                    relatedProductsTitle = this.relatedProductsTitle,
                    relatedProductsKey = this.relatedProductsKey,
                    installationKind = this.installationKind
            )
        }

/**
 * Copies the image format and url.
 */
private fun mappingInstallationServiceImage(dto: PopInServiceInstallationImageFragment) =
        PopInServiceInstallationImage(
                format = dto.format,
                url = dto.url
        )

/**
 * The price and the struck-out price are both optional. Each keeps its VAT-inclusive and
 * VAT-exclusive amounts through mappingSellingPrice.
 */
private fun mappingInstallationServiceDialogChoice(dto: PopInInstallationServiceChoiceFragment) =
        with(dto) {
            InstallationServiceDialogChoice(
                    label = this.label,
                    offerId = this.offerId,
                    pimId = this.pimId,
                    sellingPrice = price?.sellingPriceFragment?.let { mappingSellingPrice(it) },
                    sellingPriceStrikout = priceStrikeout?.sellingPriceFragment?.let {
                        mappingSellingPrice(
                                it
                        )
                    },
                    analyticsTrackingId = this.analyticsTrackingId
            )
        }

/**
 * Copies focus, status and text.
 */
private fun mappingInstallationServiceDialogClause(dto: PopInInstallationServiceClauseFragment) =
        with(dto) {
            InstallationServiceDialogClause(
                    focus = this.focus,
                    status = this.status,
                    text = this.text
            )
        }

/**
 * Copies the picture URL and text.
 */
fun mappingAdvancedPicto(dto: AdvancedPictoFragment) = with(dto) {
    AdvancedProductPicto(
        pictureUrl = pictureUrl,
        text = text
    )
}

/**
 * Gives null when the metadata fragment is missing. A missing reason becomes UNKNOWN__, so
 * estimatedDateReason is never null.
 */
fun mappingProductPromiseMetadata(
    dto: ProductDeliveryPromisesMetadataFragment?,
) = dto?.let {
    ProductPromiseMetadata(
        isEstimatedDate = it.deliveryDateEstimateInfo.isEstimatedDate,
        estimatedDateReason = it.deliveryDateEstimateInfo.estimatedDateReason
            ?: DeliveryEstimatedDateReason.UNKNOWN__,
        isGiftCardDematerialized = it.deliveryContextInfo.isGiftCardDematerialized
    )
}

/**
 * Choices and clauses keep the server order; the terms, URL, titles and superscript number are
 * copied.
 */
fun mappingAppleCarePlusServices(dto: AppleCarePlusInsuranceServicesFragment) =
    with(dto) {
        AppleCarePlusServices(
            choices = this.choices.map {
                mappingAppleCarePlusServicesChoice(
                    it.appleCarePlusServicePopInChoiceFragment
                )
            },
            clauses = this.clauses.map {
                mappingAppleCarePlusServicesClause(
                    it.appleCarePlusServicePopInClauseFragment
                )
            },
            generalTermsAndConditions = this.generalTermsAndConditions,
            moreInformationUrl = this.moreInformationUrl,
            subtitle = this.subtitle,
            superscriptTitleNumber = this.superscriptTitleNumber,
            title = this.title
        )
    }

/**
 * The price is optional; the other fields are copied.
 */
private fun mappingAppleCarePlusServicesChoice(dto: AppleCarePlusServicePopInChoiceFragment) =
    with(dto) {
        AppleCarePlusServicesChoice(
            focus = this.focus,
            offerId = this.offerId,
            typology = this.typology,
            paymentMode = this.paymentMode,
            pimId = this.pimId,
            price = price?.sellingPriceFragment?.let { mappingSellingPrice(it) },
            text = this.text,
            analyticsTrackingId = this.analyticsTrackingId
        )
    }

/**
 * Copies focus, status, superscript number and text.
 */
private fun mappingAppleCarePlusServicesClause(dto: AppleCarePlusServicePopInClauseFragment) =
    with(dto) {
        AppleCarePlusServicesClause(
            focus = this.focus,
            status = this.status,
            superscriptNumber = this.superscriptNumber,
            text = this.text
        )
    }

/**
 * Passes, in order, the site id, active flag, type, latitude, longitude, postal code and country,
 * all read from siteGeoFragment. The address and its location are required.
 */
fun mappingFindAllSite(dto: FindAllSitesQuery.FindAllSite): SiteLocation {
    return SiteLocation(
        dto.siteGeoFragment.siteId,
        dto.siteGeoFragment.active,
        dto.siteGeoFragment.type,
        dto.siteGeoFragment.address.location.lat,
        dto.siteGeoFragment.address.location.lon,
        dto.siteGeoFragment.address.postalCode,
        dto.siteGeoFragment.address.addressCountry
    )
}

/**
 * Builds the home header. Full purchases that mappingPurchase rejects are dropped. Light purchases
 * whose id matches a full purchase are removed, so each order appears once and the full version
 * wins. For example, light ids [A, B] and full ids [B, C] give [A, B, C] with B taken from the
 * full list. Employee, store and loyalty are optional, and interventions are required entries.
 */
fun mappingHeader(countryUtils: CountryUtils, phoneUtils: PhoneNumberUtil, dto: HeaderFragment): HomeHeader {
    val lightOrders = dto.lightOrders?.mapNotNull { order ->
        order?.lightPurchaseFragment?.let { mappingLightPurchase(it) }
    } ?: emptyList()
    val orders = dto.orders.mapNotNull { order ->
        mappingPurchase(countryUtils, phoneUtils, order.purchaseFragment)
    }
    // Light orders not already present among the full orders come first, followed by all full orders
    val purchases = lightOrders.filterTo(ArrayList<Purchase>()) { lightOrder ->
        orders.firstOrNull { it.id == lightOrder.id } == null
    }
    purchases.addAll(orders)
    val employee = dto.favoriteSeller?.let { mappingEmployee(it.employeeFragment) }
    val store = dto.site?.siteFragment?.let { mappingSite(it) }
    val interventions = dto.interventions.map { intervention ->
        mappingIntervention(intervention.interventionFragment)
    }
    val loyalty = dto.programLoyalty?.programLoyaltySubscriptionFragment?.let { mappingClubLoyalty(it) }
    return HomeHeader(employee, store, purchases, interventions, loyalty)
}

/**
 * Null-tolerant form of mappingAmount.
 */
fun mappingNullable(dto: AmountFragment?): Amount? {
    return dto?.let { mappingAmount(it) }
}

/**
 * The currency code is resolved through Amount.currency; the value is copied unchanged.
 */
fun mappingAmount(dto: AmountFragment): Amount {
    return Amount(dto.value, Amount.currency(dto.currencyCode))
}

/**
 * Passes first name, last name, site id and site label positionally.
 */
fun mappingEmployee(dto: EmployeeFragment): Employee {
    return Employee(dto.firstName, dto.lastName, dto.siteId, dto.siteLabel)
}

/**
 * Birthday check, jackpot and current earned total are optional and stay null when missing. The
 * other fields are passed positionally in the constructor's order.
 */
fun mappingClubLoyalty(dto: ProgramLoyaltySubscriptionFragment): ClubLoyalty {
    val check = dto.birthdayCheck?.programLoyaltyCheckFragment?.let { mappingProgramLoyaltyCheck(it) }
    val endDate = dto.endDate
    val id = dto.id
    val jackpot = dto.jackpot?.jackpotFragment?.let { mappingJackpot(it) }
    val current = dto.totalEarnedCurrent?.programLoyaltyTotalEarnedCurrentFragment?.let {
        mappingTotalEarnedCurrent(it)
    }
    return ClubLoyalty(
        check,
        endDate,
        id,
        jackpot,
        current,
        dto.program,
        dto.startDate,
        dto.status,
        dto.terminable,
        dto.unsubscribed
    )
}

/**
 * The amount is required; burn date, expiration date, id and status are copied.
 */
fun mappingProgramLoyaltyCheck(dto: ProgramLoyaltyCheckFragment): BirthdayCheck {
    return BirthdayCheck(
        mappingAmount(dto.amount.amountFragment),
        dto.burnDate,
        dto.expirationDate,
        dto.id,
        dto.status
    )
}

/**
 * The amount is required. A missing subJackpots list stays null, and each sub-jackpot goes through
 * mappingSubJackpot.
 */
fun mappingJackpot(dto: JackpotFragment): Jackpot {
    return Jackpot(
        dto.points,
        dto.missingPointsForActivation,
        dto.earnTomorrow,
        dto.expirationDate,
        mappingAmount(dto.amount.amountFragment),
        dto.subJackpots?.map { jackpot -> mappingSubJackpot(jackpot) }
    )
}

/**
 * The sub-jackpot's amount is required; points and expiration date are copied.
 */
fun mappingSubJackpot(dto: JackpotFragment.SubJackpot): SubJackpot {
    val subJackpotFragment = dto.subJackpotFragment
    return SubJackpot(
        subJackpotFragment.points,
        mappingAmount(subJackpotFragment.amount.amountFragment),
        subJackpotFragment.expirationDate
    )
}

/**
 * Copies the points and maps the required amount.
 */
fun mappingTotalEarnedCurrent(dto: ProgramLoyaltyTotalEarnedCurrentFragment): TotalEarnedCurrent {
    return TotalEarnedCurrent(dto.points, mappingAmount(dto.amount.amountFragment))
}

/**
 * Tries the first payment variant, then the credit-card variant, and gives null when neither is
 * present.
 */
fun mappinPaymentMethod(dto: GetRenewalPaymentMethodsQuery.GetRenewalPaymentMethod): PaymentMethod? {
    return dto.onPaypalPaymentMethod?.let { mappingPaypalPaymentMethod(it.paypalPaymentMethodFragment) }
        ?: dto.onCreditCardPaymentMethod?.let { mappingCreditCardPaymentMethod(it.creditCardPaymentMethodFragment) }
}

/**
 * Copies the five common payment fields from paymentMethodsFragment.
 */
fun mappingPaypalPaymentMethod(dto: PaypalPaymentMethodFragment): PaymentMethod.PaypalPaymentMethod {
    return PaymentMethod.PaypalPaymentMethod(
        contractType = dto.paymentMethodsFragment.contractType,
        creationDate = dto.paymentMethodsFragment.creationDate,
        merchantAccount = dto.paymentMethodsFragment.merchantAccount,
        paymentBrand = dto.paymentMethodsFragment.paymentBrand,
        subscriptionType = dto.paymentMethodsFragment.subscriptionType
    )
}

/**
 * Adds expiry, card bin and number to the five common fields. Expiry information is null when its
 * fragment is missing.
 */
fun mappingCreditCardPaymentMethod(dto: CreditCardPaymentMethodFragment): PaymentMethod.CreditCardPaymentMethod {
    return PaymentMethod.CreditCardPaymentMethod(
        contractType = dto.paymentMethodsFragment.contractType,
        creationDate = dto.paymentMethodsFragment.creationDate,
        merchantAccount = dto.paymentMethodsFragment.merchantAccount,
        paymentBrand = dto.paymentMethodsFragment.paymentBrand,
        subscriptionType = dto.paymentMethodsFragment.subscriptionType,
        expireInformation = mappingCardExpirationInformation(dto.expiry?.expiryCardInformationFragment),
        cardBin = dto.cardBin,
        number = dto.number
    )
}

/**
 * expirationDate is the month and year joined by a slash, and is null unless both are present.
 * isExpired is copied either way.
 */
fun mappingCardExpirationInformation(dto: ExpiryCardInformationFragment?): CardExpirationInformation? {
    if (dto == null) return null
    return CardExpirationInformation(
        isExpired = dto.isExpired,
        expirationDate = if (dto.month != null && dto.year != null) {
            "${dto.month}/${dto.year}"
        } else null
    )
}

/**
 * Home and smartphone contracts always give an InsuranceContracts object, empty when absent.
 * Terminated contracts stay null when the closed block or its list is missing, and the last group
 * is null when its fragment is missing.
 */
fun mappingInsuranceAllContracts(dto: InsuranceContractsFragment): InsuranceAllContracts {
    return InsuranceAllContracts(
        homeContracts = mappingHomeInsuranceContracts(dto.home?.insuranceHomeContractFragment),
        smartphoneContracts = mappingSmartphoneInsuranceContracts(dto.smartphone?.insuranceSmartphoneContractFragment),
        terminatedContracts = dto.closed?.insuranceClosedContractFragment?.terminated?.map { terminated ->
            mappingInsuranceContract(terminated.insuranceContractFragment)
        },
        appleCareContracts = mappingAppleCareContracts(dto.appleCare?.insuranceAppleCarePlusContractFragment)
    )
}

/**
 * Gives null without a fragment. Contract entries are required, and the empty-state URL and terms
 * are copied.
 */
fun mappingAppleCareContracts(dto: InsuranceAppleCarePlusContractFragment?): InsuranceAppleCareContracts? {
    if (dto == null) return null
    return InsuranceAppleCareContracts(
        contracts = dto.contracts.map { contract ->
            mappingInsuranceContract(contract.insuranceContractFragment)
        },
        emptyStateUrl = dto.emptyStateUrl,
        generalTermsAndConditions = dto.generalTermsAndConditions,
    )
}

/**
 * A missing home block gives three empty lists and no empty-state content.
 */
fun mappingHomeInsuranceContracts(dto: InsuranceHomeContractFragment?): InsuranceContracts {
    if (dto == null) {
        return InsuranceContracts(
            actives = emptyList(),
            pending = emptyList(),
            beingTerminated = emptyList(),
            emptyContract = null
        )
    }

    return InsuranceContracts(
        actives = dto.actives.map { active ->
            mappingInsuranceContract(active.insuranceContractFragment)
        },
        pending = dto.pending.map { pending ->
            mappingInsuranceContract(pending.insuranceContractFragment)
        },
        beingTerminated = dto.beingTerminated.map { beingTerminated ->
            mappingInsuranceContract(beingTerminated.insuranceContractFragment)
        },
        emptyContract = mappingEmptyContract(dto.emptyState?.insuranceEmptyStateFragment)
    )
}

/**
 * Builds a category under a universe. Its path is [parentId, id], and each sub-category extends
 * that path, so universe U, category C and sub-category S give the path [U, C, S]. The redirection
 * URL is parsed with Uri.parse when present.
 */
internal fun mappingCategory(dto: SearchCategoryFragment, parentId: String): Category =
  Category(
    path = listOf(parentId, dto.id),
    code = dto.id,
    label = dto.label,
    image = dto.imageUrl,
    siteUrlPathSlug = dto.siteUrlPathSlug,
    redirectionUri = dto.redirectionUrl?.let(Uri::parse),
    children = dto.subCategories.map { mappingSubCategory(it.subCategoryFragment, listOf(parentId, dto.id)) }
  )

/**
 * Copies the given path and appends this category's id. No children are passed for sub-categories.
 */
internal fun mappingSubCategory(dto: SubCategoryFragment, path: List<String>): Category =
  Category(
    path = buildList {
      addAll(path)
      add(dto.id)
    },
    code = dto.id,
    label = dto.label,
    image = dto.imageUrl,
    redirectionUri = dto.redirectionUrl?.let(Uri::parse),
    siteUrlPathSlug = dto.siteUrlPathSlug
  )

/**
 * Gives null when the id or label fails takeIfNotBlank. Sub-categories get the path [id, subId],
 * and the two middle constructor arguments are null.
 */
internal fun mappingCategoryBySlug(dto: SearchCategoryFragment): Universe? {
  val id = dto.id.takeIfNotBlank() ?: return null
  val path = listOf(id)
  val name = dto.label.takeIfNotBlank() ?: return null
  val categories = dto.subCategories.map { mappingSubCategory(it.subCategoryFragment, path) }
  return Universe(id, name, null, null, categories)
}

/**
 * Copies subtitle, title and value.
 */
internal fun mappingProductCompliance(dto: OfferComplianceFragment): ProductCompliance =
  ProductCompliance(
    subtitle = dto.subtitle,
    title = dto.title,
    value = dto.value
  )

/**
 * The id is converted with toInt, the state goes through mappingProductConditionState, and a blank
 * description becomes null.
 */
internal fun mappingProductCondition(dto: ProductConditionFragment): ProductCondition =
  ProductCondition(
    id = dto.id.toInt(),
    label = dto.label,
    state = mappingProductConditionState(dto.state),
    description = dto.description.takeIfNotBlank(),
  )

/**
 * A missing fragment or flag counts as false because of the == true checks.
 */
internal fun mappingBuyable(dto: BuyableFragment?): Buyability =
  Buyability(
    store = dto?.store == true,
    web = dto?.web == true
  )

/**
 * A missing media block gives no images and a null arrow and durability. Image entries are passed
 * through filterNotBlank.
 */
internal fun mappingProductMedia(media: ProductBaseFragment.Media?): MediaSummary =
  MediaSummary(
    images = media?.mediaProductFragment?.images?.filterNotBlank().orEmpty(),
    energeticArrow = media?.mediaProductFragment?.energeticArrow,
    durability = media?.mediaProductFragment?.durability?.durabilityFragment?.let { mappingDurability(it) }
  )

/**
 * Unlike mappingProductMedia, the energetic arrow goes through takeIfNotBlank here, and videos and
 * repairability are included.
 */
internal fun mappingMedia(media: MediaProductFragment?): Media =
  Media(
    images = media?.images?.filterNotBlank().orEmpty(),
    energeticArrow = media?.energeticArrow?.takeIfNotBlank(),
    videos = media?.videos?.filterNotBlank().orEmpty(),
    repairability = media?.reparability?.let { mappingRepairability(it.reparabilityFragment) },
    durability = media?.durability?.let { mappingDurability(it.durabilityFragment) }
  )

/**
 * Light media variant: images, durability and a blank-checked energetic arrow.
 */
internal fun mappingMediaSummary(media: MediaLightProductFragment?): MediaSummary =
  MediaSummary(
    images = media?.images?.filterNotBlank().orEmpty(),
    durability = media?.durability?.let { mappingDurability(it.durabilityFragment) },
    energeticArrow = media?.energeticArrow?.takeIfNotBlank()
  )

/**
 * Gives null when the image fails takeIfNotBlank, so an entry with only a pdf is dropped; the pdf
 * itself is optional.
 */
internal fun mappingDurability(dto: DurabilityFragment): Durability? =
  Durability(
    image = dto.image.takeIfNotBlank() ?: return null,
    pdf = dto.pdf.takeIfNotBlank()
  )

/**
 * Same rule as durability: the image is required and the pdf is optional.
 */
internal fun mappingRepairability(dto: ReparabilityFragment): Repairability? =
  Repairability(
    image = dto.image.takeIfNotBlank() ?: return null,
    pdf = dto.pdf.takeIfNotBlank()
  )

/**
 * Any value other than the five listed, including values unknown to this build, maps to OTHER.
 */
internal fun mappingProductConditionState(dto: ProductConditionState): ProductCondition.State =
  when (dto) {
    ProductConditionState.NEW -> ProductCondition.State.NEW
    ProductConditionState.EXCELLENT -> ProductCondition.State.EXCELLENT
    ProductConditionState.VERY_GOOD -> ProductCondition.State.VERY_GOOD
    ProductConditionState.GOOD -> ProductCondition.State.GOOD
    ProductConditionState.CORRECT -> ProductCondition.State.CORRECT
    else -> ProductCondition.State.OTHER
  }

/**
 * Gives null when the code or label fails takeIfNotBlank. A detail missing any of its four fields
 * is dropped on its own and does not reject the group.
 */
internal fun mappingCharacteristicsGroup(dto: CharacteristicsGroupFragment): CharacteristicsGroup? = CharacteristicsGroup(
  code = dto.code.takeIfNotBlank() ?: return null,
  label = dto.label.takeIfNotBlank() ?: return null,
  details = dto.details.mapNotNull { mappingCharacteristicDetails(it.characteristicDetailsFragment) }
)

/**
 * All four fields are required, and the first failed check returns null.
 */
internal fun mappingCharacteristicDetails(dto: CharacteristicDetailsFragment): CharacteristicDetail? = CharacteristicDetail(
  code = dto.code.takeIfNotBlank() ?: return null,
  label = dto.label.takeIfNotBlank() ?: return null,
  value = dto.value.takeIfNotBlank() ?: return null,
  displayValue = dto.displayValue.takeIfNotBlank() ?: return null
)

/**
 * Categories that match no known variant, or that their mapper rejects, are dropped.
 */
internal fun mappingServices(dto: ServicesFragment): Services =
  Services(
    categories = dto.serviceCategories.mapNotNull { mappingServices(it) }
  )

/**
 * Tries insurance, then warranty, then installation. When a variant's mapper returns null, the
 * elvis operator also catches that null and the chain goes on to the next check.
 */
internal fun mappingServices(dto: ServicesFragment.ServiceCategory): ServiceCategory<out Service>? =
  dto.anyServiceCategoryFragment.onInsuranceServiceCategory?.let { mappingInsuranceServiceCategory(it.insuranceServiceCategoryFragment) }
    ?: dto.anyServiceCategoryFragment.onWarrantyServiceCategory?.let { mappingWarrantyServiceCategory(it.warrantyServiceCategoryFragment) }
    ?: dto.anyServiceCategoryFragment.onInstallationServiceCategory?.let { mappingInstallationServiceCategory(it.installationServiceCategoryFragment) }

/**
 * Unwraps the VAT-inclusive amount fragment.
 */
internal fun mappingSellingPriceWithVAT(dto: SellingPriceFragment.CurrentAmountWithVAT): Amount =
  mappingAmount(dto.amountFragment)

/**
 * Unwraps the VAT-exclusive amount fragment.
 */
internal fun mappingSellingPriceWithoutVAT(dto: SellingPriceFragment.CurrentAmountWithoutVAT): Amount =
  mappingAmount(dto.amountFragment)

/**
 * Both the VAT-inclusive and the VAT-exclusive amounts are required.
 */
internal fun mappingSellingPrice(dto: SellingPriceFragment): ServicePrice =
  ServicePrice(
    withVAT = mappingSellingPriceWithVAT(dto.currentAmountWithVAT),
    withoutVAT = mappingSellingPriceWithoutVAT(dto.currentAmountWithoutVAT),
  )

// The whole category is dropped if any service lacks an offer id or a label, or if it has no services
internal fun mappingInsuranceServiceCategory(dto: InsuranceServiceCategoryFragment): InsuranceServiceCategory? {
  // Example: values [A, B] where B has a blank offerId make the non-local return inside map leave
  // the whole function with null, so A is lost too. shortDescription falls back to the label when
  // it fails takeIfNotBlank.
  val code = dto.code.takeIfNotBlank() ?: return null
  return InsuranceServiceCategory(
    code = code,
    services = dto.values.map {
      it.insuranceServiceFragment.run {
        InsuranceService(
          offerId = offerId.takeIfNotBlank() ?: return null,
          label = label.takeIfNotBlank() ?: return null,
          shortDescription = shortDescription.takeIfNotBlank() ?: label,
          longDescription = longDescription.takeIfNotBlank(),
          price = mappingSellingPrice(sellingPrice.sellingPriceFragment),
          duration = it.insuranceServiceFragment.duration
        )
      }
    }
  ).takeIf { it.services.isNotEmpty() }
}

// Mapping helpers that turn GraphQL fragments into catalog models.

fun mappingWarrantyServiceCategory(dto: WarrantyServiceCategoryFragment): WarrantyServiceCategory? {
    // A missing code returns null before any service is checked.
    val code = dto.code.takeIfNotBlank() ?: return null
    // The legal warranty is optional and copies duration and includeMovement.
    val legalWarranty = dto.legalWarranty?.legalWarrantyFragment?.let {
        LegalWarranty(
            duration = it.duration,
            includedMovement = it.includeMovement
        )
    }
    // A service without offer id or label invalidates the whole category
    val services = dto.values.map {
        it.warrantyServiceFragment.run {
            WarrantyService(
                offerId = offerId.takeIfNotBlank() ?: return null,
                label = label.takeIfNotBlank() ?: return null,
                shortDescription = shortDescription.takeIfNotBlank() ?: label,
                longDescription = longDescription.takeIfNotBlank(),
                price = mappingSellingPrice(sellingPrice.sellingPriceFragment),
                duration = duration
            )
        }
    }
    // The category is kept when it has services or a legal warranty, so an empty values list with
    // a legal warranty still gives a category.
    return WarrantyServiceCategory(
        code = code,
        services = services,
        legalWarranty = legalWarranty
    )
        .takeIf { it.services.isNotEmpty() || it.legalWarranty != null }
}

fun mappingInstallationServiceCategory(dto: InstallationServiceCategoryFragment): InstallationServiceCategory? {
    // A missing code returns null before any service is checked; shortDescription falls back to
    // the label.
    val code = dto.code.takeIfNotBlank() ?: return null
    // A service without offer id or label invalidates the whole category
    val services = dto.values.map {
        it.installationServiceFragment.run {
            InstallationService(
                duration = duration,
                merchandiseGroup = merchandiseGroup,
                offerId = offerId.takeIfNotBlank() ?: return null,
                label = label.takeIfNotBlank() ?: return null,
                price = mappingSellingPrice(sellingPrice.sellingPriceFragment),
                shortDescription = shortDescription.takeIfNotBlank() ?: label,
                longDescription = longDescription.takeIfNotBlank()
            )
        }
    }
    // Unlike warranty categories, an installation category without services is always dropped.
    return InstallationServiceCategory(
        code = code,
        services = services
    ).takeIf { it.services.isNotEmpty() }
}

/**
 * Code, label, image URL and link URL become null when blank, and the two URLs go through https.
 * The end date is kept only when it is after the start date, so an end equal to the start becomes
 * null.
 */
fun mappingSticker(dto: StickerFragment) = Sticker(
    code = dto.genericStickerFragment.code.takeIfNotBlank(),
    title = dto.title,
    label = dto.label.takeIfNotBlank(),
    startDate = dto.genericStickerFragment.startDate,
    endDate = dto.genericStickerFragment
        .endDate?.takeIf { it.isAfter(dto.genericStickerFragment.startDate) },
    imageUrl = dto.urlSticker.takeIfNotBlank()?.https(),
    url = dto.genericStickerFragment.url.takeIfNotBlank()?.https(),
    lines = dto.lines
)

/**
 * Unlike mappingSticker, code, dates and text are copied without checks. Only the two colours and
 * the URL are blank-checked.
 */
fun mappingFlapSticker(dto: FlapStickerFragment) = FlapSticker(
    backgroundColor = dto.backgroundColor.takeIfNotBlank(),
    code = dto.genericStickerFragment.code,
    startDate = dto.genericStickerFragment.startDate,
    endDate = dto.genericStickerFragment.endDate,
    text = dto.text,
    textColor = dto.textColor.takeIfNotBlank(),
    url = dto.genericStickerFragment.url.takeIfNotBlank()?.https()
)

/**
 * Gives null when there is neither an advantage nor any key point.
 */
fun mappingKeyPoint(dto: KeyPointFragment) = KeyPoint(
    advantage = dto.advantage.takeIfNotBlank(),
    keyPoints = dto.keyPoints
).takeIf { it.advantage != null || it.keyPoints.isNotEmpty() }

/**
 * Maps the lowest amount and copies the number of offers.
 */
fun mappingOtherOffersCount(dto: OtherOffersCountFragment) = OtherOffersCount(
    lowestAmount = mappingAmount(dto.lowestAmount.amountFragment),
    numberOfOffers = dto.numberOfOffers
)

/**
 * Maps a full product. A null fragment or a missing commercial label gives ProductSummary.ERROR.
 */
fun mappingProduct(dto: ProductBaseFragment?): ProductSummary = dto?.run {
    val productOfferId = offerId
    // The lead merchant is the first whose offerId equals the product's offerId. When none
    // matches, every merchant is listed among the other offers.
    val selectedMerchant = merchants.firstOrNull {
        it.merchantOfferFragment.offerId == productOfferId
    }
    // Falls back to a bare offer carrying only the price when the merchant offer can't be mapped
    val merchantOffer = selectedMerchant?.let { mappingMerchantOffer(it.merchantOfferFragment) }
        ?: MerchantOffer(
            productOfferId,
            "",
            null,
            null,
            null,
            selectedMerchant?.let { mappingProductPrice(it.merchantOfferFragment.offerPrice.priceFragment) }
                ?: mappingProductPrice(price.priceFragment),
            Taxes(null, null, null, null),
            false,
            false,
            null,
            Buyability(false, false),
            null,
            null
        )
    // The selected merchant is removed from a copy made by toMutableList, so merchants itself is
    // not changed; with no selection, remove(null) removes nothing. Rejected merchants get the
    // same fallback shape as the lead offer, with the product's offerId and their own price.
    val otherMerchantOffers =
        merchants.toMutableList().apply {
            remove(selectedMerchant)
        }.map { merchant ->
            mappingMerchantOffer(merchant.merchantOfferFragment) ?: MerchantOffer(
                productOfferId,
                "",
                null,
                null,
                null,
                mappingProductPrice(merchant.merchantOfferFragment.offerPrice.priceFragment),
                Taxes(null, null, null, null),
                false,
                false,
                null,
                Buyability(false, false),
                null,
                null
            )
        }
    // isLocked also becomes true when the lead offer's current price is zero or below. For the
    // "BUNDLE" typology in any letter case the commercial label is used as received; any other
    // typology returns ERROR from run when it fails takeIfNotBlank. The price is the selected
    // merchant's offer price, else the lead offer's, which then comes from the product's price.
    ProductSummary(
        id = elsaviaProductId,
        skuId = skuId,
        isLocked = isLocked || merchantOffer.price.current.value <= 0,
        brand = name.productNameFragment.brand,
        pseudoCategory = name.productNameFragment.pseudoCategory.takeIfNotBlank(),
        refCom = name.productNameFragment.refCom.takeIfNotBlank() ?: "",
        commercialLabel = if (typology.uppercase(Locale.getDefault()) == "BUNDLE") name.productNameFragment.commercialLabel
        else name.productNameFragment.commercialLabel.takeIfNotBlank()
            ?: return@run ProductSummary.ERROR,
        exclusivity = exclusivity,
        breadcrumb = breadcrumb.mapNotNull { mappingProductBreadcrumb(it.productBreadcrumbFragment) },
        leadOffer = merchantOffer,
        otherOffers = otherMerchantOffers,
        rating = ratings?.toFloat(),
        reviews = reviews ?: 0,
        media = mappingProductMedia(media),
        stickers = stickers.map { mappingSticker(it.stickerFragment) },
        flapStickers = flapStickers?.map { mappingFlapSticker(it.flapStickerFragment) },
        keyPoint = keyPoint?.let { mappingKeyPoint(it.keyPointFragment) },
        pimId = pimId,
        sapId = sapId,
        typology = typology,
        price = selectedMerchant
            ?.let { mappingProductPrice(it.merchantOfferFragment.offerPrice.priceFragment) } ?: merchantOffer.price,
        taxes = mappingTaxes(tax?.taxFragment),
        bundlesNumber = bundlesNumber,
        isEligibleBuyback = isEligibleBuyback == true,
        buyBackBonus = mappingNullable(buybackBonus?.amountFragment),
        otherOffersCount = otherOffersCount?.let { mappingOtherOffersCount(it.otherOffersCountFragment) },
        productCategoryId = productCategoryId,
        documents = documents?.map { mappingProductDocument(it.productDocumentFragment) },
        productPromiseMetadata = mappingProductPromiseMetadata(
            deliveryPromisesMetadata?.productDeliveryPromisesMetadataFragment
        )
    )
} ?: ProductSummary.ERROR

/**
 * Label and level are required through plain null checks, not takeIfNotBlank. A blank slug becomes
 * null.
 */
fun mappingProductBreadcrumb(dto: ProductBreadcrumbFragment): BreadCrumb? =
    BreadCrumb(
        label = dto.label ?: return null,
        level = dto.level ?: return null,
        siteUrlPathSlug = dto.siteUrlPathSlug.takeIfNotBlank()
    )

/**
 * With a null fragment all three amounts are null, but a Taxes object is still returned.
 */
fun mappingTaxes(dto: TaxFragment?): Taxes {
    val ecoPartDEEEAmount = mappingNullable(dto?.ecoPartDEEE?.amountFragment)
    val ecoPartFurnitureAmount = mappingNullable(dto?.ecoPartMobilier?.amountFragment)
    val privateCopyAmount = mappingNullable(dto?.privateCopy?.amountFragment)
    // the third component keeps its default value
    return Taxes(
        ecoPartDEEEAmount,
        ecoPartFurnitureAmount,
        privateCopy = privateCopyAmount
    )
}

/**
 * Gives null for a missing fragment; otherwise copies status, URL, start date and thumbnail.
 */
fun mappingLiveShopping(dto: LiveShoppingFragment?): LiveShopping? {
    if (dto == null) {
        return null
    }
    return LiveShopping(
        status = dto.liveStatus,
        url = dto.liveUrl,
        startDate = dto.startDate,
        thumbnailUrl = dto.thumbnailUrl
    )
}

/**
 * Every amount field is required and goes through mappingAmount; the counts, flags, labels and
 * rate are copied.
 */
fun mappingPaymentSimulation(dto: PaymentInstallmentsSimulationFragment): PaymentSimulationInstallment {
    return PaymentSimulationInstallment(
        titlePaymentSimulationFreeOfCharge = dto.titlePaymentSimulationFreeOfCharge,
        codePaymentMode = dto.codePaymentMode,
        labelPaymentMode = dto.labelPaymentMode,
        termCount = dto.termCount,
        free = dto.free,
        isHighlighted = dto.isHighlighted,
        firstMonthlyPayment = mappingAmount(dto.firstMonthlyPayment.amountFragment),
        amountPerMonth = mappingAmount(dto.amountPerMonth.amountFragment),
        nbMonthlyPayment = dto.nbMonthlyPayment,
        financingCost = mappingAmount(dto.financingCost.amountFragment),
        effectiveAnnualPercentageRate = dto.effectiveAnnualPercentageRate,
        amountTotal = mappingAmount(dto.amountTotal.amountFragment),
        totalDueAmount = mappingAmount(dto.totalDueAmount.amountFragment),
    )
}

/**
 * offerId and offerPrice come from the caller and are stored with the promises. A missing email
 * delivery gives null, a missing home list stays null, and home deliveries are not filtered.
 */
fun mappingPromise(dto: PromiseResponseFragment, offerId: String, offerPrice: Amount): Promise {
    val emailPromise = dto.emailDelivery?.let { mappingPromiseEmail(it) }
    val homePromises = dto.homeDeliveries?.map { mappingPromiseHome(it) }
    // store deliveries without a usable site or label are skipped
    val storePromises = dto.storeDeliveries.mapNotNull { mappingPromiseStore(it) }
    return Promise(offerId, offerPrice, emailPromise, homePromises, storePromises)
}

/**
 * The advantage object is always created, with both fields null when the fragment has none.
 * Shipping cost is optional.
 */
fun mappingPromiseHome(dto: PromiseResponseFragment.HomeDelivery): HomeDeliveryPromise {
    val homeDeliveryFragment = dto.homeDeliveryFragment
    // the end date is kept only when it comes after the start date
    val availabilityEndDate =
        homeDeliveryFragment.availabilityEndDate.takeIf { availabilityEndDate ->
            availabilityEndDate?.isAfter(homeDeliveryFragment.availabilityStartDate)
                ?: false
        }
    return HomeDeliveryPromise(
        availabilityStartDate = homeDeliveryFragment.availabilityStartDate,
        availabilityEndDate = availabilityEndDate,
        shippingCost = homeDeliveryFragment.shippingCost?.amountFragment?.let { mappingAmount(it) },
        advantage = PromiseAdvantage(
            eligibleSubscription = homeDeliveryFragment.advantage?.eligibleSubscription,
            advantageType = homeDeliveryFragment.advantage?.advantageType,
        ),
        method = homeDeliveryFragment.method,
    )
}

/**
 * Site id and label are required; start date, express flag and distance are copied.
 */
fun mappingPromiseStore(dto: PromiseResponseFragment.StoreDelivery): StoreDeliveryPromise? {
    val storeDeliveryFragment = dto.storeDeliveryFragment
    return StoreDeliveryPromise(
        storeId = storeDeliveryFragment.siteId.takeIfNotBlank() ?: return null,
        storeLabel = storeDeliveryFragment.storeLabel.takeIfNotBlank() ?: return null,
        availabilityStartDate = storeDeliveryFragment.availabilityStartDate,
        isExpress = storeDeliveryFragment.isExpress,
        km = storeDeliveryFragment.km,
    )
}

/**
 * Follows the same end-date rule as home promises, without advantage or method.
 */
fun mappingPromiseEmail(dto: PromiseResponseFragment.EmailDelivery): EmailDeliveryPromise {
    val emailDeliveryFragment = dto.emailDeliveryFragment
    // the end date is kept only when it comes after the start date
    val availabilityEndDate =
        emailDeliveryFragment.availabilityEndDate.takeIf { availabilityEndDate ->
            availabilityEndDate?.isAfter(emailDeliveryFragment.availabilityStartDate)
                ?: false
        }
    return EmailDeliveryPromise(
        availabilityStartDate = emailDeliveryFragment.availabilityStartDate,
        availabilityEndDate = availabilityEndDate,
        shippingCost = emailDeliveryFragment.shippingCost?.amountFragment?.let { mappingAmount(it) },
    )
}

/**
 * Label and reason code are required, and either one failing gives null.
 */
fun mappingMkpChatThread(dto: MKPThreadSubjectFragment): MkpChatSubject? {
    return MkpChatSubject(
        label = dto.label.takeIfNotBlank() ?: return null,
        reasonCode = dto.reasonCode.takeIfNotBlank() ?: return null,
    )
}

/**
 * Typed as Nothing so it can stand on the right of an elvis operator and end the mapping with
 * FormatException.
 */
private fun fail(msg: String): Nothing = throw FormatException(msg)

@Throws(FormatException::class)
fun mappingMkpChatThreadDetails(
    externalSaleId: String,
    dto: GetThreadDetailsQuery.GetThreadDetails,
): MkpChatDetails {
    // An invalid sale id, thread id or subject throws FormatException instead of giving null, so
    // callers must catch it.
    val saleId = externalSaleId.takeIfNotBlank() ?: fail("invalid externalSaleId")
    val threadId = dto.mKPThreadDetailsFragment.threadId.takeIfNotBlank() ?: fail("invalid threadId")
    val subject = mappingMkpChatThread(dto.mKPThreadDetailsFragment.subject.mKPThreadSubjectFragment)
        ?: fail("no thread subject")
    // Messages keep the server order, and each creation date is converted with atSystemZone.
    return MkpChatDetails(
        id = threadId,
        externalSaleId = saleId,
        subject = subject,
        messages = dto.mKPThreadDetailsFragment.messages.mapNotNull { message ->
            MkpChatMessage(
                date = message.mKPThreadMessageFragment.creationDate.atSystemZone(),
                // messages from an unknown sender type are dropped
                author = when (message.mKPThreadMessageFragment.senderType) {
                    "OPERATOR_USER" -> MkpChatMessage.Author.ELSAVIA
                    "SHOP_USER" -> MkpChatMessage.Author.VENDOR
                    "CUSTOMER_USER" -> MkpChatMessage.Author.CUSTOMER
                    else -> return@mapNotNull null
                },
                displayName = message.mKPThreadMessageFragment.displayName,
                body = message.mKPThreadMessageFragment.body,
                attachments = message.mKPThreadMessageFragment.attachments.mapNotNull { attachment ->
                    val attachmentFragment = attachment.mKPThreadMessageAttachmentFragment
                    // An attachment without id, name or url is dropped. A negative size becomes
                    // null, so size -1 is stored as null.
                    val attId = attachmentFragment.id.takeIfNotBlank()
                        ?: return@mapNotNull null
                    MkpChatMessage.Attachment(
                        id = attId,
                        name = attachmentFragment.name.takeIfNotBlank()
                            ?: return@mapNotNull null,
                        size = attachmentFragment.size.takeIf { it >= 0 },
                        url = attachmentFragment.url.takeIfNotBlank()
                            ?: return@mapNotNull null,
                    )
                }
            )
        },
    )
}

@Throws(FormatException::class)
fun mappingMkpRating(dto: GetMarketplaceAssessmentsByOrderIdQuery.GetMarketplaceAssessmentsByOrderId): MkpRatingForm {
    // Each assessment is a boolean one when that variant is present, and otherwise a grade one. An
    // entry with neither throws FormatException and fails the whole form. Every assessment is
    // marked mandatory.
    return MkpRatingForm(
        assessments = dto.assessments.map {
            val booleanAssessment = it.onMarketplaceBooleanAssessment
            if (booleanAssessment != null) {
                BooleanAssessment(
                    code = booleanAssessment.marketplaceBooleanAssessmentFragment.code,
                    label = booleanAssessment.marketplaceBooleanAssessmentFragment.label,
                    mandatory = true,
                )
            } else {
                val gradeAssessment = it.onMarketplaceGradeAssessment
                    ?: fail("unknown assessment type")
                GradeAssessment(
                    code = gradeAssessment.marketplaceGradeAssessmentFragment.code,
                    label = gradeAssessment.marketplaceGradeAssessmentFragment.label,
                    mandatory = true,
                )
            }
        },
    )
}

/**
 * Uses the same variant order as mappingAnyPushRecommendations: content, product, promo code,
 * service. Entries with none of them are dropped.
 */
fun mappingHomeContent(dto: FetchHomeContentByWidgetIdQuery.Content): HomeContent {
    return HomeContent(
        sourceId = dto.sourceId,
        content = dto.products.mapNotNull { p ->
            p.onContentPush?.contentPushFragment?.let { mappingContentPush(it) }
                ?: p.onProductPush?.productPushFragment?.let { mappingProductPush(it) }
                ?: p.onPromoCodePush?.promoCodePushFragment?.let { mappingPromoPush(it) }
                ?: p.onServicePush?.servicePushFragment?.let { mappingServicePush(it) }
        },
    )
}

/**
 * Uses the fully qualified Collection type so that it is not read as
 * kotlin.collections.Collection; values keep their order.
 */
fun mappingCollection(dto: CollectionFragment): com.elsavia.data.models.product.collections.Collection {
    return com.elsavia.data.models.product.collections.Collection(
        code = dto.code,
        values = dto.values.map { mappingCollectionValue(it.collectionValueFragment) },
    )
}

// Returns null when the contact has no usable given or family name.
fun mappingDeliveryContact(
        countryUtils: CountryUtils,
        phoneUtils: PhoneNumberUtil,
        dto: DeliveryModalityFragment.Contact): DeliveryContact? {

    // The title is optional.
    val title = dto.deliveryContactFragment.title?.takeIfNotBlank()
    val firstName = dto.deliveryContactFragment.givenName?.takeIfNotBlank() ?: return null
    val lastName = dto.deliveryContactFragment.familyName?.takeIfNotBlank() ?: return null

    // When present, the phone number is parsed with countryUtils.FRANCE as the default region.
    val phoneNumber = dto.deliveryContactFragment.phoneNumber?.let {
        phoneUtils.parsePhoneNumberNoError(it, countryUtils.FRANCE)
    }

    // The email is copied without checks.
    val email = dto.deliveryContactFragment.email

    return DeliveryContact(
        title = title,
        givenName = firstName,
        familyName = lastName,
        phoneNumber = phoneNumber,
        email = email
    )

}

/**
 * This overload maps only the destination, despite sharing its name with the modality mapper.
 * Address, site and pickup point are each optional, and a pickup point that mappingPickupPoint
 * rejects becomes null.
 */
fun mappingDeliveryModality(dto: DeliveryModalityFragment.Destination): DeliveryDestination {
    return DeliveryDestination(
        address = dto.deliveryDestinationFragment.address?.let { mappingDeliveryAddress(it.deliveryAddressFragment) },
        site = dto.deliveryDestinationFragment.site?.let { mappingSite(it) },
        pickupPoint = dto.deliveryDestinationFragment.pickupPoint?.let { mappingPickupPoint(it) }
    )
}

// A package needs both an id and a tracking URL to be mapped.
fun mappingDeliveryPackage(dto: DeliveryModalityFragment.Package): OrderPackage? {
    // Quantity and delivery date are copied.
    return OrderPackage(
        id = dto.orderPackageFragment.id?.takeIfNotBlank() ?: return null,
        trackingUrl = dto.orderPackageFragment.trackingUrl?.takeIfNotBlank() ?: return null,
        quantity = dto.orderPackageFragment.quantity,
        deliveryDate = dto.orderPackageFragment.deliveryDate
    )
}

/**
 * The product is required and the status optional. The buyback goes through
 * mappingPurchaseBuyBack, which gives null when absent.
 */
fun mappingDeliveryItem(dto: PurchaseItemFragment): PurchaseItem {
    return PurchaseItem(
        id = dto.id,
        product = mappingPurchaseItemProduct(dto.product.purchaseProductFragment),
        quantity = dto.quantity,
        status = dto.status?.let { mappingPurchaseItemStatus(it.purchaseItemStatusFragment) },
        isCancelled = dto.isCanceled,
        warrantyEndDate = dto.warrantyEndDate,
        amountWithTaxes = dto.amountWithTaxes,
        amountWithoutTaxes = dto.amountWithoutTaxes,
        amountOfRecyclingTaxes = dto.amountOfRecyclingTaxes,
        amountOfPrivateCopyingTaxes = dto.amountOfPrivateCopyingTaxes,
        packages = dto.packages,
        buyBack = mappingPurchaseBuyBack(dto.buyback?.buyBackFragment)
    )
}

/**
 * A missing buyback gives null; otherwise its five fields are copied.
 */
fun mappingPurchaseBuyBack(dto: BuyBackFragment?): PurchaseBuyBack? {
    dto ?: return null
    return PurchaseBuyBack(
       amount = dto.amount,
       brand = dto.brand,
       category = dto.category,
       grade = dto.grade,
       model = dto.model
    )
}

/**
 * The condition is optional. Notices go through filterNotBlank and default to an empty list.
 */
fun mappingPurchaseItemProduct(dto: PurchaseProductFragment): PurchaseProduct {
    return PurchaseProduct(
        typology = dto.typology,
        materialType = dto.materialType,
        reference = dto.reference,
        commercialLabel = dto.commercialLabel,
        image = dto.image,
        condition = dto.condition?.productConditionFragment?.let { mappingProductCondition(it) },
        notices = dto.notices?.filterNotBlank() ?: emptyList(),
        display = dto.display,
        displayableAsPDP = dto.displayableAsPDP,
        isEligibleSAV = dto.isEligibleSAV
    )
}

/**
 * Copies code, label, display and onError.
 */
fun mappingPurchaseItemStatus(dto: PurchaseItemStatusFragment): PurchaseItemStatus {
    return PurchaseItemStatus(
        code = dto.code,
        label = dto.label,
        display = dto.display,
        onError = dto.onError
    )
}

/**
 * Id, network and label are required. Address and opening hours are optional, and opening hours
 * stay null when absent.
 */
fun mappingPickupPoint(dto: DeliveryDestinationFragment.PickupPoint): PickupPoint? {
    return PickupPoint(
        id = dto.pickUpPointFragment.id.takeIfNotBlank() ?: return null,
        network = dto.pickUpPointFragment.network.takeIfNotBlank() ?: return null,
        label = dto.pickUpPointFragment.label.takeIfNotBlank() ?: return null,
        address = dto.pickUpPointFragment.address?.let { mappingPickUpAddress(it.pickUpPointAddressFragment) },
        openingHours = dto.pickUpPointFragment.openingHours?.openingHoursFragment?.let { mappingOpeningHours(it) }
    )
}

/**
 * Address and opening hours are required. Drive hours go through mappingOpeningHours, so a missing
 * block gives an empty OpeningHours, and drive special hours lose null entries.
 */
fun mappingSite(dto: DeliveryDestinationFragment.Site): PurchaseSite {
    return PurchaseSite(
        id = dto.purchaseSiteFragment.id,
        label = dto.purchaseSiteFragment.label,
        address = mappingPurchaseAddress(dto.purchaseSiteFragment.address.purchaseSiteAddressFragment),
        openingHours = mappingOpeningHours(dto.purchaseSiteFragment.openingHours.openingHoursFragment),
        specialOpeningHours = emptyList(),
        reopenDate = dto.purchaseSiteFragment.reopenDate,
        driveOpeningHours = mappingOpeningHours(dto.purchaseSiteFragment.driveOpeningHours?.openingHoursFragment),
        driveSpecialOpeningHours = dto.purchaseSiteFragment.driveSpecialOpeningHours?.mapNotNull {
            it?.specialOpeningHoursFragment?.let { dto ->
                mappingSpecialOpeningHours(dto)
            }
        } ?: emptyList(),
        driveComment = dto.purchaseSiteFragment.driveComment
    )
}

/**
 * Keeps only street, postal code and locality.
 */
fun mappingDeliveryAddress(dto: DeliveryAddressFragment): DeliveryAddress {
    return DeliveryAddress(
        streetAddress = dto.streetAddress,
        postalCode = dto.postalCode,
        addressLocality = dto.addressLocality
    )
}

/**
 * The location is built only when both latitude and longitude are present; either one missing
 * gives a null location.
 */
fun mappingPurchaseAddress(dto: PurchaseSiteAddressFragment): PurchaseSiteAddress {
    return PurchaseSiteAddress(
        streetAddress = dto.streetAddress,
        postalCode = dto.postalCode,
        addressLocality = dto.addressLocality,
        location = dto.location?.geolocationFragment?.lat
            ?.let { latitude ->
                dto.location.geolocationFragment.lon?.let { longitude ->
                    Location(lat = latitude, lon = longitude)
                }
            }
    )
}

/**
 * Same location rule as mappingPurchaseAddress, for a pick-up point address.
 */
fun mappingPickUpAddress(dto: PickUpPointAddressFragment): PurchaseSiteAddress {
    return PurchaseSiteAddress(
        streetAddress = dto.streetAddress,
        postalCode = dto.postalCode,
        addressLocality = dto.addressLocality,
        location = dto.location?.geolocationFragment?.lat
            ?.let { latitude ->
                dto.location.geolocationFragment.lon?.let { longitude ->
                    Location(lat = latitude, lon = longitude)
                }
            }
    )
}

/**
 * Statuses keep the server order and each goes through mappingInterventionStatus.
 */
fun mappingIntervention(dto: InterventionFragment): AfterSalesIntervention {
    return AfterSalesIntervention(
        number = dto.number,
        creationDate = dto.creationDate,
        productName = dto.productName,
        customerClosedIndicator = dto.customerClosedIndicator,
        statuses = dto.status.map { mappingInterventionStatus(it) },
        warrantyTypeOut = dto.warrantyTypeOut,
        highlighted = dto.highlighted,
    )
}

/**
 * Unwraps the status fragment and delegates to the fragment overload.
 */
fun mappingInterventionStatus(dto: InterventionFragment.Status): InterventionStatus {
    return mappingInterventionStatus(dto.interventionStatusFragment)
}

/**
 * Copies code, date and label.
 */
fun mappingInterventionStatus(dto: InterventionStatusFragment): InterventionStatus {
    return InterventionStatus(
        code = dto.code,
        date = dto.date,
        label = dto.label,
    )
}

/**
 * The input list is walked twice. Entries with the onSearchCategory variant become universes, and
 * entries with the onAemSearchCategory variant become operations. A null list gives an empty
 * catalog.
 */
fun mappingCatalog(dto: List<SearchCategoryQuery.GetSearchCategory>?): Catalog {
    return Catalog(
        universes = dto?.mapNotNull {
            it.anyCategoryFragment.onSearchCategory?.searchUniverseFragment?.let {
                mappingUnivers(it)
            }
        }.orEmpty(),
        operations = dto?.mapNotNull {
            it.anyCategoryFragment.onAemSearchCategory?.aemCategoryFragment?.let {
                mappingAemCategory(it)
            }
        }.orEmpty()
    )
}

/**
 * The image URL is null when the image block is missing.
 */
fun mappingAemCategory(dto: AemCategoryFragment): AemCategory {
    return AemCategory(
        title = dto.title,
        descriptifAccessibility = dto.descriptifAccessibility,
        url = dto.url,
        image = dto.image?.aemImageFragment?.url
    )
}

/**
 * Each category is mapped with the universe id as parent, so its path has two levels and its
 * sub-categories three.
 */
fun mappingUnivers(dto: SearchUniverseFragment): Universe {
    return Universe(
        code = dto.id,
        label = dto.label,
        imageUrl = dto.imageUrl,
        siteUrlPathSlug = dto.siteUrlPathSlug,
        categories = dto.subCategories.map { mappingCategory(it.searchCategoryFragment, dto.id) }
    )
}
