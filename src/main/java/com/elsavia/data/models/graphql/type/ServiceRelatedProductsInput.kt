/*
 * Input object pairing a product id, left out of the request while Absent, with a required key.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.Optional

data class ServiceRelatedProductsInput(
  val productId: Optional<String?> = Optional.Absent,
  val key: ServiceRelatedProductsKey,
)
