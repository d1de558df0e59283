/*
 * Flattens a `createIndividualAccount` mutation response into an error list, a
 * loyalty-subscription flag and a success flag.
 */
package elsavia.network.models.account

import com.elsavia.apollo.queries.CreateIndividualAccountMutation

data class BLGCreateUserOperation(
    val errors : List<String>,
    val isLoyaltySubscriptionSuccessful : Boolean?,
    val isSuccess : Boolean
) {

    companion object {
        /**
         * `errors` and `isSuccess` are read from the nested base fragment, while the nullable
         * loyalty flag is read from the outer fragment.
         */
        fun from(response: CreateIndividualAccountMutation.Data) =
            response.createIndividualAccount.createUserOperationFragment.let {
                BLGCreateUserOperation(
                    it.baseUserOperationFragment.errors,
                    it.isLoyaltySubscriptionSuccessful,
                    it.baseUserOperationFragment.isSuccess
                )
            }
    }
}
