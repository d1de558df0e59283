package com.elsavia.data.network.bff

import com.elsavia.data.models.bff.Amount
import com.elsavia.data.models.catalog.EmailDeliveryPromise
import com.elsavia.data.models.catalog.HomeDeliveryPromise
import com.elsavia.data.models.catalog.LiveShopping
import com.elsavia.data.models.catalog.Promise
import com.elsavia.data.models.catalog.PromiseAdvantage
import com.elsavia.data.models.catalog.StoreDeliveryPromise
import com.elsavia.data.models.catalog.Taxes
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
import com.elsavia.data.utils.takeIfNotBlank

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
 * A null fragment maps to null, so callers can pass an absent live shopping block straight
 * through.
 */
fun mappingLiveShopping(dto: LiveShoppingFragment?): LiveShopping? {
    if (dto == null) {
        return null
    }
    return LiveShopping(
        liveStatus = dto.liveStatus,
        liveUrl = dto.liveUrl,
        startDate = dto.startDate,
        thumbnailUrl = dto.thumbnailUrl
    )
}

/**
 * The DTO and model use different names for the same amounts: amountPerMonth feeds
 * nextMonthlyPayment, financingCost feeds totalInterestCost and amountTotal feeds totalCreditCost.
 */
fun mappingPaymentSimulation(dto: PaymentInstallmentsSimulationFragment): PaymentSimulationInstallment {
    return PaymentSimulationInstallment(
        isFullHorizon = dto.titlePaymentSimulationFreeOfCharge,
        codePaymentMode = dto.codePaymentMode,
        labelPaymentMode = dto.labelPaymentMode,
        termCount = dto.termCount,
        free = dto.free,
        highlighted = dto.isHighlighted,
        firstMonthlyPayment = mappingAmount(dto.firstMonthlyPayment.amountFragment),
        nextMonthlyPayment = mappingAmount(dto.amountPerMonth.amountFragment),
        nbMonthlyPayment = dto.nbMonthlyPayment,
        totalInterestCost = mappingAmount(dto.financingCost.amountFragment),
        effectiveAnnualPercentageRate = dto.effectiveAnnualPercentageRate,
        totalCreditCost = mappingAmount(dto.amountTotal.amountFragment),
        totalDueAmount = mappingAmount(dto.totalDueAmount.amountFragment),
    )
}

fun mappingPromise(dto: PromiseResponseFragment, offerId: String, offerPrice: Amount): Promise {
    val emailPromise = dto.emailDelivery?.let { mappingPromiseEmail(it) }
    // A missing homeDeliveries list stays null instead of becoming an empty list, unlike
    // storePromises.
    val homePromises = dto.homeDeliveries?.map { mappingPromiseHome(it) }
    // store deliveries without a usable site or label are skipped
    val storePromises = dto.storeDeliveries.mapNotNull { mappingPromiseStore(it) }
    return Promise(offerId, offerPrice, emailPromise, homePromises, storePromises)
}

/**
 * An end date equal to the start date also becomes null, since isAfter is false for equal values.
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

fun mappingPromiseStore(dto: PromiseResponseFragment.StoreDelivery): StoreDeliveryPromise? {
    val storeDeliveryFragment = dto.storeDeliveryFragment
    // The return inside the arguments leaves the function with null before the object is built, so
    // a blank siteId or storeLabel yields no promise.
    return StoreDeliveryPromise(
        siteId = storeDeliveryFragment.siteId.takeIfNotBlank() ?: return null,
        storeLabel = storeDeliveryFragment.storeLabel.takeIfNotBlank() ?: return null,
        storeDate = storeDeliveryFragment.availabilityStartDate,
        allExpress = storeDeliveryFragment.isExpress,
        distanceInKm = storeDeliveryFragment.km,
    )
}

/**
 * As in mappingPromiseHome, an end date that is missing, equal to or before the start date maps to
 * null.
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

fun mappingMkpChatThread(dto: MKPThreadSubjectFragment): MkpChatSubject? {
    // A blank label or reasonCode gives null here; mappingMkpChatThreadDetails turns that null
    // into a FormatException.
    return MkpChatSubject(
        label = dto.label.takeIfNotBlank() ?: return null,
        reasonCode = dto.reasonCode.takeIfNotBlank() ?: return null,
    )
}

/**
 * Returning Nothing lets this stand on the right of an elvis operator as the failure branch.
 */
private fun fail(msg: String): Nothing = throw FormatException(msg)

