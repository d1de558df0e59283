/*
 * Maps an Apollo support-case fragment into an immutable case model. The nested status and device
 * fragments are converted inline or through their own mappers. A missing status or device stays
 * null, and the remaining fields are copied across as they are.
 */
package elsavia.network.models.durablife

import elsavia.network.adapters.BLGLocalDate

import com.elsavia.apollo.queries.fragment.DurabLifeSupportCaseFragment

data class BLGDurabLifeSupportCase(
    val id: String,
    val folderId: String,
    val status: BLGSupportCaseStatus?,
    val device: BLGDurabLifeDeviceLight?,
    val creationDate: BLGLocalDate,
    val externalFolderId: String
) {
    companion object {
        fun from(dto: DurabLifeSupportCaseFragment) =
            BLGDurabLifeSupportCase(
                id = dto.id,
                folderId = dto.folderId,
                status = dto.status?.let {
                    BLGSupportCaseStatus(
                        state = when {
                            // A missing status fragment, or one whose state is null, resolves to
                            // UNKNOWN__ instead of failing.
                            it.supportCaseStatusFragment != null -> it.supportCaseStatusFragment.let { f ->
                                val state =
                                    f.state ?: return@let BLGStatusType.UNKNOWN__

                                // Looks up the constant by name using the server's raw string;
                                // valueOf throws IllegalArgumentException when no constant has
                                // that name.
                                BLGStatusType.valueOf(state.rawValue)
                            }
                            else -> BLGStatusType.UNKNOWN__
                        },
                        label = it.supportCaseStatusFragment.label,
                        date = it.supportCaseStatusFragment.date
                    )
                },
                device = dto.device?.let { BLGDurabLifeDeviceLight.from(it.durabLifeDeviceLightFragment) },
                creationDate = dto.creationDate,
                externalFolderId = dto.externalFolderId
            )
    }
}
