/*
 * Holds a user profile as immutable values for Apollo's Fragment.Data, with nested wrappers
 * pairing a __typename with another fragment's data.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalDate
import com.apollographql.apollo.api.Fragment

/**
 * Only birthdate, favoriteSeller, function and company may be null; lists and other strings are
 * required.
 */
data class UserInfoFragment(
    val addresses: List<Address>,
    val birthdate: BLGLocalDate?,
    val civility: String,
    val consents: List<Consent>,
    val contactId: String,
    val emails: List<Email>,
    val favoriteSeller: String?,
    val favoriteStores: List<String>,
    val firstName: String,
    val lastName: String,
    val phoneNumbers: List<PhoneNumber>,
    val userType: String,
    val function: String?,
    val company: Company?

) : Fragment.Data {
    /**
     * Like the other wrappers, keeps __typename beside its nested fragment data.
     */
    data class Consent(
        val __typename: String,
        val consentInfoFragment: ConsentInfoFragment

    )

    data class PhoneNumber(
        val __typename: String,
        val phoneNumberInfoFragment: PhoneNumberInfoFragment
    )


    data class Email(
        val __typename: String,
        val emailInfoFragment: EmailInfoFragment
    )

    data class Address(
        val __typename: String,
        val addressInfoFragment: AddressInfoFragment
    )

    /**
     * Reached only through the nullable company property.
     */
    data class Company(
        val __typename: String,
        val companyFragment: CompanyFragment
    )
}
