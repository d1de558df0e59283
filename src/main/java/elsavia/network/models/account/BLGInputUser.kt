/*
 * Holds a user's account fields: civility and both names are required, while stores, contact
 * lists, consents, birthdate and addresses may be null.
 */
package elsavia.network.models.account

import elsavia.network.adapters.BLGLocalDate

data class BLGInputUser(
    val civility: String,
    val firstName: String,
    val lastName: String,
    val favoriteStores: String?,
    val emails: List<BLGAccountUpsertEmail>?,
    val phoneNumbers: List<BLGAccountUpsertPhone>?,
    val consents: List<BLGAccountUserConsent>?,
    val birthdate: BLGLocalDate?,
    val addresses: List<BLGAccountUserAddress>?
)
