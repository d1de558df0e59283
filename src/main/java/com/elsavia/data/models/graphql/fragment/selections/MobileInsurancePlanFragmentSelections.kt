/*
 * Describes, as Apollo compiled selections, the fields read for one mobile insurance plan: mostly
 * scalar and enum fields, plus a list of popin sections and a selling price. Those two nested
 * fields delegate their contents to MobileInsurancePopinSectionFragmentSelections and
 * SellingPriceFragmentSelections through an inline fragment guarded by __typename. This object is
 * itself reused as the per-plan selection inside MobileInsuranceServicesFragmentSelections.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.MobileInsurancePaymentMode
import com.elsavia.data.models.graphql.type.MobileInsurancePlanType
import com.elsavia.data.models.graphql.type.MobileInsurancePopinSection
import com.elsavia.data.models.graphql.type.SellingPrice

object MobileInsurancePlanFragmentSelections {
  /**
   * Applied to each element of popinSections. __typename lets the MobileInsurancePopinSection type
   * condition be checked before that fragment's fields are read.
   */
  private val __popinSections = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "MobileInsurancePopinSection",
      possibleTypes = listOf("MobileInsurancePopinSection")
    ).selections(MobileInsurancePopinSectionFragmentSelections.__root).build()
  )

  /**
   * Price sub-selection. It is matched only against SellingPrice, the single entry in
   * possibleTypes.
   */
  private val __price = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "SellingPrice",
      possibleTypes = listOf("SellingPrice")
    ).selections(SellingPriceFragmentSelections.__root).build()
  )

  /**
   * popinSections is typed notNull().list().notNull(), which makes both the list and each of its
   * elements non-null. An empty list still satisfies this. Only informationLeafletUrl, pimId and
   * subscriptionCommitment are nullable here; every other field is marked notNull. paymentMode and
   * type use schema types with no sub-selection.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "analyticsTrackingId",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
        name = "generalTermsAndConditions",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
        name = "informationLeafletUrl",
        type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
        name = "isAvailableForPros",
        type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
        name = "isRecommended",
        type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
        name = "merchandiseGroup",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
        name = "name",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
        name = "offerId",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
        name = "paymentMode",
        type = MobileInsurancePaymentMode.type.notNull()
    )
    .build(),
    CompiledField.Builder(
        name = "pimId",
        type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
        name = "popinSections",
        type = MobileInsurancePopinSection.type.notNull().list().notNull()
    )
    .selections(__popinSections).build(),
    CompiledField.Builder(
        name = "price",
        type = SellingPrice.type.notNull()
    )
    .selections(__price).build(),
    CompiledField.Builder(
        name = "subscriptionCommitment",
        type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
        name = "type",
        type = MobileInsurancePlanType.type.notNull()
    )
    .build(),
    CompiledField.Builder(
        name = "typology",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
        name = "withAcs",
        type = GraphQLBoolean.type.notNull()
    )
    .build()
  )
}
