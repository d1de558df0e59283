/*
 * Outcome of an account update: a success flag and error message strings.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class UpdateAccountFragment(
  val errors: List<String>,
  val isSuccess: Boolean
) : Fragment.Data
