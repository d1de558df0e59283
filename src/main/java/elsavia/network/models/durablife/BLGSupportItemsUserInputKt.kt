/*
 * Converts the user holder into the generated query user input.
 */
@file:JvmName("BLGSupportItemsUserInputKt")

package elsavia.network.models.durablife

import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.type.SupportItemsUserInput

fun BLGSupportItemsUserInput.toSupportItemsUserInput(): SupportItemsUserInput {
    // The loyalty program is translated first; a null result is sent as Absent.
    return SupportItemsUserInput(
        loyaltyProgram = Optional.presentIfNotNull(loyalty.toProgramLoyalty())
    )
}
