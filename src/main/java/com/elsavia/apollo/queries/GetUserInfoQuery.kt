package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.GetUserInfoQuery_ResponseAdapter
import com.elsavia.apollo.queries.fragment.UserInfoFragment
import com.elsavia.apollo.queries.selections.GetUserInfoQuerySelections

@Suppress("NAME_SHADOWING", "PackageDirectoryMismatch")
class GetUserInfoQuery : Query<GetUserInfoQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * All instances are equal because there are no variables; equality and hashCode depend only on
   * the class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun adapter(): Adapter<Data> = GetUserInfoQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Query.type
  ).selections(GetUserInfoQuerySelections.__root)
  .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  /**
   * getUserInfo is nullable, so a response with no user is valid and callers must handle null.
   */
  data class Data(
    val getUserInfo: GetUserInfo?
  ) : Query.Data

  /**
   * The fragment's fields are not copied onto this class; callers reach names, addresses, emails
   * and the rest through userInfoFragment, while __typename is selected alongside the spread.
   */
  data class GetUserInfo(
    val __typename: String,
    val userInfoFragment: UserInfoFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "71a1326ef15920752137e06922b3aa535c868fbb12a97336310cb76bc65f717a"

    /**
     * UserContactFragment is defined once yet spread by both EmailInfoFragment and
     * PhoneNumberInfoFragment. GraphQL rejects a document that defines a fragment no spread uses,
     * or spreads one it does not define, so adding or removing a spread here means adding or
     * removing its definition too.
     */
    val OPERATION_DOCUMENT: String =
        "query GetUserInfo { getUserInfo { __typename ...UserInfoFragment } }  fragment AddressInfoFragment on UserAddress { addressType city country id isDefault civility firstName lastName address complement suite1 suite2 phoneNumber zipCode canBeUpdated localizationCode region }  fragment ConsentInfoFragment on UserConsent { consentType granted name }  fragment UserContactFragment on BaseUserContact { contact defaultContact defaultLogin login }  fragment EmailInfoFragment on UserEmail { __typename ...UserContactFragment email }  fragment PhoneNumberInfoFragment on UserPhoneNumber { __typename ...UserContactFragment phoneNumber phoneNumberType }  fragment CompanyAddressFragment on CompanyAddress { address cedexCode cedexLabel city cityCode complement countryCode postalBox zipCode }  fragment CompanyFragment on Company { address { __typename ...CompanyAddressFragment } category companyId companyName inseeUpdatedDate intraCommunityVat noSiret siret }  fragment UserInfoFragment on UserData { addresses { __typename ...AddressInfoFragment } birthdate civility consents { __typename ...ConsentInfoFragment } contactId emails { __typename ...EmailInfoFragment } favoriteSeller favoriteStores firstName lastName phoneNumbers { __typename ...PhoneNumberInfoFragment } userType function company { __typename ...CompanyFragment } }"

    const val OPERATION_NAME: String = "GetUserInfo"
  }
}
