/*
 * Converts the filter holder into the generated query filter input, field by field.
 */
@file:JvmName("BLGSupportItemsFilterInputKt")

package elsavia.network.models.durablife

import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.type.SupportItemsFilterInput

fun BLGSupportItemsFilterInput.toSupportItemsFilterInput(): SupportItemsFilterInput {
    // presentIfNotNull turns each null field into Absent, so it is omitted rather than sent.
    return SupportItemsFilterInput(
        year = Optional.presentIfNotNull(year),
        onlyInfinity = Optional.presentIfNotNull(onlyInfinity)
    )
}
