/*
 * Holds four optional contact and login flags; each may be null.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class UserContactFragment(
  val contact: Boolean?,
  val defaultContact: Boolean?,
  val defaultLogin: Boolean?,
  val login: Boolean?
) : Fragment.Data
