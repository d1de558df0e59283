/*
 * Defines a GraphQL query with no variables that fetches one contact configuration, whose content
 * is held in ContactConfigurationFragment. The document bundles three nested fragments. The
 * configuration selects providers, legals and topics, and each of these is a configuration object
 * with kind, isEnabled and actions. Each action in turn has a label and a value. Apollo parses the
 * response through the response adapter into Data, and rootField ties the selections to the
 * schema's Query type.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.GetContactConfigurationQuery_ResponseAdapter
import com.elsavia.apollo.queries.fragment.ContactConfigurationFragment
import com.elsavia.apollo.queries.selections.GetContactConfigurationQuerySelections

class GetContactConfigurationQuery(
) : Query<GetContactConfigurationQuery.Data> {

  /**
   * Equality depends only on the class, because there are no variables to compare.
   */
  override fun equals(other: Any?): Boolean {
    return other != null && other::class == this::class
  }

  override fun hashCode(): Int {
    return this::class.hashCode()
  }

  data class Data(
    val getContactConfiguration: GetContactConfiguration,
  ) : Query.Data

  /**
   * __typename sits next to the fragment because the document asks for it with every fragment
   * spread, and the fragment's fields come from the same JSON object.
   */
  data class GetContactConfiguration(
    val __typename: String,
    val contactConfigurationFragment: ContactConfigurationFragment,
  )

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = GetContactConfigurationQuery_ResponseAdapter.Data.obj()

  /**
   * The selection tree is rooted at the schema's Query type, and Apollo uses it when the
   * normalized cache reads or writes this result.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = com.elsavia.apollo.queries.type.Query.type
  )
    .selections(GetContactConfigurationQuerySelections.__root)
    .build()

  /**
   * No variables are declared, so nothing is written here.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean): Unit {
  }

  companion object {
    const val OPERATION_ID: String = "e00ed3d0c2a6ebdbd2e2a02a990b169c4873eb89f08d93cf62e414175cabb4a4"

    /**
     * GraphQL requires that every fragment spread in the query, directly or through another
     * fragment, is defined in this same text, so all three fragment definitions follow the query.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetContactConfiguration { getContactConfiguration { __typename ...ContactConfigurationFragment } }  fragment ContactActionFragment on ContactAction { label value }  fragment ContactConfigurationObjectFragment on ContactConfigurationObject { kind isEnabled actions { __typename ...ContactActionFragment } }  fragment ContactConfigurationFragment on ContactConfiguration { providers { __typename ...ContactConfigurationObjectFragment } legals { __typename ...ContactConfigurationObjectFragment } topics { __typename ...ContactConfigurationObjectFragment } }"

    const val OPERATION_NAME: String = "GetContactConfiguration"
  }
}
