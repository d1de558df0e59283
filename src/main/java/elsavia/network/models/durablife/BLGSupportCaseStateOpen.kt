/*
 * Represents an open support case whose only data is whether it can still be cancelled, read from
 * the open branch of the state fragment.
 */
package elsavia.network.models.durablife

import com.elsavia.apollo.queries.fragment.SupportCaseStateFragment

// Ouvert
data class BLGSupportCaseStateOpen(
    val isCancellable: Boolean
) : BLGSupportCaseState() {
    companion object {
        fun from(dto: SupportCaseStateFragment.OnSupportCaseStateOpen): BLGSupportCaseStateOpen =
            BLGSupportCaseStateOpen(
                isCancellable = dto.isCancellable
            )
    }
}
