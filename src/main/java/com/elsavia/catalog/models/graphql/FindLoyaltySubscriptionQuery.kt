/*
 * Defines a GraphQL query with no variables that fetches the caller's loyalty subscription. The
 * Apollo runtime sends OPERATION_DOCUMENT, or the operation by id from id(), and passes the JSON
 * response to adapter(). That adapter builds Data, wrapping the result in FindLoyaltySubscription.
 * Its loyaltyFragment holds points, amounts, checks and card details. rootField() describes the
 * same shape as FindLoyaltySubscriptionQuerySelections, so Apollo can walk the selected fields by
 * name and type.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.FindLoyaltySubscriptionQuery_ResponseAdapter
import com.elsavia.catalog.models.graphql.fragment.LoyaltyFragment
import com.elsavia.catalog.models.graphql.selections.FindLoyaltySubscriptionQuerySelections

// AUTO-GENERATED FILE. DO NOT MODIFY.
//
@Suppress(
  "UNCHECKED_CAST",
  "RedundantVisibilityModifier",
  "SpellCheckingInspection",
  "Unused",
)
public class FindLoyaltySubscriptionQuery : Query<FindLoyaltySubscriptionQuery.Data> {
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  /**
   * The body is empty because the query declares no variables.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  }

  /**
   * Any change to the fields in OPERATION_DOCUMENT must be matched in this adapter, or parsing
   * will not line up with the response.
   */
  public override fun adapter(): Adapter<Data> = FindLoyaltySubscriptionQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.elsavia.catalog.models.graphql.type.Query.type
      ).
      selections(selections = FindLoyaltySubscriptionQuerySelections.root).build()

  /**
   * This field is nullable, so a null from the server for findLoyaltySubscription parses to null
   * here instead of failing.
   */
  public data class Data(
    public val findLoyaltySubscription: FindLoyaltySubscription?,
  ) : Query.Data

  /**
   * __typename is read alongside the LoyaltyFragment fields because the document selects both on
   * the same object.
   */
  public data class FindLoyaltySubscription(
    public val __typename: String,
    public val loyaltyFragment: LoyaltyFragment,
  )

  public companion object {
    /**
     * AmountFragment is defined once and spread from both CheckFragment and LoyaltyFragment, so
     * all three definitions must stay in the string. availableCard is selected inline, with
     * neither a fragment nor __typename.
     */
    public const val OPERATION_DOCUMENT: String =
        "query findLoyaltySubscription { findLoyaltySubscription { __typename ...LoyaltyFragment } }  fragment AmountFragment on Amount { currencyCode value }  fragment CheckFragment on Check { checkId amount { __typename ...AmountFragment } usedAmount { __typename ...AmountFragment } startDate endDate usedDate }  fragment LoyaltyFragment on Loyalty { customerId programCode startDate endDate pointsToNextCheck amountToNextCheck { __typename ...AmountFragment } points accumulatedAmount { __typename ...AmountFragment } nextCheckAmount { __typename ...AmountFragment } availableChecks { __typename ...CheckFragment } futureChecks { __typename ...CheckFragment } availableCard { cardId programCode startDate endDate } }"

    public const val OPERATION_NAME: String = "findLoyaltySubscription"

    public const val OPERATION_ID: String =
        "eb427ee522e3d08f18987904cdfb7d7cc2f4881396026e6a25a91c018ce1607c"
  }
}
