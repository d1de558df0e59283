/*
 * Pagination input where limit is required and cursor defaults to absent.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

data class SupportItemsPaginationInput(
  val cursor: Optional<String?> = Optional.absent(),
  val limit: Int
)
