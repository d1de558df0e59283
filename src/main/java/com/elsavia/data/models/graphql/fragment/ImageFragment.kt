/*
 * Carries one optional url string as fragment data.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class ImageFragment(
  val url: String?
) : Fragment.Data
