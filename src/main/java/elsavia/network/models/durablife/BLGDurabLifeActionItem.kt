package elsavia.network.models.durablife

import com.elsavia.apollo.queries.fragment.DurabLifeActionItemFragment

data class BLGDurabLifeActionItem(
    val icon: BLGActionItemIcon?,
    val label: String?,
    val action: BLGAction?,
    val subtext: String?,
) {
    companion object {
        /**
         * A missing icon, action or actionFragment stays null. An icon rawValue with no matching
         * value maps to UNKNOWN.
         */
        fun from(dto: DurabLifeActionItemFragment) = BLGDurabLifeActionItem(
            icon = dto.icon?.rawValue?.let { raw ->
                BLGActionItemIcon.values().firstOrNull { it.value == raw } ?: BLGActionItemIcon.UNKNOWN
            },
            label = dto.label,
            action = dto.action?.actionFragment?.let { BLGAction.from(it) },
            subtext = dto.subText
        )
    }
}
