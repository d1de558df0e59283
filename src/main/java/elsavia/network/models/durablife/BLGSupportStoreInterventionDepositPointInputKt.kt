/*
 * Converts the deposit point holder into the generated GraphQL input type.
 */
@file:JvmName("BLGSupportStoreInterventionDepositPointInputKt")

package elsavia.network.models.durablife

import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.type.SupportStoreInterventionDepositPointInput

fun BLGSupportStoreInterventionDepositPointInput.toSupportStoreInterventionDepositPointInput(): SupportStoreInterventionDepositPointInput {
    // Each null field becomes Absent, so a caller may send only a postal code, only a store id, or
    // neither.
    return SupportStoreInterventionDepositPointInput(
        postalCode = Optional.presentIfNotNull(postalCode),
        storeId = Optional.presentIfNotNull(storeId),
    )
}
