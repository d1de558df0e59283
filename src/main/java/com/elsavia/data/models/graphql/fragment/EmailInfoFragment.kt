/*
 * Holds an email address together with the user contact fragment read from the same object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
data class EmailInfoFragment(
  val __typename: String,
  val email: String,
  val userContactFragment: UserContactFragment
) : Fragment.Data
