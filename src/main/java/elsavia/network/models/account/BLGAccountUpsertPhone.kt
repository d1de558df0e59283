/*
 * Holds one phone number to upsert with its contact and login flags, including default flags.
 */
package elsavia.network.models.account

data class BLGAccountUpsertPhone(
    val phoneNumber: String,
    val contact: Boolean,
    val defaultContact: Boolean,
    val defaultLogin: Boolean,
    val login: Boolean
)
