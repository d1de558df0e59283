/*
 * Models a GraphQL fragment's price: required total and initial amounts plus a nullable
 * qualireparDiscount, each pairing a typename with shared amount data.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class SupportInterventionPriceFragment(
    val total: Total,
    val initial: Initial,
    val qualireparDiscount: QualireparDiscount?,
) : Fragment.Data {
  data class Total(
    val __typename: String,
    val amountFragment: AmountFragment,
  )

  data class Initial(
    val __typename: String,
    val amountFragment: AmountFragment,
  )

  data class QualireparDiscount(
    val __typename: String,
    val amountFragment: AmountFragment,
  )
}
