/*
 * Holds a product's naming fields, of which only pseudoCategory is nullable.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class ProductNameFragment(
  val pseudoCategory: String?,
  val brand: String,
  val refCom: String,
  val commercialLabel: String
) : Fragment.Data
