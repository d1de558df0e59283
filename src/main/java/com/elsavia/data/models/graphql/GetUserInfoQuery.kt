/*
 * Defines an argument-free GraphQL query for user profile data: addresses, consents, emails, phone
 * numbers, identity fields and company details. OPERATION_DOCUMENT carries the query plus every
 * fragment it spreads. adapter() decodes the reply into Data, whose GetUserInfo wraps a
 * UserInfoFragment, and rootField() exposes the selections used for normalized caching.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.GetUserInfoQuery_ResponseAdapter
import com.elsavia.data.models.graphql.fragment.UserInfoFragment
import com.elsavia.data.models.graphql.selections.GetUserInfoQuerySelections

class GetUserInfoQuery(
) : Query<GetUserInfoQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  override fun adapter(): Adapter<Data> = GetUserInfoQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.data.models.graphql.type.Query.type
  ).selections(GetUserInfoQuerySelections.__root).build()

  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode() = this::class.hashCode()


  /**
   * getUserInfo is nullable, so callers must handle a reply in which the server returns null for
   * it.
   */
  data class Data(
    val getUserInfo: GetUserInfo?
  ) : Query.Data

  /**
   * Pairs the returned object's __typename with the fields selected by UserInfoFragment.
   */
  data class GetUserInfo(
    val __typename: String,
    val userInfoFragment: UserInfoFragment
  )



  companion object {
    const val OPERATION_ID: String =
        "22d93efcfdafef52b6c855e15250e6452e0b6f5a950e6d2a15d928be52447fdc"

    /**
     * The fragment definitions form a chain. UserInfoFragment spreads the address, consent, email,
     * phone and company fragments, and the email and phone fragments in turn spread
     * UserContactFragment. CompanyFragment spreads CompanyAddressFragment. GraphQL requires every
     * spread fragment to be defined in the same document, so any change to a spread must add or
     * drop the matching fragment definition in this string.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetUserInfo { getUserInfo { __typename ...UserInfoFragment } }  fragment AddressInfoFragment on UserAddress { addressType city country id isDefault civility firstName lastName address complement suite1 suite2 phoneNumber zipCode canBeUpdated localizationCode }  fragment ConsentInfoFragment on UserConsent { consentType granted name }  fragment UserContactFragment on BaseUserContact { contact defaultContact defaultLogin login }  fragment EmailInfoFragment on UserEmail { __typename ...UserContactFragment email }  fragment PhoneNumberInfoFragment on UserPhoneNumber { __typename ...UserContactFragment phoneNumber phoneNumberType }  fragment CompanyAddressFragment on CompanyAddress { address cedexCode cedexLabel city cityCode complement countryCode postalBox zipCode }  fragment CompanyFragment on Company { address { __typename ...CompanyAddressFragment } category companyId companyName inseeUpdatedDate intraCommunityVat noSiret siret }  fragment UserInfoFragment on UserData { addresses { __typename ...AddressInfoFragment } birthdate civility consents { __typename ...ConsentInfoFragment } contactId emails { __typename ...EmailInfoFragment } favoriteSeller favoriteStores firstName lastName phoneNumbers { __typename ...PhoneNumberInfoFragment } userType function company { __typename ...CompanyFragment } }"

    const val OPERATION_NAME: String = "GetUserInfo"
  }
}
