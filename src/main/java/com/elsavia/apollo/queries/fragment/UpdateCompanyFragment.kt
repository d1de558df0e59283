/*
 * Holds a company update result: error messages and a success flag.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class UpdateCompanyFragment(
  val errors: List<String>,
  val isSuccess: Boolean
) : Fragment.Data
