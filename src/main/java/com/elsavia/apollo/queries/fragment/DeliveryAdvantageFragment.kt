/*
 * Pairs an optional advantage type with an optional loyalty program, both schema types that may be
 * absent.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.AdvantagePromiseType
import com.elsavia.apollo.queries.type.ProgramLoyalty

data class DeliveryAdvantageFragment(
  val advantageType: AdvantagePromiseType?,
  val eligibleSubscription: ProgramLoyalty?
) : Fragment.Data
