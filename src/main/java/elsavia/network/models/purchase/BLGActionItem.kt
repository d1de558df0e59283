/*
 * Converts an action item fragment into a domain model, handing the nested action to
 * BLGAction.from.
 */
package elsavia.network.models.purchase

import elsavia.network.models.durablife.BLGAction
import elsavia.network.models.durablife.BLGActionItemIcon
import com.elsavia.apollo.queries.fragment.ActionItemFragment

data class BLGActionItem(val action: BLGAction?, val icon: BLGActionItemIcon?, val label: String?) {
    companion object {
        fun from(dto: ActionItemFragment): BLGActionItem {
            val action = dto.action?.actionFragment?.let { BLGAction.from(it) }
            // An icon whose raw value matches no enum entry becomes UNKNOWN, while a missing icon
            // stays null.
            val icon =
                dto.icon?.let { icon ->
                    BLGActionItemIcon.values().firstOrNull { it.value == icon.rawValue } ?: BLGActionItemIcon.UNKNOWN
                }
            val label = dto.label
            return BLGActionItem(action, icon, label)
        }
    }
}
