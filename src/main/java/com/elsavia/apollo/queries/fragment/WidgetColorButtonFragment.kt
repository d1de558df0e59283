/*
 * Button data: required label text plus two nullable, untyped color values.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class WidgetColorButtonFragment(
  val backgroundHexColor: Any?,
  val textHexColor: Any?,
  val text: String,
) : Fragment.Data
