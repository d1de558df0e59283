/*
 * Holds one live shopping item from a GraphQL response: two URL strings, an optional start time
 * and a status.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.data.models.graphql.type.LiveStatus
import org.threeten.bp.LocalDateTime

data class LiveShoppingFragment(
  val liveUrl: String,
  val thumbnailUrl: String,
  val startDate: LocalDateTime?,
  val liveStatus: LiveStatus
) : Fragment.Data
