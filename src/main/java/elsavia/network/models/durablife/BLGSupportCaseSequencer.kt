/*
 * Turns a sequencer fragment into a labelled element with an optional date slot and a status.
 */
package elsavia.network.models.durablife

import com.elsavia.apollo.queries.fragment.SupportCaseSequencerFragment
import com.elsavia.apollo.queries.type.StatusType

// Element de séquençage du support case
data class BLGSupportCaseSequencer(
    val label: String,
    val period: BLGDateSlot?,
    val state: BLGStatusType?
) {
    companion object {
        /**
         * A missing state becomes UNKNOWN__, and a present one is matched by its raw value name;
         * Enum.valueOf throws if no BLGStatusType constant has that name.
         */
        fun from(dto: SupportCaseSequencerFragment): BLGSupportCaseSequencer =
            BLGSupportCaseSequencer(
                label = dto.label,
                period = BLGDateSlot.from(dto.period?.dateSlotFragment),
                state = dto.state?.let { status: StatusType -> BLGStatusType.valueOf(status.rawValue) }
                    ?: BLGStatusType.UNKNOWN__
            )
    }
}
