/*
 * Holds one email to upsert with its login and contact flags, including default flags.
 */
package elsavia.network.models.account

data class BLGAccountUpsertEmail(
    val email: String,
    val login: Boolean,
    val contact: Boolean,
    val defaultContact: Boolean,
    val defaultLogin: Boolean
)
