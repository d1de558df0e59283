/*
 * Holds an employee's first and last name and site id and label, and any of them may be null.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
data class EmployeeFragment(
  val firstName: String?,
  val lastName: String?,
  val siteId: String?,
  val siteLabel: String?
) : Fragment.Data
