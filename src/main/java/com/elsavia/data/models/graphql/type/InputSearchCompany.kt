/*
 * GraphQL search input whose name, siret and address filters are optional, while from and to must
 * always be given.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.Optional

data class InputSearchCompany(
  val companyName: Optional<kotlin.String?> = Optional.Absent,
  val siret: Optional<kotlin.String?> = Optional.Absent,
  val address: Optional<InputSearchCompanyAddress?> = Optional.Absent,
 val from: kotlin.Int,
 val to: kotlin.Int
)
