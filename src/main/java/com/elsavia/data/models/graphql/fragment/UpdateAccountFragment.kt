/*
 * Holds an account update outcome: a success flag and an error list.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class UpdateAccountFragment(
  val errors: List<String>,
  val isSuccess: Boolean,
) : Fragment.Data
