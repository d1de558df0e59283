/*
 * Holds a required duration integer and a required includeMovement flag.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class LegalWarrantyFragment(
  val duration: Int,
  val includeMovement: Boolean
) : Fragment.Data