@Throws(FormatException::class)
fun mappingMkpChatThreadDetails(
    externalSaleId: String,
    dto: GetThreadDetailsQuery.GetThreadDetails,
): MkpChatDetails {
    // A blank externalSaleId or threadId, or a subject that fails to map, aborts the whole mapping
    // with FormatException instead of returning partial details.
    val saleId = externalSaleId.takeIfNotBlank() ?: fail("invalid externalSaleId")
    val threadId = dto.mKPThreadDetailsFragment.threadId.takeIfNotBlank() ?: fail("invalid threadId")
    val subject = mappingMkpChatThread(dto.mKPThreadDetailsFragment.subject.mKPThreadSubjectFragment)
        ?: fail("no thread subject")
    // The mapped messages keep the order the query returned them in, minus the ones skipped below.
    return MkpChatDetails(
        threadId = threadId,
        externalSaleId = saleId,
        subject = subject,
        messages = dto.mKPThreadDetailsFragment.messages.mapNotNull { message ->
            MkpChatMessage(
                sendDate = message.mKPThreadMessageFragment.creationDate.atSystemZone(),
                // messages from an unknown sender type are dropped
                author = when (message.mKPThreadMessageFragment.senderType) {
                    "OPERATOR_USER" -> MkpChatMessage.Author.ELSAVIA
                    "SHOP_USER" -> MkpChatMessage.Author.VENDOR
                    "CUSTOMER_USER" -> MkpChatMessage.Author.CUSTOMER
                    else -> return@mapNotNull null
                },
                senderName = message.mKPThreadMessageFragment.displayName,
                text = message.mKPThreadMessageFragment.body,
                attachments = message.mKPThreadMessageFragment.attachments.mapNotNull { attachment ->
                    val attachmentFragment = attachment.mKPThreadMessageAttachmentFragment
                    // An attachment with a blank id, name or url is skipped while its message is
                    // kept; a negative size becomes a null size rather than dropping the
                    // attachment.
                    val attId = attachmentFragment.id.takeIfNotBlank()
                        ?: return@mapNotNull null
                    MkpChatMessage.Attachment(
                        id = attId,
                        name = attachmentFragment.name.takeIfNotBlank()
                            ?: return@mapNotNull null,
                        size = attachmentFragment.size.takeIf { it >= 0 },
                        uri = attachmentFragment.url.takeIfNotBlank()
                            ?: return@mapNotNull null,
                    )
                }
            )
        },
    )
}

@Throws(FormatException::class)
fun mappingMkpRating(dto: GetMarketplaceAssessmentsByOrderIdQuery.GetMarketplaceAssessmentsByOrderId): MkpRatingForm {
    // Every assessment is built with saved set to true, whatever the response holds.
    return MkpRatingForm(
        assessments = dto.assessments.map {
            // The boolean variant is checked first, so an entry carrying both variants maps as a
            // BooleanAssessment.
            val booleanAssessment = it.onMarketplaceBooleanAssessment
            if (booleanAssessment != null) {
                BooleanAssessment(
                    code = booleanAssessment.marketplaceBooleanAssessmentFragment.code,
                    title = booleanAssessment.marketplaceBooleanAssessmentFragment.label,
                    saved = true,
                )
            } else {
                // An entry that is neither a boolean nor a grade assessment makes the whole form
                // fail, not just that entry.
                val gradeAssessment = it.onMarketplaceGradeAssessment
                    ?: fail("unknown assessment type")
                GradeAssessment(
                    code = gradeAssessment.marketplaceGradeAssessmentFragment.code,
                    title = gradeAssessment.marketplaceGradeAssessmentFragment.label,
                    saved = true,
                )
            }
        },
    )
}

/**
 * Each product takes the first push type that maps, tried in the order content, product, promo
 * code, service; an item matching none of them is dropped.
 */
fun mappingHomeContent(dto: FetchHomeContentByWidgetIdQuery.Content): HomeContent {
    return HomeContent(
        sourceId = dto.sourceId,
        products = dto.products.mapNotNull { p ->
            p.onContentPush?.contentPushFragment?.let { mappingContentPush(it) }
                ?: p.onProductPush?.productPushFragment?.let { mappingProductPush(it) }
                ?: p.onPromoCodePush?.promoCodePushFragment?.let { mappingPromoPush(it) }
                ?: p.onServicePush?.servicePushFragment?.let { mappingServicePush(it) }
        },
    )
}

/**
 * The full name is needed because a bare Collection would resolve to
 * kotlin.collections.Collection, which Kotlin imports by default.
 */
fun mappingCollection(dto: CollectionFragment): com.elsavia.data.models.product.collections.Collection {
    return com.elsavia.data.models.product.collections.Collection(
        code = dto.code,
        values = dto.values.map { mappingCollectionValue(it.collectionValueFragment) },
    )
}
