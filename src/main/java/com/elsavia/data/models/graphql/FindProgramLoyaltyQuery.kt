/*
 * Describes a GraphQL query with no variables for the findProgramLoyalty field, giving Apollo's
 * runtime its text, name and id from companion constants. The response adapter parses the reply
 * into Data. Data holds at most one entry made of a typename and a
 * ProgramLoyaltySubscriptionFragment. rootField gives the same selections as a compiled tree under
 * the data field. The class has no state, so any two instances count as the same query.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.FindProgramLoyaltyQuery_ResponseAdapter
import com.elsavia.data.models.graphql.fragment.ProgramLoyaltySubscriptionFragment

class FindProgramLoyaltyQuery : Query<FindProgramLoyaltyQuery.Data> {

  companion object {
    /**
     * Returned by id(). Like the document text, it is identical for every instance.
     */
    const val OPERATION_ID: String = "11907088c0b261e8c895d2f9108a4f26669d30322a44a980fc7ab4961d26f86a"

    /**
     * Lists the query, then every fragment it reaches, including AmountFragment, which several
     * other fragments spread. A fragment missing from this text would make the document invalid.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query FindProgramLoyalty { findProgramLoyalty { __typename ...ProgramLoyaltySubscriptionFragment } }  fragment AmountFragment on Amount { value currencyCode }  fragment ProgramLoyaltyCheckFragment on ProgramLoyaltyCheck { id status amount { __typename ...AmountFragment } expirationDate burnDate }  fragment SubJackpotFragment on SubJackpot { points amount { __typename ...AmountFragment } expirationDate }  fragment JackpotFragment on Jackpot { points missingPointsForActivation expirationDate earnTomorrow amount { __typename ...AmountFragment } subJackpots { __typename ...SubJackpotFragment } }  fragment ProgramLoyaltyTotalEarnedCurrentFragment on ProgramLoyaltyTotalEarnedCurrent { points amount { __typename ...AmountFragment } }  fragment ProgramLoyaltySubscriptionFragment on ProgramLoyaltySubscription { id program startDate endDate status terminable birthdayCheck { __typename ...ProgramLoyaltyCheckFragment } jackpot { __typename ...JackpotFragment } totalEarnedCurrent { __typename ...ProgramLoyaltyTotalEarnedCurrentFragment } unsubscribed }"

    const val OPERATION_NAME: String = "FindProgramLoyalty"
  }

  /**
   * With no properties, any two instances of this class are equal. hashCode uses the class hash,
   * so equal instances also hash alike and the equals/hashCode contract holds.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // This query has no variables
  }

  /**
   * The same obj() wrapping as in FindProductsByIdsQuery: the Data adapter reads the fields inside
   * the data object.
   */
  override fun adapter(): Adapter<Data> = FindProgramLoyaltyQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.data.models.graphql.type.Query.type
  )
    .selections(com.elsavia.data.models.graphql.selections.FindProgramLoyaltyQuerySelections.__root)
    .build()

  /**
   * findProgramLoyalty is nullable, so callers must treat a null subscription as a normal result
   * and not as a parse failure.
   */
  data class Data(
    val findProgramLoyalty: FindProgramLoyalty?
  ) : Query.Data

  /**
   * __typename is requested before the fragment spread. The fragment has a non-null type, so a
   * present entry always carries the subscription fields.
   */
  data class FindProgramLoyalty(
    val __typename: String,
    val programLoyaltySubscriptionFragment: ProgramLoyaltySubscriptionFragment
  )
}
