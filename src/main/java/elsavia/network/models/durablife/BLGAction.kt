/*
 * Turns a GraphQL ActionFragment into a plain model holding an optional action type and its value
 * string.
 */
package elsavia.network.models.durablife

import com.elsavia.apollo.queries.fragment.ActionFragment

data class BLGAction(
    val actionType: BLGActionType?,
    val value: String?
) {
    companion object {
        /**
         * A null actionType stays null, but a raw value naming no BLGActionType constant makes
         * valueOf throw IllegalArgumentException.
         */
        fun from(dto: ActionFragment) = BLGAction(
            actionType = dto.actionType?.let { BLGActionType.valueOf(it.rawValue) },
            value = dto.value
        )
    }
}
