/*
 * Groups contact configuration entries into providers, legals and topics. Each entry pairs its
 * GraphQL __typename with a ContactConfigurationObjectFragment, so all three lists carry the same
 * data shape.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class ContactConfigurationFragment(
  val providers: List<Provider>,
  val legals: List<Legal>,
  val topics: List<Topic>,
) : Fragment.Data {
  data class Provider(
    val __typename: String,
    val contactConfigurationObjectFragment: ContactConfigurationObjectFragment,
  )

  data class Legal(
    val __typename: String,
    val contactConfigurationObjectFragment: ContactConfigurationObjectFragment,
  )

  data class Topic(
    val __typename: String,
    val contactConfigurationObjectFragment: ContactConfigurationObjectFragment,
  )
}
