/*
 * Defines the GraphQL query, with no variables, that fetches the loyalty program subscription, and
 * ties the query text to its generated response adapter and selection tree. Apollo sends the text
 * from document() with name() and id(), then decodes the JSON response through adapter() into
 * Data. Data has a single nullable field that wraps the subscription fragment. rootField() exposes
 * the same selections as a compiled field tree.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.FindProgramLoyaltyQuery_ResponseAdapter
import com.elsavia.apollo.queries.fragment.ProgramLoyaltySubscriptionFragment
import com.elsavia.apollo.queries.selections.FindProgramLoyaltyQuerySelections

class FindProgramLoyaltyQuery() : Query<FindProgramLoyaltyQuery.Data> {
  /**
   * The class has no properties, so any two instances are equal, and hashCode depends only on the
   * class to stay consistent with that.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = FindProgramLoyaltyQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Query.type
  )
      .selections(FindProgramLoyaltyQuerySelections.__root)
      .build()

  /**
   * Nothing is written because the query text declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
  }

  data class Data(
    val findProgramLoyalty: FindProgramLoyalty?
  ) : Query.Data

  /**
   * Keeps __typename, which the document requests on every selected object, beside the fragment
   * data read from that same object.
   */
  data class FindProgramLoyalty(
    val __typename: String,
    val programLoyaltySubscriptionFragment: ProgramLoyaltySubscriptionFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "11907088c0b261e8c895d2f9108a4f26669d30322a44a980fc7ab4961d26f86a"

    /**
     * Holds the query followed by every fragment it reaches, because GraphQL requires each spread
     * fragment to be defined in the same document. AmountFragment is defined once even though the
     * Check, SubJackpot, Jackpot and TotalEarnedCurrent fragments all spread it.
     */
    val OPERATION_DOCUMENT: String
      get() = "query FindProgramLoyalty { findProgramLoyalty { __typename ...ProgramLoyaltySubscriptionFragment } }  fragment AmountFragment on Amount { value currencyCode }  fragment ProgramLoyaltyCheckFragment on ProgramLoyaltyCheck { id status amount { __typename ...AmountFragment } expirationDate burnDate }  fragment SubJackpotFragment on SubJackpot { points amount { __typename ...AmountFragment } expirationDate }  fragment JackpotFragment on Jackpot { points missingPointsForActivation expirationDate earnTomorrow amount { __typename ...AmountFragment } subJackpots { __typename ...SubJackpotFragment } }  fragment ProgramLoyaltyTotalEarnedCurrentFragment on ProgramLoyaltyTotalEarnedCurrent { points amount { __typename ...AmountFragment } }  fragment ProgramLoyaltySubscriptionFragment on ProgramLoyaltySubscription { id program startDate endDate status terminable birthdayCheck { __typename ...ProgramLoyaltyCheckFragment } jackpot { __typename ...JackpotFragment } totalEarnedCurrent { __typename ...ProgramLoyaltyTotalEarnedCurrentFragment } unsubscribed }"

    const val OPERATION_NAME: String = "FindProgramLoyalty"
  }
}
