/*
 * Holds a user operation's outcome, its error messages and success flag, copied straight from the
 * shared operation fragment.
 */
package elsavia.network.models.account

import com.elsavia.apollo.queries.fragment.BaseUserOperationFragment

data class BLGUserFieldValidation(
    val errors: List<String>,
    val isSuccess: Boolean,
) {
    companion object {
        fun from(response: BaseUserOperationFragment): BLGUserFieldValidation = BLGUserFieldValidation(
            errors = response.errors,
            isSuccess = response.isSuccess
        )
    }
}
