/*
 * Defines the GraphQL query that fetches one user address by its integer id for an Apollo client.
 * The client sends the companion's id, document and name and writes addressId through the
 * variables adapter. It then parses the reply through adapter() into Data, whose address fields
 * come from AddressInfoFragment. rootField gives the normalized cache the matching selection tree.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.GetUserAddressQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.GetUserAddressQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.AddressInfoFragment
import com.elsavia.apollo.queries.selections.GetUserAddressQuerySelections
import java.io.IOException

data class GetUserAddressQuery(
  val addressId: Int,
) : Query<GetUserAddressQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Passes the variables adapter this query, which it uses to write addressId, and passes
    // withDefaultValues on unchanged.
    GetUserAddressQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetUserAddressQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Query.type
  ).selections(GetUserAddressQuerySelections.__root)
      .build()

  data class Data(
    val getUserAddress: GetUserAddress?,
  ) : Query.Data

  data class GetUserAddress(
    val __typename: String,
    val addressInfoFragment: AddressInfoFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "b7aeb9940e01fa0794734f3cab2bc31d6518eeb69fd98ed23b7f6c316eaf79c6"

    /**
     * The document declares $addressId as Int!, which matches the non-null Int property. It
     * appends the AddressInfoFragment definition that the spread refers to.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query GetUserAddress(\$addressId: Int!) { getUserAddress(addressId: \$addressId) { __typename ...AddressInfoFragment } }  fragment AddressInfoFragment on UserAddress { addressType city country id isDefault civility firstName lastName address complement suite1 suite2 phoneNumber zipCode canBeUpdated localizationCode region }"

    const val OPERATION_NAME: String = "GetUserAddress"
  }
}
