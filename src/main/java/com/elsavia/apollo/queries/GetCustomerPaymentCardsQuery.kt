/*
 * Defines a GraphQL query with no variables that fetches the customer's payment cards as a list.
 * Each card carries its __typename and a PaymentCardFragment, which selects id, brand,
 * maskedNumber, holderName, expiry and isExpired. Apollo parses the response through the response
 * adapter into Data, and rootField links the selections to the schema's Query type.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.GetCustomerPaymentCardsQuery_ResponseAdapter
import com.elsavia.apollo.queries.fragment.PaymentCardFragment
import com.elsavia.apollo.queries.selections.GetCustomerPaymentCardsQuerySelections

class GetCustomerPaymentCardsQuery(
) : Query<GetCustomerPaymentCardsQuery.Data> {

  /**
   * Instances are equal whenever their classes match, because the query has no variables.
   */
  override fun equals(other: Any?): Boolean {
    return other != null && other::class == this::class
  }

  override fun hashCode(): Int {
    return this::class.hashCode()
  }

  data class Data(
    val customerPaymentCards: List<CustomerPaymentCard>,
  ) : Query.Data

  /**
   * The fragment's fields are read from the same JSON object as __typename.
   */
  data class CustomerPaymentCard(
    val __typename: String,
    val paymentCardFragment: PaymentCardFragment,
  )

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * obj() wraps the Data adapter so it reads Data from a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetCustomerPaymentCardsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = com.elsavia.apollo.queries.type.Query.type
  )
    .selections(GetCustomerPaymentCardsQuerySelections.__root)
    .build()

  /**
   * Empty because the operation has no variables to write.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean): Unit {
  }

  companion object {
    const val OPERATION_ID: String = "0660c183b34455867cc4c55a552b6432b167e2ee6664d27353417d8cdf8451a8"

    /**
     * The fragment definition follows the query because the spread needs it defined in the same
     * document.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetCustomerPaymentCards { customerPaymentCards { __typename ...PaymentCardFragment } }  fragment PaymentCardFragment on PaymentCard { id brand maskedNumber holderName expiry isExpired }"

    const val OPERATION_NAME: String = "GetCustomerPaymentCards"
  }
}
