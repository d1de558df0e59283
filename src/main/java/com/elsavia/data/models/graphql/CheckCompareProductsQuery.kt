/*
 * Defines an Apollo Kotlin GraphQL query that sends a list of offer ids to checkCompareProducts
 * and reads back __typename plus the comparable and noComparable fields of the comparableProducts
 * fragment. Apollo writes offerIds through the generated variables adapter and sends the companion
 * constants as the operation id, text and name. It then parses the reply with the response adapter
 * into Data holding CheckCompareProducts.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.CheckCompareProductsQuery_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.CheckCompareProductsQuery_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.ComparableProducts
import com.elsavia.data.models.graphql.selections.CheckCompareProductsQuerySelections

data class CheckCompareProductsQuery(
  val offerIds: List<String>
) : Query<CheckCompareProductsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    CheckCompareProductsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = CheckCompareProductsQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the selection tree rooted at a field named data of the Query type, mirroring the
   * selections in the document text.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.elsavia.data.models.graphql.type.Query.type)
          .selections(CheckCompareProductsQuerySelections.__root).build()

  data class CheckCompareProducts(
    val __typename: String,
    val comparableProducts: ComparableProducts,
  )

  data class Data(
    val checkCompareProducts: CheckCompareProducts,
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String =
        "c499716ae87b921090e3600041b3246a3474ff6d1873023697c71908f0b84b08"

    val OPERATION_DOCUMENT: String
      get() = "query checkCompareProducts(${'$'}offerIds: [String!]!) { checkCompareProducts(offerIds: ${'$'}offerIds) { __typename ...comparableProducts } }  fragment comparableProducts on CheckComparedProduct { comparable noComparable }"

    const val OPERATION_NAME: String = "checkCompareProducts"
  }
}
