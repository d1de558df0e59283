/*
 * Holds the fragment's required text and its nullable, untyped text colour.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class WidgetColoredTextFragment(
  val text: String,
  val textHexColor: Any?,
) : Fragment.Data
