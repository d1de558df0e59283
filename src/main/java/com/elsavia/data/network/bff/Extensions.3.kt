package com.elsavia.data.network.bff

import com.elsavia.data.models.bff.Amount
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

/**
 * A null fragment gives three empty lists and no empty state rather than null, so callers always
 * get a value.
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
 * A null monthly fee stays null; otherwise it is converted to Float.
 */
internal fun mappingInsuranceContract(dto: InsuranceContractFragment): InsuranceContract {
    return InsuranceContract(
        status = dto.status,
        cancelationDate = dto.cancellationDate,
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
 * Null in, null out; otherwise the three fields are copied.
 */
internal fun mappingFormulaInsuranceContract(dto: FormulaInsuranceContractFragment?): FormulaInsurance? =
    dto?.let {
        FormulaInsurance(
            name = it.name,
            coveredCategories = it.coveredCategories,
            formulaType = it.formulaType
        )
    }

/**
 * Null in, null out; subText, urlImage and urlRedirection map to subTitle, imageUrl and
 * urlBoutique.
 */
internal fun mappingEmptyContract(dto: InsuranceEmptyStateFragment?): EmptyContract? =
    dto?.let {
        EmptyContract(
            title = it.title,
            subTitle = it.subText,
            imageUrl = it.urlImage,
            urlBoutique = it.urlRedirection
        )
    }

/**
 * Builds a Purchase from the reduced fragment and marks it with isLightMode. Fields the fragment
 * lacks get fixed placeholders: OrderStatus(-1, ""), empty origin, zero deposit and delivery fees,
 * euro currency. Both amountDue and amountWithTaxes take dto.amount. nbOfProducts sums quantities,
 * not lines: items with quantities 2 and 3 give 5. All items go into one synthetic modality with
 * an empty mode and every flag false, sorted by commercial label.
 */
internal fun mappingLightPurchase(dto: LightPurchaseFragment) =
    Purchase(
        id = dto.id,
        creationDate = dto.creationDate,
        isInProgress = true,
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
        deliveryModes = listOf(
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
                promiseLabel = null
            )
        ),
        invoices = listOf(),
        isLightMode = true
    )

/**
 * Positional arguments: the order must match the PurchaseItem constructor. The status is a
 * placeholder with code -1 and an empty label.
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
 * Positional arguments as well; only typology, reference, commercial label and image come from the
 * fragment.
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
 * Returns null, dropping the whole purchase, when the order status is missing or the origin or
 * currency is blank; each `?: return null` exits this function, not just the argument. A blank
 * billing address only nulls that field, and missing breadcrumb, modalities or invoices become
 * empty lists.
 */
internal fun mappingPurchase(
    countryUtils: CountryUtils,
    phoneUtils: PhoneNumberUtil,
    dto: PurchaseFragment,
): Purchase? = Purchase(
    id = dto.id,
    creationDate = dto.creationDate,
    isInProgress = dto.isInProgress,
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
    deliveryModes = dto.deliveryModalities
        ?.mapNotNull { mappingDeliveryModality(countryUtils, phoneUtils, it.deliveryModalityFragment) }
        // "LVB" mode first, then deliveries, then the other modalities
        ?.sortedBy { if (it.mode.code == "LVB") 0 else if (it.isDelivery) 1 else 3 }
        ?: listOf(),
    invoices = dto.invoices
        ?.sortedBy { it.purchaseInvoiceFragment.sequenceId }
        ?.map { mappingPurchaseInvoice(it) }
        ?: listOf()
)

internal fun mappingPurchaseInvoice(dto: PurchaseFragment.Invoice) = PurchaseInvoice(
    sequenceId = dto.purchaseInvoiceFragment.sequenceId,
    pdf = dto.purchaseInvoiceFragment.pdf.https()
)

internal fun mappingPurchaseBreadcrumb(dto: PurchaseFragment.Breadcrumb) = OrderState(
    event = dto.orderStateFragment.event,
    enabled = dto.orderStateFragment.enabled
)

internal fun mappingPurchaseOrderStatus(dto: PurchaseFragment.OrderStatus) =
    OrderStatus(
        code = dto.orderStatusFragment.code,
        label = dto.orderStatusFragment.label
    )

/**
 * All six postal fields are required: any blank one yields no address at all. Company fields are
 * optional and become null when blank.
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
 * Returns null if the mode code or label is blank, so callers using mapNotNull silently drop that
 * modality. Null packages inside the list are skipped, and items are ordered by commercial label.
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
    promiseLabel = dto.promiseDeliveryLabel
)
