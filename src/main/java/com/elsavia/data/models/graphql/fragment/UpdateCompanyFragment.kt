/*
 * Holds a company update outcome: a success flag and an error list.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class UpdateCompanyFragment(
  val errors: List<String>,
  val isSuccess: Boolean,
) : Fragment.Data
