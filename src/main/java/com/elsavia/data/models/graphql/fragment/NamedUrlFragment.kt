/*
 * Holds a title and a URL, both required strings.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class NamedUrlFragment(
  val title: String,
  val url: String
) : Fragment.Data
