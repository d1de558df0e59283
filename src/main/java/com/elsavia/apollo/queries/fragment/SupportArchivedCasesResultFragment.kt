/*
 * Holds a list of archived support cases, each pairing its __typename with SupportCaseFragment
 * fields.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class SupportArchivedCasesResultFragment(
  val cases: List<Case>,
) : Fragment.Data {
  data class Case(
    val __typename: String,
    val supportCaseFragment: SupportCaseFragment,
  )
}
