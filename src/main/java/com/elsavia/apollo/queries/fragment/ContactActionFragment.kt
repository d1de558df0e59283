/*
 * Holds a contact action: a required value and an optional label.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class ContactActionFragment(
  val label: String?,
  val value: String,
) : Fragment.Data
