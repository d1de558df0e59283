/*
 * Describes a delivery promise: an optional offerId and three delivery fields, each resolved
 * through its own nested selection list. Each list requests __typename and then spreads the fields
 * of HomeDeliveryFragmentSelections, StoreDeliveryFragmentSelections or
 * EmailDeliveryFragmentSelections under a single-type condition. The three fields differ in
 * nullability, which the type chains in __root encode.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.EmailDelivery
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.HomeDelivery
import com.elsavia.data.models.graphql.type.StoreDelivery

/**
 * Silences warnings across the whole object, including naming warnings for properties such as
 * __root and warnings about unused expressions.
 */
@Suppress(
    names = [
        "UNUSED_EXPRESSION",
        "UNUSED_VARIABLE",
        "RemoveExplicitTypeArguments",
        "NestedLambdaShadowedImplicitParameter",
        "PropertyName",
        "RemoveRedundantQualifierName"
    ]
)
object PromiseResponseFragmentSelections {
  /**
   * Applied to each element of homeDeliveries.
   */
  private val homeDeliveriesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "HomeDelivery",
      possibleTypes = listOf("HomeDelivery")
    )
    .selections(HomeDeliveryFragmentSelections.__root)
    .build()
  )

  /**
   * Applied to each element of storeDeliveries.
   */
  private val storeDeliveriesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StoreDelivery",
      possibleTypes = listOf("StoreDelivery")
    )
    .selections(StoreDeliveryFragmentSelections.__root)
    .build()
  )

  /**
   * Applied to the single emailDelivery object.
   */
  private val emailDeliverySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "EmailDelivery",
      possibleTypes = listOf("EmailDelivery")
    )
    .selections(EmailDeliveryFragmentSelections.__root)
    .build()
  )

  /**
   * homeDeliveries is [HomeDelivery!], so the list may be null but its items may not.
   * storeDeliveries is [StoreDelivery!]!, so it is always a list, possibly empty, of non-null
   * items. emailDelivery is a single optional object.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "offerId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "homeDeliveries",
      type = HomeDelivery.type.notNull().list()
    )
    .selections(homeDeliveriesSelections)
    .build(),
    CompiledField.Builder(
      name = "storeDeliveries",
      type = StoreDelivery.type.notNull().list().notNull()
    )
    .selections(storeDeliveriesSelections)
    .build(),
    CompiledField.Builder(
      name = "emailDelivery",
      type = EmailDelivery.type
    )
    .selections(emailDeliverySelections)
    .build()
  )
}
