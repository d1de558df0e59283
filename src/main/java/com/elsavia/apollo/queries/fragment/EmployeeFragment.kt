/*
 * Holds a staff member's names, site and staff identifier; any of these may be absent.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class EmployeeFragment(
  val firstName: String?,
  val lastName: String?,
  val siteId: String?,
  val siteLabel: String?,
  val staffId: String?
) : Fragment.Data
