/*
 * Holds an image's response data as one nullable url string.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class AemImageFragment(
  val url: String?
) : Fragment.Data
