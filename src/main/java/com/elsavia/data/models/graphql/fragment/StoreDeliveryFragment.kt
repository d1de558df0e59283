/*
 * Carries one store delivery record: availability start time, store label, optional km, site id
 * and express flag.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import org.threeten.bp.LocalDateTime

data class StoreDeliveryFragment(
  val availabilityStartDate: LocalDateTime,
  val storeLabel: String,
  val km: Double?,
  val siteId: String,
  val isExpress: Boolean
) : Fragment.Data
