package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

// THIS FILE IS GENERATED; DO NOT EDIT
//
// Please import the generated models instead
data class CommercialServicesWidgetFragment(
  val items: List<Item>,
  val seeMore: SeeMore?,
  val subtitle: String?,
  val title: String,
) : Fragment.Data {
  data class Item(
    val __typename: String,
    val commercialServicesWidgetItemFragment: CommercialServicesWidgetItemFragment,
  )

  data class SeeMore(
    val __typename: String,
    val namedUrlFragment: NamedUrlFragment,
  )
}
