/*
 * Describes the selection set of the out-of-store delivery promises query. The root field
 * getOutOfStorePromises takes the params variable and may return null. Its result exposes three
 * delivery groups: home, pickupPoints and email. Each group selects __typename plus a fragment
 * whose single possible type is that group's delivery type, which brings in the matching named
 * fragment's fields. The three group lists feed getOutOfStorePromises, which feeds __root, and
 * each list is declared before its user because object properties initialize from top to bottom.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.EmailDeliveryFragmentSelections
import com.elsavia.apollo.queries.fragment.selections.HomeDeliveryFragmentSelections
import com.elsavia.apollo.queries.fragment.selections.PickUpPointDeliveryFragmentSelections
import com.elsavia.apollo.queries.type.EmailDelivery
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.HomeDelivery
import com.elsavia.apollo.queries.type.OutOfStorePromisesResult
import com.elsavia.apollo.queries.type.PickupPointDelivery
import com.elsavia.apollo.queries.type.Query

public object GetOutOfStoreDeliveryPromisesQuerySelections {
  /**
   * Per-item selections for home deliveries; HomeDeliveryFragmentSelections.__root supplies the
   * actual fields, which are read when __typename is HomeDelivery.
   */
  private val home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "HomeDelivery",
      possibleTypes = listOf(
        "HomeDelivery"
      )
    ).selections(HomeDeliveryFragmentSelections.__root).build()
  )

  /**
   * Per-item selections for pickup points; the type condition string PickupPointDelivery is what
   * gets compared against the returned __typename.
   */
  private val pickupPoints: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PickupPointDelivery",
      possibleTypes = listOf(
        "PickupPointDelivery"
      )
    ).selections(PickUpPointDeliveryFragmentSelections.__root).build()
  )

  /**
   * Selections for the single email delivery object, applied when its __typename is EmailDelivery.
   */
  private val email: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "EmailDelivery",
      possibleTypes = listOf(
        "EmailDelivery"
      )
    ).selections(EmailDeliveryFragmentSelections.__root).build()
  )

  /**
   * home and pickupPoints are [T!]!: lists that are always present and hold no null items. email
   * is a single nullable object, so a result without an email delivery carries null in that field.
   */
  private val getOutOfStorePromises: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "home",
      type = HomeDelivery.type.notNull().list().notNull()
    ).selections(home).build(),
    CompiledField.Builder(
      name = "pickupPoints",
      type = PickupPointDelivery.type.notNull().list().notNull()
    ).selections(pickupPoints).build(),
    CompiledField.Builder(
      name = "email",
      type = EmailDelivery.type
    ).selections(email).build()
  )

  /**
   * The root field type has no notNull(), so the whole result may be null; params is taken from
   * the operation variable of the same name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getOutOfStorePromises",
      type = OutOfStorePromisesResult.type
    ).arguments(listOf(
        CompiledArgument.Builder(Query.__getOutOfStorePromises_params)
          .value(CompiledVariable("params")).build()
      )).selections(getOutOfStorePromises).build()
  )
}
