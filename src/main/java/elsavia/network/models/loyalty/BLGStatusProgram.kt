/*
 * Converts the API status enum into a local one, keeping ACTIVE and INACTIVE but folding unknown
 * statuses into INACTIVE.
 */
package elsavia.network.models.loyalty

import com.elsavia.apollo.queries.type.StatusProgram

enum class BLGStatusProgram {
    ACTIVE,
    INACTIVE,
    /**
     * from never returns UNKNOWN__, because it maps the API's UNKNOWN__ to INACTIVE.
     */
    UNKNOWN__;

    companion object {
        fun from(dto: StatusProgram): BLGStatusProgram {
            return when (dto) {
                StatusProgram.ACTIVE -> ACTIVE
                StatusProgram.INACTIVE -> INACTIVE
                // An unknown status is treated as inactive
                StatusProgram.UNKNOWN__ -> INACTIVE
            }
        }
    }
}
