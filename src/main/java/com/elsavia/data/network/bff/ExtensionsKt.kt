package com.elsavia.data.network.bff

import com.elsavia.data.models.bff.Amount
import com.elsavia.data.models.bff.BirthdayCheck
import com.elsavia.data.models.bff.CardExpirationInformation
import com.elsavia.data.models.bff.ClubLoyalty
import com.elsavia.data.models.bff.HomeHeader
import com.elsavia.data.models.bff.Jackpot
import com.elsavia.data.models.bff.PaymentMethod
import com.elsavia.data.models.bff.SubJackpot
import com.elsavia.data.models.bff.TotalEarnedCurrent
import com.elsavia.data.models.bff.sales.Purchase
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
import com.elsavia.data.models.loyalty.InsuranceContracts
import com.elsavia.data.utils.CountryUtils

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

fun mappingFindAllSite(dto: FindAllSitesQuery.FindAllSite): SiteLocation {
    // Arguments are positional, so their order must match the SiteLocation constructor. Lat and
    // lon are easy to swap unnoticed.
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

fun mappingHeader(countryUtils: CountryUtils, phoneUtils: PhoneNumberUtil, dto: HeaderFragment): HomeHeader {
    // A null lightOrders list gives an empty list. Null entries and entries without a
    // lightPurchaseFragment are skipped rather than failing the header.
    val lightOrders = dto.lightOrders?.mapNotNull { order ->
        order?.lightPurchaseFragment?.let { mappingLightPurchase(it) }
    } ?: emptyList()
    // mapNotNull drops any order that mappingPurchase returns null for. A light order with that id
    // is then kept, since its id is absent from orders.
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
    // loyalty is null when either programLoyalty or its subscription fragment is absent. employee
    // and store follow the same rule.
    return HomeHeader(employee, store, purchases, interventions, loyalty)
}

fun mappingNullable(dto: AmountFragment?): Amount? {
    // This returns null for a null fragment. Otherwise it behaves exactly like mappingAmount.
    return dto?.let { mappingAmount(it) }
}

fun mappingAmount(dto: AmountFragment): Amount {
    return Amount(dto.value, Amount.currency(dto.currencyCode))
}

fun mappingEmployee(dto: EmployeeFragment): Employee {
    return Employee(dto.firstName, dto.lastName, dto.siteId, dto.siteLabel)
}

fun mappingClubLoyalty(dto: ProgramLoyaltySubscriptionFragment): ClubLoyalty {
    val check = dto.birthdayCheck?.programLoyaltyCheckFragment?.let { mappingProgramLoyaltyCheck(it) }
    // Only nested fragments are mapped here. endDate and the other scalar fields are passed
    // through unchanged.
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

fun mappingProgramLoyaltyCheck(dto: ProgramLoyaltyCheckFragment): BirthdayCheck {
    return BirthdayCheck(
        mappingAmount(dto.amount.amountFragment),
        dto.burnDate,
        dto.expirationDate,
        dto.id,
        dto.status
    )
}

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

fun mappingSubJackpot(dto: JackpotFragment.SubJackpot): SubJackpot {
    val subJackpotFragment = dto.subJackpotFragment
    return SubJackpot(
        subJackpotFragment.points,
        mappingAmount(subJackpotFragment.amount.amountFragment),
        subJackpotFragment.expirationDate
    )
}

fun mappingTotalEarnedCurrent(dto: ProgramLoyaltyTotalEarnedCurrentFragment): TotalEarnedCurrent {
    return TotalEarnedCurrent(dto.points, mappingAmount(dto.amount.amountFragment))
}

fun mappinPaymentMethod(dto: GetRenewalPaymentMethodsQuery.GetRenewalPaymentMethod): PaymentMethod? {
    // PayPal is checked first, so it wins if both variants are set. If neither is set the result
    // is null, and callers must handle that.
    return dto.onPaypalPaymentMethod?.let { mappingPaypalPaymentMethod(it.paypalPaymentMethodFragment) }
        ?: dto.onCreditCardPaymentMethod?.let { mappingCreditCardPaymentMethod(it.creditCardPaymentMethodFragment) }
}

fun mappingPaypalPaymentMethod(dto: PaypalPaymentMethodFragment): PaymentMethod.PaypalPaymentMethod {
    return PaymentMethod.PaypalPaymentMethod(
        contractType = dto.paymentMethodsFragment.contractType,
        creationDate = dto.paymentMethodsFragment.creationDate,
        merchantAccount = dto.paymentMethodsFragment.merchantAccount,
        paymentBrand = dto.paymentMethodsFragment.paymentBrand,
        subscriptionType = dto.paymentMethodsFragment.subscriptionType
    )
}

fun mappingCreditCardPaymentMethod(dto: CreditCardPaymentMethodFragment): PaymentMethod.CreditCardPaymentMethod {
    return PaymentMethod.CreditCardPaymentMethod(
        contractType = dto.paymentMethodsFragment.contractType,
        creationDate = dto.paymentMethodsFragment.creationDate,
        merchantAccount = dto.paymentMethodsFragment.merchantAccount,
        paymentBrand = dto.paymentMethodsFragment.paymentBrand,
        subscriptionType = dto.paymentMethodsFragment.subscriptionType,
        expiry = mappingCardExpirationInformation(dto.expiry?.expiryCardInformationFragment),
        cardBin = dto.cardBin,
        number = dto.number
    )
}

fun mappingCardExpirationInformation(dto: ExpiryCardInformationFragment?): CardExpirationInformation? {
    if (dto == null) return null
    return CardExpirationInformation(
        expired = dto.isExpired,
        expiryDate = if (dto.month != null && dto.year != null) {
            "${dto.month}/${dto.year}"
        } else null
    )
}

fun mappingInsuranceAllContracts(dto: InsuranceContractsFragment): InsuranceAllContracts {
    return InsuranceAllContracts(
        home = mappingHomeInsuranceContracts(dto.home?.insuranceHomeContractFragment),
        smartphone = mappingSmartphoneInsuranceContracts(dto.smartphone?.insuranceSmartphoneContractFragment),
        closed = dto.closed?.insuranceClosedContractFragment?.terminated?.map { terminated ->
            mappingInsuranceContract(terminated.insuranceContractFragment)
        },
        appleCare = mappingAppleCareContracts(dto.appleCare?.insuranceAppleCarePlusContractFragment)
    )
}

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
 * A missing home section gives empty lists and a null emptyState, never null.
 * mappingAppleCareContracts returns null for the same case.
 */
fun mappingHomeInsuranceContracts(dto: InsuranceHomeContractFragment?): InsuranceContracts {
    if (dto == null) {
        return InsuranceContracts(
            actives = emptyList(),
            pending = emptyList(),
            beingTerminated = emptyList(),
            emptyState = null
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
        emptyState = mappingEmptyContract(dto.emptyState?.insuranceEmptyStateFragment)
    )
}
