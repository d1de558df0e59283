/*
 * Describes the checkCompareProducts GraphQL query to the Apollo runtime. An instance holds the
 * offerIds list, and serializeVariables writes that list through the generated variables adapter.
 * adapter() decodes the reply into Data, where the result keeps __typename next to a
 * ComparableProducts fragment object. The document text also carries the definition of the
 * fragment that the spread refers to.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.elsavia.catalog.models.graphql.adapter.CheckCompareProductsQuery_ResponseAdapter
import com.elsavia.catalog.models.graphql.adapter.CheckCompareProductsQuery_VariablesAdapter
import com.elsavia.catalog.models.graphql.fragment.ComparableProducts
import com.elsavia.catalog.models.graphql.selections.CheckCompareProductsQuerySelections
import java.io.IOException
import com.apollographql.apollo3.api.obj

data class CheckCompareProductsQuery(
    val offerIds: List<String>
) : Query<CheckCompareProductsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CheckCompareProductsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() reads the reply as a JSON object; checkCompareProducts is non-null, so a reply without
   * it cannot produce Data.
   */
  override fun adapter(): Adapter<Data> = CheckCompareProductsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(ROOT_FIELD_NAME,
      com.elsavia.catalog.models.graphql.type.Query.type).selections(CheckCompareProductsQuerySelections.root).build()

  data class Data(
    val checkCompareProducts: CheckCompareProducts
  ) : Query.Data

  data class CheckCompareProducts(
    val __typename: String,
    val comparableProducts: ComparableProducts
  )

  companion object {
    const val OPERATION_ID: String = "c499716ae87b921090e3600041b3246a3474ff6d1873023697c71908f0b84b08"

    const val OPERATION_DOCUMENT: String =
        "query checkCompareProducts(${'$'}offerIds: [String!]!) { checkCompareProducts(offerIds: ${'$'}offerIds) { __typename ...comparableProducts } }  fragment comparableProducts on CheckComparedProduct { comparable noComparable }"

    const val OPERATION_NAME: String = "checkCompareProducts"

    private const val ROOT_FIELD_NAME: String = "data"
  }
}
