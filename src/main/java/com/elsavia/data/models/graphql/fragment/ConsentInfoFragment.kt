/*
 * Holds one consent record: its type, whether it is granted, and its name.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class ConsentInfoFragment(
  val consentType: String,
  val granted: Boolean,
  val name: String,
) : Fragment.Data
