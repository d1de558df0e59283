/*
 * Holds one color option's data: a typename, an untyped colorHex value, an optional image URL and
 * the shared option fragment.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGUri
import com.apollographql.apollo.api.Fragment

public data class SearchChoiceFacetOptionColorFragment(
  public val __typename: String,
  public val colorHex: Any?,
  public val colorImgUrl: BLGUri?,
  public val searchChoiceFacetOptionFragment: SearchChoiceFacetOptionFragment,
) : Fragment.Data
