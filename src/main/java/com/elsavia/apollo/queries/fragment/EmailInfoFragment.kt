/*
 * Pairs an email address and its type name with a user contact fragment.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class EmailInfoFragment(
  val __typename: String,
  val email: String,
  val userContactFragment: UserContactFragment
) : Fragment.Data
