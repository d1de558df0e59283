@file:JvmName("BLGInputUserKt")

package elsavia.network.models.account

import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.type.InputUser

// Arguments in order: civility, first name, last name, birthdate, favorite stores,
// emails, phone numbers, addresses, consents.
fun BLGInputUser.toInputUser() = InputUser(
    civility,
    firstName,
    lastName,
    Optional.presentIfNotNull(birthdate),
    // Each character of the favorite stores string becomes one entry
    Optional.presentIfNotNull(favoriteStores?.map { it.toString() }),
    Optional.presentIfNotNull(emails?.mapNotNull { it?.toInputUserEmail() }),
    Optional.presentIfNotNull(phoneNumbers?.mapNotNull { it?.toInputUserPhoneNumber() }),
    Optional.presentIfNotNull(addresses?.mapNotNull { it?.toInputUserAddress() }),
    Optional.presentIfNotNull(consents?.mapNotNull { it?.toInputUserConsent() })
)
