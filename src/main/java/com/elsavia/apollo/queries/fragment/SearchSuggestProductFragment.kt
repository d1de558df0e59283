/*
 * Models a search-suggest product as four required strings plus a price whose fields are parsed by
 * the SearchSuggestProductPriceFragment adapter alongside its type name.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

public data class SearchSuggestProductFragment(
  public val pimId: String,
  public val brand: String,
  public val imageUrl: String,
  public val name: String,
  public val price: Price,
) : Fragment.Data {
  public data class Price(
    public val __typename: String,
    public val searchSuggestProductPriceFragment: SearchSuggestProductPriceFragment,
  )
}
