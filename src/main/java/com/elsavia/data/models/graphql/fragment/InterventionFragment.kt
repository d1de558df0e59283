/*
 * Holds one intervention's fields as received from a GraphQL fragment; each status entry pairs its
 * __typename with the parsed status fragment data.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import org.threeten.bp.LocalDate

data class InterventionFragment(
    val number: String,
    val creationDate: LocalDate,
    val productName: String,
    val customerClosedIndicator: Boolean,
    val status: List<Status>,
    val warrantyTypeOut: String?,
    val highlighted: Boolean
) : Fragment.Data {
    data class Status(
        val __typename: String,
        val interventionStatusFragment: InterventionStatusFragment
    )
}
