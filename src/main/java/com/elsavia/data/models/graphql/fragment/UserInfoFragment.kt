/*
 * Holds a user's profile as parsed from a GraphQL fragment, with scalar fields held directly and
 * repeated or nested details wrapped in small classes. Each wrapper pairs the response's
 * __typename with another fragment's data, so address, email, phone, consent and company fields
 * come from their own fragment types. Only birthdate, favoriteSeller, function and company are
 * nullable; lists are non-null but may be empty.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import org.threeten.bp.LocalDate

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RedundantExplicitType", "RedundantVisibilityModifier", "UNCHECKED_CAST", "DEPRECATION")
public data class UserInfoFragment(
  public val addresses: List<Address>,
  public val birthdate: LocalDate?,
  public val civility: String,
  public val consents: List<Consent>,
  public val contactId: String,
  public val emails: List<Email>,
  public val favoriteSeller: String?,
  public val favoriteStores: List<String>,
  public val firstName: String,
  public val lastName: String,
  public val phoneNumbers: List<PhoneNumber>,
  public val userType: String,
  public val function: String?,
  public val company: Company?,
) : Fragment.Data {
  /**
   * __typename keeps the GraphQL type name, and addressInfoFragment carries the fields spread from
   * AddressInfoFragment.
   */
  public data class Address(
    public val __typename: String,
    public val addressInfoFragment: AddressInfoFragment,
  )

  public data class Email(
    public val __typename: String,
    public val emailInfoFragment: EmailInfoFragment,
  )

  public data class PhoneNumber(
    public val __typename: String,
    public val phoneNumberInfoFragment: PhoneNumberInfoFragment,
  )

  public data class Consent(
    public val __typename: String,
    public val consentInfoFragment: ConsentInfoFragment,
  )

  /**
   * The company field on the parent is nullable, but a present Company always carries a
   * companyFragment.
   */
  public data class Company(
    public val __typename: String,
    public val companyFragment: CompanyFragment,
  )
}
