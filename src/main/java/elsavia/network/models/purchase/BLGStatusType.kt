/*
 * Converts the Apollo StatusType enum one-to-one into a local enum with the same six constants.
 */
package elsavia.network.models.purchase

import com.elsavia.apollo.queries.type.StatusType

enum class BLGStatusType {
    CANCELLED,
    ERROR,
    INFO,
    SUCCESS,
    WARNING,
    UNKNOWN__;

    companion object {
        /**
         * This when has no else branch, so it must cover every StatusType constant to compile.
         */
        fun from(dto: StatusType) = when (dto) {
            StatusType.CANCELLED -> CANCELLED
            StatusType.ERROR -> ERROR
            StatusType.INFO -> INFO
            StatusType.SUCCESS -> SUCCESS
            StatusType.WARNING -> WARNING
            StatusType.UNKNOWN__ -> UNKNOWN__
        }
    }
}
