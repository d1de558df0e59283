/*
 * Translates enums generated from the GraphQL schema to and from the app's BLG enums, one constant
 * to one constant; JvmName fixes the class name that Java callers see.
 */
@file:JvmName("BLGInsuranceAllContractsKt")

package elsavia.network.models.account

import com.elsavia.apollo.queries.type.AppleCarePlusServicePaymentMode
import com.elsavia.apollo.queries.type.ContractStatus
import com.elsavia.apollo.queries.type.FormulaType
import com.elsavia.apollo.queries.type.InsuranceContractRepairBonusClaimMode

/**
 * The schema's status names map to English ones, for example RESILIE becomes TERMINATED;
 * UNKNOWN__, Apollo's catch-all for values the client was not built with, carries through so an
 * unrecognized server value still maps instead of failing.
 */
fun ContractStatus.toBLGContractStatus(): BLGContractStatus {
    return when (this) {
        ContractStatus.ANNULE -> BLGContractStatus.CANCELED
        ContractStatus.PRESOUSCRIT -> BLGContractStatus.PRE_SUBSCRIBED
        ContractStatus.RESILIE -> BLGContractStatus.TERMINATED
        ContractStatus.SOUSCRIT -> BLGContractStatus.SUBSCRIBED
        ContractStatus.SUSPENDU -> BLGContractStatus.SUSPENDED
        ContractStatus.UNKNOWN__ -> BLGContractStatus.UNKNOWN__
    }
}

fun AppleCarePlusServicePaymentMode.toBLGAppleCarePlusServicePaymentMode(): BLGAppleCarePlusServicePaymentMode {
    return when (this) {
        AppleCarePlusServicePaymentMode.UNKNOWN__ -> BLGAppleCarePlusServicePaymentMode.UNKNOWN__
        AppleCarePlusServicePaymentMode.MONTHLY -> BLGAppleCarePlusServicePaymentMode.MONTHLY
        AppleCarePlusServicePaymentMode.YEARLY -> BLGAppleCarePlusServicePaymentMode.YEARLY
        AppleCarePlusServicePaymentMode.CASH -> BLGAppleCarePlusServicePaymentMode.CASH
    }
}

fun FormulaType.toBLGFormulaType(): BLGFormulaType {
    return when (this) {
        FormulaType.MOBILE_SOLO -> BLGFormulaType.MOBILE_SOLO
        FormulaType.MOBILE_FAMILY -> BLGFormulaType.MOBILE_FAMILY
        FormulaType.HOME_ONE_UNV -> BLGFormulaType.HOME_ONE_UNV
        FormulaType.HOME_TWO_UNV -> BLGFormulaType.HOME_TWO_UNV
        FormulaType.HOME_THREE_UNV -> BLGFormulaType.HOME_THREE_UNV
        FormulaType.UNKNOWN__ -> BLGFormulaType.UNKNOWN__
    }
}

/**
 * Runs the other way, from the app enum to the schema type, for values sent to the server; like
 * the others, this when has no else branch, so adding a constant on the matched side stops the
 * build until it is mapped.
 */
fun BLGInsuranceContractRepairBonusClaimMode.toInsuranceContractRepairBonusClaimMode(): InsuranceContractRepairBonusClaimMode {
    return when (this) {
        BLGInsuranceContractRepairBonusClaimMode.BANK_TRANSFER -> InsuranceContractRepairBonusClaimMode.BANK_TRANSFER
    }
}
