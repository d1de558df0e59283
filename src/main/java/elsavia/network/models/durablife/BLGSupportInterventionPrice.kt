/*
 * Holds an intervention's total and initial amounts and an optional qualirepar discount, each
 * built by BLGAmount.from from the price fragment's nested amount fragments.
 */
package elsavia.network.models.durablife

import elsavia.network.models.price.BLGAmount

import com.elsavia.apollo.queries.fragment.SupportInterventionPriceFragment

data class BLGSupportInterventionPrice(
    val total: BLGAmount,
    val initial: BLGAmount,
    val qualireparDiscount: BLGAmount?
) {
    companion object {
        fun from(dto: SupportInterventionPriceFragment) = BLGSupportInterventionPrice(
            total = BLGAmount.from(dto.total.amountFragment),
            initial = BLGAmount.from(dto.initial.amountFragment),
            qualireparDiscount = dto.qualireparDiscount?.amountFragment?.let { amountFragment ->
                BLGAmount.from(amountFragment)
            }
        )
    }
}
