/*
 * Describes a GraphQL query with no variables that fetches a single loyalty program subscription
 * through Apollo's Query contract. Apollo sends the text from document() under name(). It then
 * decodes the JSON reply with the adapter from adapter() into Data, whose nullable field holds the
 * typename and the subscription fragment. rootField() links the response to the selection tree
 * rooted at the schema's Query type. The instance holds no state, so every method returns the
 * companion constants or fixed adapters.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.FindProgramLoyaltyQuery_ResponseAdapter
import com.elsavia.catalog.models.graphql.fragment.ProgramLoyaltySubscriptionFragment
import com.elsavia.catalog.models.graphql.selections.FindProgramLoyaltyQuerySelections

class FindProgramLoyaltyQuery() : Query<FindProgramLoyaltyQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the document declares no variables, so nothing is written to the writer.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * obj() wraps the Data adapter so it reads and writes Data as a JSON object.
   */
  override fun adapter(): Adapter<Data> = FindProgramLoyaltyQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = com.elsavia.catalog.models.graphql.type.Query.type
  ).selections(FindProgramLoyaltyQuerySelections.root).build()


  /**
   * The field is nullable, so a null findProgramLoyalty in the reply decodes to null here, and
   * callers must handle it.
   */
  data class Data(
    val findProgramLoyalty: FindProgramLoyalty?
  ) : Query.Data

  /**
   * __typename is kept separately because the document selects it before spreading
   * ProgramLoyaltySubscriptionFragment.
   */
  data class FindProgramLoyalty(
    val __typename: String,
    val programLoyaltySubscriptionFragment: ProgramLoyaltySubscriptionFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "e04663f7a6e0a5704c2535cd1aeb98556201106bf7a4488173616f01f3947b96"

    /**
     * The text includes every fragment that the subscription fragment spreads, down to
     * AmountFragment, because a query document must carry all fragments it uses.
     */
    const val OPERATION_DOCUMENT: String =
        "query findProgramLoyalty { findProgramLoyalty { __typename ...ProgramLoyaltySubscriptionFragment } }  fragment AmountFragment on Amount { currencyCode value }  fragment ProgramLoyaltyCheckFragment on ProgramLoyaltyCheck { id status birthdayCheckType amount { __typename ...AmountFragment } expirationDate burnDate }  fragment SubJackpotFragment on SubJackpot { points amount { __typename ...AmountFragment } expirationDate }  fragment JackpotFragment on Jackpot { points missingPointsForActivation expirationDate amount { __typename ...AmountFragment } subJackpots { __typename ...SubJackpotFragment } }  fragment ProgramLoyaltySubscriptionFragment on ProgramLoyaltySubscription { id program startDate endDate status birthdayCheck { __typename ...ProgramLoyaltyCheckFragment } jackpot { __typename ...JackpotFragment } terminable }"

    const val OPERATION_NAME: String = "findProgramLoyalty"
  }
}
