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
         * constant name makes valueOf throw.
         */
        fun from(dto: DurabLifeActionItemFragment) = BLGDurabLifeActionItem(
            icon = dto.icon?.rawValue?.let { BLGActionItemIcon.valueOf(it) },
            label = dto.label,
            action = dto.action?.actionFragment?.let { BLGAction.from(it) },
            subtext = dto.subText
        )
    }
}
