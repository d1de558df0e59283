package elsavia.network.models.account

/**
 * Only civility, names and function are required. Every list and company may be null.
 */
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
