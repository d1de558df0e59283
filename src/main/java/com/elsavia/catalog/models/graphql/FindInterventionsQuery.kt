/*
 * Defines a GraphQL query with no variables that asks the server for a list of interventions. The
 * Apollo runtime sends OPERATION_DOCUMENT, or the operation by id, and returns the response to
 * adapter(). That adapter parses the response into Data. Each entry in the list holds its
 * __typename and the fields of AftersalesInterventionFragment. rootField() describes the same
 * shape as FindInterventionsQuerySelections, so Apollo can walk the selected fields by name and
 * type.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.FindInterventionsQuery_ResponseAdapter
import com.elsavia.catalog.models.graphql.fragment.AftersalesInterventionFragment
import com.elsavia.catalog.models.graphql.selections.FindInterventionsQuerySelections

// AUTO-GENERATED FILE. DO NOT MODIFY.
//
@Suppress(
  "UNCHECKED_CAST",
  "RedundantVisibilityModifier",
  "SpellCheckingInspection",
  "Unused",
)
public class FindInterventionsQuery : Query<FindInterventionsQuery.Data> {
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  /**
   * The body is empty because the query declares no variables, so nothing is written.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  }

  /**
   * The adapter must match the fields in OPERATION_DOCUMENT.
   */
  public override fun adapter(): Adapter<Data> = FindInterventionsQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.elsavia.catalog.models.graphql.type.Query.type
      ).
      selections(selections = FindInterventionsQuerySelections.root).build()

  /**
   * The list is non-null, so when the server finds no interventions this holds an empty list
   * rather than null.
   */
  public data class Data(
    public val findInterventions: List<FindIntervention>,
  ) : Query.Data

  /**
   * __typename is kept because the document requests it next to the fragment spread.
   */
  public data class FindIntervention(
    public val __typename: String,
    public val aftersalesInterventionFragment: AftersalesInterventionFragment,
  )

  public companion object {
    /**
     * Both fragment definitions follow the query because status spreads
     * AftersalesStatusInterventionFragment inside AftersalesInterventionFragment. GraphQL
     * validation rejects a document that spreads a fragment it does not define.
     */
    public const val OPERATION_DOCUMENT: String =
        "query findInterventions { findInterventions { __typename ...AftersalesInterventionFragment } }  fragment AftersalesStatusInterventionFragment on InterventionStatus { code date label }  fragment AftersalesInterventionFragment on Intervention { number creationDate productCode productName customerClosedIndicator status { __typename ...AftersalesStatusInterventionFragment } warrantyTypeOut highlighted }"

    public const val OPERATION_NAME: String = "findInterventions"

    public const val OPERATION_ID: String =
        "79ab72cb6d736d615018fa4a629694bd132891b9abc8b4f40ca27102411d68a1"
  }
}
