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
    // The favorite stores string is sent as a single entry
    Optional.presentIfNotNull(favoriteStores?.let { listOf(it) }),
    Optional.presentIfNotNull(emails?.mapNotNull { it?.toInputUserEmail() }),
    Optional.presentIfNotNull(phoneNumbers?.mapNotNull { it?.toInputUserPhoneNumber() }),
    Optional.presentIfNotNull(addresses?.mapNotNull { it?.toInputUserAddress() }),
    Optional.presentIfNotNull(consents?.mapNotNull { it?.toInputUserConsent() })
)
