/*
 * Describes the ProductsAdMedia union, whose members are the image media type and the video media
 * type.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.UnionType

class ProductsAdMedia {
  companion object {
    val type: UnionType = UnionType("ProductsAdMedia", ProductsAdImageMedia.type,
        ProductsAdVideoMedia.type)
  }
}
