/*
 * Converts the paging holder into the generated query pagination input.
 */
@file:JvmName("BLGSupportItemsPaginationInputKt")

package elsavia.network.models.durablife

import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.type.SupportItemsPaginationInput

fun BLGSupportItemsPaginationInput.toSupportItemsPaginationInput(): SupportItemsPaginationInput {
    // A null cursor becomes Absent, while limit is passed directly because its generated field is
    // not Optional.
    return SupportItemsPaginationInput(
        cursor = Optional.presentIfNotNull(cursor),
        limit = limit
    )
}
