/*
 * Models a GraphQL query that lists a user's addresses filtered by a userType string, for Apollo.
 * The userType variable is written by the variables adapter, and the response adapter builds Data
 * from the returned list. Each list item carries its __typename and an AddressInfoFragment, which
 * is the same fragment that GetUserAddressQuery uses.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.GetUserAddressesQuery_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.GetUserAddressesQuery_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.AddressInfoFragment
import com.elsavia.data.models.graphql.selections.GetUserAddressesQuerySelections

data class GetUserAddressesQuery(
  val userType: String
) : Query<GetUserAddressesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) = GetUserAddressesQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

  override fun adapter(): Adapter<Data> = GetUserAddressesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.data.models.graphql.type.Query.type
  ).selections(GetUserAddressesQuerySelections.__root).build()

  /**
   * Neither the list nor its elements are nullable here, unlike the single optional address in
   * GetUserAddressQuery.
   */
  data class Data(
    val getUserAddresses: List<GetUserAddress>
  ) : Query.Data

  /**
   * Despite its singular name, this is the element type of the getUserAddresses list, with one
   * instance per returned address.
   */
  data class GetUserAddress(
    val __typename: String,
    val addressInfoFragment: AddressInfoFragment,
  )

  companion object {
    const val OPERATION_ID: String = "65d688fcab0e87dcec378ba5a65fe2bba83814289ff561e64169f42c73c4325a"

    const val OPERATION_NAME: String = "GetUserAddresses"

    /**
     * The getter rebuilds the string on each read. ${'$'} keeps $userType a GraphQL variable, and
     * the fragment definition is appended so the document is self-contained.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetUserAddresses(${'$'}userType: String!) { getUserAddresses(userType: ${'$'}userType) { __typename ...AddressInfoFragment } }  fragment AddressInfoFragment on UserAddress { addressType city country id isDefault civility firstName lastName address complement suite1 suite2 phoneNumber zipCode canBeUpdated localizationCode }"
  }
}
