/*
 * Holds the five fields of the light device fragment, of which only imgUrl may be null.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class DurabLifeDeviceLightFragment(
  val reference: String,
  val saleId: String,
  val name: String,
  val imgUrl: String?,
  val brand: String,
) : Fragment.Data
