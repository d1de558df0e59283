/*
 * Describes one GraphQL query for the Apollo Kotlin client, which fetches a device's detail, its
 * available actions and its support-case history by reference and sale id. The query object
 * supplies its id, name and text, hands variable writing to the variables adapter, and hands
 * response parsing to the response adapter, which builds the nested Data classes below. Each
 * nested result type pairs a __typename with a fragment object, so callers reach the fields
 * through those fragment classes.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.GetDurabLifeDeviceDetailQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.GetDurabLifeDeviceDetailQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.DurabLifeActionItemFragment
import com.elsavia.apollo.queries.fragment.DurabLifeDeviceFragment
import com.elsavia.apollo.queries.fragment.DurabLifeSupportCaseFragment
import com.elsavia.apollo.queries.selections.GetDurabLifeDeviceDetailQuerySelections

/**
 * supportCaseId defaults to Optional.Absent, which marks the variable as not supplied and is
 * distinct from Optional.Present(null), an explicit null; the document declares it as a nullable
 * String.
 */
data class GetDurabLifeDeviceDetailQuery(
  val reference: String,
  val saleId: String,
  val supportCaseId: Optional<String?> = Optional.Absent
) : Query<GetDurabLifeDeviceDetailQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    GetDurabLifeDeviceDetailQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the response adapter so it reads a whole JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = GetDurabLifeDeviceDetailQuery_ResponseAdapter.Data.obj()

  /**
   * The compiled selection tree is rooted at the schema's Query type, and Apollo uses it to read
   * and write the normalized cache, so it has to match the fields in the document text.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.elsavia.apollo.queries.type.Query.type
      ).selections(GetDurabLifeDeviceDetailQuerySelections.__root).build()

  companion object {
    // id() returns this constant, which identifies the document text, so it goes with
    // OPERATION_DOCUMENT as a pair.
    const val OPERATION_ID: String =
        "1acd042ab9272ae68c1aeec93a546eec7b1800b6ae931bf24462ac4f73ddb43c"
    const val OPERATION_NAME: String = "GetDurabLifeDeviceDetail"

    @Suppress("RegExpRedundantEscape")
    val OPERATION_DOCUMENT: String
      get() {
        // The text inlines every fragment the query spreads, including nested ones such as
        // DeviceWarrantyFragment, so the server gets a self-contained document; the \$ escapes
        // stop Kotlin from reading the variables as string templates.
        return "query GetDurabLifeDeviceDetail(\$reference: String!, \$saleId: String!, \$supportCaseId: String) { getDurabLifeDeviceDetail(reference: \$reference, saleId: \$saleId, supportCaseId: \$supportCaseId) { device { __typename ...DurabLifeDeviceFragment } actions { __typename ...DurabLifeActionItemFragment } history { __typename ...DurabLifeSupportCaseFragment } } }  fragment DeviceWarrantyFragment on DeviceWarranty { initial extended final }  fragment SupportCaseStatusFragment on SupportCaseStatus { state label date }  fragment DurabLifeDeviceLightFragment on DurabLifeDevice { reference saleId name imgUrl brand }  fragment DurabLifeSupportCaseFragment on DurabLifeSupportCase { id folderId status { __typename ...SupportCaseStatusFragment } device { __typename ...DurabLifeDeviceLightFragment } creationDate externalFolderId }  fragment DurabLifeDeviceFragment on DurabLifeDevice { reference saleId saleLineItemId name imgUrl brand buyingDate warranty { __typename ...DeviceWarrantyFragment } supportCase { __typename ...DurabLifeSupportCaseFragment } }  fragment ActionFragment on Action { actionType value }  fragment DurabLifeActionItemFragment on DurabLifeActionItem { icon label action { __typename ...ActionFragment } subText }"
      }
  }

  data class Data(
    @Deprecated(message = "use `supportEligibleItem` instead")
    val getDurabLifeDeviceDetail: GetDurabLifeDeviceDetail
  ) : Query.Data

  /**
   * device and history are nullable, while actions is a non-null list that may be empty.
   */
  data class GetDurabLifeDeviceDetail(
    val device: Device?,
    val actions: List<Action>,
    val history: List<History>?
  )

  /**
   * Device, Action and History share one shape: the concrete __typename plus that object's data,
   * parsed as the named fragment.
   */
  data class Device(
    val __typename: String,
    val durabLifeDeviceFragment: DurabLifeDeviceFragment
  )

  data class Action(
    val __typename: String,
    val durabLifeActionItemFragment: DurabLifeActionItemFragment
  )

  data class History(
    val __typename: String,
    val durabLifeSupportCaseFragment: DurabLifeSupportCaseFragment
  )
}
