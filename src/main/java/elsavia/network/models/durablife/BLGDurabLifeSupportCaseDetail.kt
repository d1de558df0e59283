/*
 * Combines a support case with its sequencer entries from the detail query result. A missing case
 * stays null, while a missing sequencer list becomes empty, so callers can iterate without a null
 * check.
 */
package elsavia.network.models.durablife

import com.elsavia.apollo.queries.GetDurabLifeSupportCaseDetailQuery

data class BLGDurabLifeSupportCaseDetail(
    val supportCase: BLGDurabLifeSupportCase?,
    val sequencer: List<BLGSupportCaseSequencer>
) {
    companion object {
        fun from(dto: GetDurabLifeSupportCaseDetailQuery.GetDurabLifeSupportCaseDetail) =
            BLGDurabLifeSupportCaseDetail(
                supportCase = dto.supportCase?.let {  BLGDurabLifeSupportCase.from(it.durabLifeSupportCaseFragment) },
                sequencer = dto.sequencer?.map { BLGSupportCaseSequencer.from(it.supportCaseSequencerFragment) } ?: emptyList()
            )
    }
}
