/*
 * Defines an Apollo Kotlin GraphQL query that fetches checkCartFidelity for an optional cart id,
 * selecting __typename plus the hasLoyalty and canEarn fields of CartFidelityFragment. Apollo
 * reads the id, text and name from the companion constants and writes cartId through the generated
 * variables adapter. It then parses the reply with the response adapter into Data, which nests
 * CheckCartFidelity. rootField gives the same shape as a compiled selection tree.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.CheckCartFidelityQuery_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.CheckCartFidelityQuery_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.CartFidelityFragment
import com.elsavia.data.models.graphql.selections.CheckCartFidelityQuerySelections

data class CheckCartFidelityQuery(
  val cartId: Optional<String?> = Optional.Absent
) : Query<CheckCartFidelityQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    CheckCartFidelityQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = CheckCartFidelityQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.elsavia.data.models.graphql.type.Query.type)
          .selections(CheckCartFidelityQuerySelections.__root).build()

  data class CheckCartFidelity(
    val __typename: String,
    val cartFidelityFragment: CartFidelityFragment,
  )

  data class Data(
    val checkCartFidelity: CheckCartFidelity,
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String =
        "17fafc7557aabbfc61f911ebfd21c560b6a7a4dadbb70d81e8c596578dcf251b"

    val OPERATION_DOCUMENT: String
      get() = "query CheckCartFidelity(${'$'}cartId: String) { checkCartFidelity(cartId: ${'$'}cartId) { __typename ...CartFidelityFragment } }  fragment CartFidelityFragment on CartFidelity { hasLoyalty canEarn }"

    const val OPERATION_NAME: String = "CheckCartFidelity"
  }
}
