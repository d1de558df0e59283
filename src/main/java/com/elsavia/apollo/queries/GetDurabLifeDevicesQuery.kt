package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.GetDurabLifeDevicesQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.GetDurabLifeDevicesQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.DurabLifeDeviceFragment
import com.elsavia.apollo.queries.selections.GetDurabLifeDevicesQuerySelections
import com.elsavia.apollo.queries.type.DurabLifeFilter

/**
 * filter is non-null because the document declares $filter as DurabLifeFilter!.
 */
data class GetDurabLifeDevicesQuery(
  val filter: DurabLifeFilter
) : Query<GetDurabLifeDevicesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ): Unit = GetDurabLifeDevicesQuery_VariablesAdapter.serializeVariables(writer, this,
      customScalarAdapters, withDefaultValues)

  override fun adapter(): Adapter<Data> = GetDurabLifeDevicesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Query.type
  ).selections(GetDurabLifeDevicesQuerySelections.__root).build()

  data class Data(
    @Deprecated(message = "use `supportEligibleItems` instead")
    val getDurabLifeDevices: GetDurabLifeDevices
  ) : Query.Data

  /**
   * nbPurchases is still requested even though it is deprecated, so it stays in the document until
   * removed from the schema.
   */
  data class GetDurabLifeDevices(
    val nbItems: Int,
    @Deprecated(message = "use `nbItems` and `hasMoreItems` instead")
    val nbPurchases: Int,
    val mayHasMoreItems: Boolean,
    val items: List<Item>
  )

  /**
   * __typename is selected so the fragment can be matched against the concrete type of each item.
   */
  data class Item(
    val __typename: String,
    val durabLifeDeviceFragment: DurabLifeDeviceFragment
  )

  companion object {
    /**
     * The server may match the operation by this id instead of the document text, so it must
     * change whenever OPERATION_DOCUMENT changes.
     */
    const val OPERATION_ID: String =
        "ee0fd466b819786b3dca0bbabdee1f19905aff631677e49cb60b47f109ce8a4d"

    /**
     * Every fragment spread here must have its definition appended, including nested ones such as
     * DeviceWarrantyFragment, or the server rejects the document. Field names must match the
     * selections and response adapter.
     */
    val OPERATION_DOCUMENT: String =
        "query GetDurabLifeDevices(\$filter: DurabLifeFilter!) { getDurabLifeDevices(filter: \$filter) { nbItems nbPurchases mayHasMoreItems items { __typename ...DurabLifeDeviceFragment } } }  fragment DeviceWarrantyFragment on DeviceWarranty { initial extended final }  fragment SupportCaseStatusFragment on SupportCaseStatus { state label date }  fragment DurabLifeDeviceLightFragment on DurabLifeDevice { reference saleId name imgUrl brand }  fragment DurabLifeSupportCaseFragment on DurabLifeSupportCase { id folderId status { __typename ...SupportCaseStatusFragment } device { __typename ...DurabLifeDeviceLightFragment } creationDate externalFolderId }  fragment DurabLifeDeviceFragment on DurabLifeDevice { reference saleId saleLineItemId name imgUrl brand buyingDate warranty { __typename ...DeviceWarrantyFragment } supportCase { __typename ...DurabLifeSupportCaseFragment } }"

    const val OPERATION_NAME: String = "GetDurabLifeDevices"
  }
}
