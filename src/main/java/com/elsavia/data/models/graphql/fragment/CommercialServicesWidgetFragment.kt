package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

// Data of the CommercialServicesWidgetFragment GraphQL fragment.
data class CommercialServicesWidgetFragment(
  val items: List<Item>,
  val seeMore: SeeMore?,
  val title: String,
) : Fragment.Data {

  // An item carrying its type name and the CommercialServicesWidgetItemFragment data.
  data class Item(
    val __typename: String,
    val commercialServicesWidgetItemFragment: CommercialServicesWidgetItemFragment,
  )

  // The "see more" link carrying its type name and the NamedUrlFragment data.
  data class SeeMore(
    val __typename: String,
    val namedUrlFragment: NamedUrlFragment,
  )
}
