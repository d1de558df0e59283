/*
 * Converts the option input model into the generated GraphQL input type, where a null price
 * becomes Optional.Absent instead of a present null value.
 */
package elsavia.network.models.durablife

import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.type.SupportInterventionOptionInput

fun BLGSupportInterventionOptionInput.toSupportInterventionOptionInput() =
    SupportInterventionOptionInput(
        code = code,
        isQualireparEligible = isQualireparEligible,
        isQualireparApplied = isQualireparApplied,
        name = name,
        price = Optional.presentIfNotNull(price?.toSupportInterventionPrice())
    )
