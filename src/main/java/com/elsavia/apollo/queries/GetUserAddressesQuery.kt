/*
 * Defines the GraphQL query that lists a user's addresses, filtered by a userType string, for an
 * Apollo client. Its flow matches GetUserAddressQuery. The companion supplies the id, document and
 * name, and the variables adapter writes userType. adapter() parses the reply into Data, and
 * rootField gives the normalized cache the selection tree rooted at the schema's Query type.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.GetUserAddressesQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.GetUserAddressesQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.AddressInfoFragment
import com.elsavia.apollo.queries.selections.GetUserAddressesQuerySelections
import java.io.IOException

data class GetUserAddressesQuery(
  val userType: String,
) : Query<GetUserAddressesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    GetUserAddressesQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetUserAddressesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Query.type
  ).selections(GetUserAddressesQuerySelections.__root)
      .build()

  data class Data(
    val getUserAddresses: List<GetUserAddress>,
  ) : Query.Data

  /**
   * Holds __typename and the AddressInfoFragment fields read from the same response object. It has
   * the same shape as GetUserAddressQuery.GetUserAddress but is a separate class.
   */
  data class GetUserAddress(
    val __typename: String,
    val addressInfoFragment: AddressInfoFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "2451f0c2ebc15188bf9f05503084d02fb3dd31bd8f625ad4c20a27957d40f5a1"

    val OPERATION_DOCUMENT: String
      get() =
        "query GetUserAddresses(\$userType: String!) { getUserAddresses(userType: \$userType) { __typename ...AddressInfoFragment } }  fragment AddressInfoFragment on UserAddress { addressType city country id isDefault civility firstName lastName address complement suite1 suite2 phoneNumber zipCode canBeUpdated localizationCode region }"

    const val OPERATION_NAME: String = "GetUserAddresses"
  }
}
