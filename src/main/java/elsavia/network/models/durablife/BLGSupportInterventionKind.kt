/*
 * Maps the generated intervention kind onto an app enum with the same three constants, HOME, STORE
 * and UNKNOWN__, one to one.
 */
package elsavia.network.models.durablife

import com.elsavia.apollo.queries.type.SupportInterventionKind

enum class BLGSupportInterventionKind {
    HOME,
    STORE,
    UNKNOWN__;

    companion object {
        fun from(dto: SupportInterventionKind): BLGSupportInterventionKind =
            when (dto) {
                SupportInterventionKind.HOME -> HOME
                SupportInterventionKind.STORE -> STORE
                SupportInterventionKind.UNKNOWN__ -> UNKNOWN__
            }
    }
}
