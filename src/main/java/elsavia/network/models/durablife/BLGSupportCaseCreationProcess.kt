/*
 * Converts the GraphQL SupportCaseCreationProcess enum into this internal enum, one constant to
 * the constant of the same name.
 */
package elsavia.network.models.durablife

import com.elsavia.apollo.queries.type.SupportCaseCreationProcess

enum class BLGSupportCaseCreationProcess {
    INFINITY_VIA_3011_OR_CALLBACK,
    VIA_AI_CHATBOT,
    UNKNOWN__;

    companion object {

        /**
         * Build a [BLGSupportCaseCreationProcess]
         * from a GraphQL [SupportCaseCreationProcess]
         */
        fun from(dto: SupportCaseCreationProcess): BLGSupportCaseCreationProcess =
            when (dto) {
                SupportCaseCreationProcess.INFINITY_VIA_3011_OR_CALLBACK -> INFINITY_VIA_3011_OR_CALLBACK
                SupportCaseCreationProcess.VIA_AI_CHATBOT -> VIA_AI_CHATBOT
                // With no else branch, this when must stay exhaustive, so any constant added to
                // the GraphQL enum stops compilation until it is mapped here.
                SupportCaseCreationProcess.UNKNOWN__ -> UNKNOWN__
            }

    }

}
