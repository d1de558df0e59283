/*
 * Holds four optional boolean flags for a user contact; any may be null.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class UserContactFragment(
  val contact: Boolean?,
  val defaultContact: Boolean?,
  val defaultLogin: Boolean?,
  val login: Boolean?,
) : Fragment.Data
