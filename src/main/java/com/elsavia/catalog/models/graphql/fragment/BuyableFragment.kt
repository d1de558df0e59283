/*
 * Holds two nullable flags, store and web, as fragment data.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class BuyableFragment(
  val store: Boolean?,
  val web: Boolean?
) : Fragment.Data
