/*
 * Builds the generated price input from the price model: initial and total are always converted,
 * while a missing Qualirepar discount is passed as Optional.Absent.
 */
package elsavia.network.models.durablife

import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.type.SupportInterventionPriceInput

fun BLGSupportInterventionPrice.toSupportInterventionPrice() =
    SupportInterventionPriceInput(
        initial = initial.toInputAmount(),
        total = total.toInputAmount(),
        qualireparDiscount = Optional.presentIfNotNull(qualireparDiscount?.toInputAmount())
    )
