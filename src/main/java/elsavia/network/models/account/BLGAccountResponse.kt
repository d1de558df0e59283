/*
 * Holds the result of an account or company update: the error strings and a success flag. Both
 * `from` overloads copy the same two fields, so either fragment maps to this one type.
 */
package elsavia.network.models.account

import com.elsavia.apollo.queries.fragment.UpdateAccountFragment
import com.elsavia.apollo.queries.fragment.UpdateCompanyFragment

/**
 * `isSuccess` is copied as given and is not derived from whether `errors` is empty.
 */
data class BLGAccountResponse(
    val errors: List<String>,
    val isSuccess: Boolean
) {
    companion object {
        fun from(dto: UpdateAccountFragment): BLGAccountResponse {
            return BLGAccountResponse(
                errors = dto.errors,
                isSuccess = dto.isSuccess
            )
        }

        fun from(dto: UpdateCompanyFragment): BLGAccountResponse {
            return BLGAccountResponse(
                errors = dto.errors,
                isSuccess = dto.isSuccess
            )
        }
    }
}
