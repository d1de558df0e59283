/*
 * Builds GraphQL inputs for creating or updating a pro user: the data class holds the user fields,
 * and extension functions convert it and its email and phone entries. toInputUserPro converts each
 * optional list element by element and wraps results in Optional, so null fields are sent as
 * absent.
 */
package elsavia.network.models.account

import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.type.InputUserEmail
import com.elsavia.apollo.queries.type.InputUserPhoneNumber
import com.elsavia.apollo.queries.type.InputUserPro

data class BLGInputProUser(
    val civility: String,
    val firstName: String,
    val lastName: String,
    val favoriteStores: List<String>?,
    val emails: List<BLGAccountUpsertEmail>?,
    val phoneNumbers: List<BLGAccountUpsertPhone>?,
    val consents: List<BLGAccountUserConsent>?,
    val company: BLGCompanyInfo?,
    val function: String,
    val addresses: List<BLGAccountUserAddress>?
)

fun BLGInputProUser.toInputUserPro(): InputUserPro {
    return InputUserPro(
        civility = civility,
        firstname = firstName,
        lastname = lastName,
        favoriteStores = Optional.presentIfNotNull(favoriteStores?.filterNotNull()),
        emails = Optional.presentIfNotNull(emails?.mapNotNull { it?.toInputUserEmail() }),
        phoneNumbers = Optional.presentIfNotNull(phoneNumbers?.mapNotNull { it?.toInputUserPhoneNumber() }),
        addresses = Optional.presentIfNotNull(addresses?.mapNotNull { it?.toInputUserAddress() }),
        consents = Optional.presentIfNotNull(consents?.mapNotNull { it?.toInputUserConsent() }),
        function = function,
        company = Optional.presentIfNotNull(company?.toInputCompany()),
        companyId = Optional.presentIfNotNull(company?.companyId)
    )
}

/**
 * Email is passed as is; each of the other four fields is absent when null.
 */
fun BLGAccountUpsertEmail.toInputUserEmail(): InputUserEmail {
    return InputUserEmail(
        email = email,
        login = Optional.presentIfNotNull(login),
        contact = Optional.presentIfNotNull(contact),
        defaultContact = Optional.presentIfNotNull(defaultContact),
        defaultLogin = Optional.presentIfNotNull(defaultLogin)
    )
}

/**
 * Same pattern as the email conversion: only phoneNumber is passed directly.
 */
fun BLGAccountUpsertPhone.toInputUserPhoneNumber(): InputUserPhoneNumber {
    return InputUserPhoneNumber(
        phoneNumber = phoneNumber,
        contact = Optional.presentIfNotNull(contact),
        defaultContact = Optional.presentIfNotNull(defaultContact),
        login = Optional.presentIfNotNull(login),
        defaultLogin = Optional.presentIfNotNull(defaultLogin)
    )
}
