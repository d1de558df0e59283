/*
 * Product data in which id and label are required and brand and imageUrl may be null.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class SupportProductInfoFragment(
  val brand: String?,
  val id: String,
  val imageUrl: String?,
  val label: String
) : Fragment.Data
