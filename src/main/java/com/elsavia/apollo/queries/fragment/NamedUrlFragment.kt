/*
 * Holds a required title and url, both non-null strings.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class NamedUrlFragment(
  val title: String,
  val url: String
) : Fragment.Data
