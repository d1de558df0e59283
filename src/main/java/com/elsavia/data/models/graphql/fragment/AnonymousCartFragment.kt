/*
 * Fragment data holding the user and cart identifiers as strings.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class AnonymousCartFragment(
  val userId: String,
  val cartId: String
) : Fragment.Data
