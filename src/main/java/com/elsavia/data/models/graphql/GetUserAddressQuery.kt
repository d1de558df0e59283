/*
 * Models a GraphQL query that fetches one user address by its integer id for Apollo. Apollo
 * serializes addressId through the variables adapter, sends the document or its id, and parses the
 * response into Data with the response adapter. The address fields come back nested under
 * addressInfoFragment, not as direct properties of GetUserAddress.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.GetUserAddressQuery_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.GetUserAddressQuery_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.AddressInfoFragment
import com.elsavia.data.models.graphql.selections.GetUserAddressQuerySelections

data class GetUserAddressQuery(
  val addressId: Int
) : Query<GetUserAddressQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) = GetUserAddressQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

  /**
   * obj() wraps the Data adapter so that it reads and writes a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetUserAddressQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.data.models.graphql.type.Query.type
  ).selections(GetUserAddressQuerySelections.__root).build()

  /**
   * The field is nullable, so callers must handle a response where the server returns no address
   * for the given addressId.
   */
  data class Data(
    val getUserAddress: GetUserAddress?
  ) : Query.Data

  data class GetUserAddress(
    val __typename: String,
    val addressInfoFragment: AddressInfoFragment,
  )

  companion object {
    const val OPERATION_ID: String = "0857f59716a0a93d83d9b1b0c7b5a4d35bde82657ea6e15f13bddaddf9f77283"

    const val OPERATION_NAME: String = "GetUserAddress"

    /**
     * The fragment text is the same as in GetUserAddressesQuery, so a change to
     * AddressInfoFragment has to produce the same fields in both documents.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetUserAddress(${'$'}addressId: Int!) { getUserAddress(addressId: ${'$'}addressId) { __typename ...AddressInfoFragment } }  fragment AddressInfoFragment on UserAddress { addressType city country id isDefault civility firstName lastName address complement suite1 suite2 phoneNumber zipCode canBeUpdated localizationCode }"
  }
}
