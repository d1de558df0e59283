/*
 * Describes a parameterless GraphQL query for the homepage countdown to the Apollo runtime.
 * Companion constants supply the id, document and name, rootField builds the compiled selection
 * tree from the generated selections, and adapter decodes the JSON response into Data. Data holds
 * a nullable GetHomepageCountdown whose content fields arrive through HomeCountDownFragment next
 * to __typename.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.GetHomepageCountDownQuery_ResponseAdapter
import com.elsavia.apollo.queries.fragment.HomeCountDownFragment
import com.elsavia.apollo.queries.selections.GetHomepageCountDownQuerySelections

/**
 * Fetch home count down.
 * 
 */
class GetHomepageCountDownQuery(
) : Query<GetHomepageCountDownQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The generated response adapter is wrapped with obj() so that Data is read from a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetHomepageCountDownQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" with the schema's Query type, which matches the top-level key
   * of a GraphQL response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
  name = "data",
  type = com.elsavia.apollo.queries.type.Query.type
 ) 
  .selections(GetHomepageCountDownQuerySelections.__root)
  .build()

  /**
   * This is left empty because the operation declares no variables, so nothing is written whatever
   * withDefaultValues is.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  /**
   * The class has no constructor properties, so any two instances of exactly this class compare
   * equal. hashCode uses the class hash, so equal instances also hash alike.
   */
  override fun equals(other: Any?): Boolean =
      other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * getHomepageCountdown is nullable, so the response may contain no countdown at all.
   */
  data class Data(
      val getHomepageCountdown: GetHomepageCountdown?,
  ) : Query.Data
  
  data class GetHomepageCountdown(
      val __typename: String,
      val homeCountDownFragment: HomeCountDownFragment,
  )

  companion object {
    const val OPERATION_ID: String = "91cf7e822e3e85c1e820cd7c0a9e499c8635cb24db67de416cf5203e3b48329d"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query GetHomepageCountDown {
     *   getHomepageCountdown {
     *     __typename
     *     ...HomeCountDownFragment
     *   }
     * }
     *
     * fragment HomeCountDownFragment on HomepageCountdown {
     *   background {
     *     accessibilityLabel
     *     color
     *     imgUrl
     *   }
     *   endDate
     *   logo {
     *     accessibilityLabel
     *     imgUrl
     *   }
     *   redirectUrl
     *   timeUnitColor
     *   title
     * }
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetHomepageCountDown { getHomepageCountdown { __typename ...HomeCountDownFragment } }  fragment HomeCountDownFragment on HomepageCountdown { background { accessibilityLabel color imgUrl } endDate logo { accessibilityLabel imgUrl } redirectUrl timeUnitColor title }"

    const val OPERATION_NAME: String = "GetHomepageCountDown"
  }
}
