/*
 * Holds a parsed products ad content object: its __typename plus one nullable slot per content
 * type it may match.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class ProductsAdContentFragment(
  val __typename: String,
  val multiProductsAdContentFragment: MultiProductsAdContentFragment?,
  val productAndSuggestionsAdContentFragment: ProductAndSuggestionsAdContentFragment?,
  val simpleProductAdContentFragment: SimpleProductAdContentFragment?
) : Fragment.Data
