/*
 * Holds an ad's single product, pairing its GraphQL __typename with light product fragment data.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class SimpleProductAdContentFragment(
  val product: Product
) : Fragment.Data {
  data class Product(
    val __typename: String,
    val productLightFragment: ProductLightFragment
  )
}
