/*
 * Holds a user's account profile built from a UserInfoFragment, with nested addresses, consents,
 * emails, phones and company each converted by their own from factories. Lookup helpers pick the
 * flagged default email, phone or address from those lists. The extension at the end reads those
 * lookups to fill the input for the delete-account email request, so it reflects whatever lists
 * the mutable fields hold when it runs.
 */
package elsavia.network.models.account

import elsavia.network.adapters.BLGLocalDate
import com.elsavia.apollo.queries.fragment.UserInfoFragment
import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.type.InputSendEmailDeleteAccount

data class BLGUserAccountInfo(
    val contactId: String,
    var civility: String,
    var firstName: String,
    var lastName: String,
    var birthdate: BLGLocalDate?,
    var addresses: List<BLGAccountUserAddress>,
    val consents: List<BLGAccountUserConsent>,
    val emails: List<BLGAccountUserEmail>,
    var phoneNumbers: List<BLGAccountUserPhone>,
    var favoriteSeller: String?,
    val favoriteStores: List<String>,
    var userType: String,
    var company: BLGCompanyInfo?,
    var function: String?
) {
    /**
     * Returns the first email whose defaultLogin flag is exactly true. A null or false flag never
     * matches, and the result is null when no entry is flagged.
     */
    fun loginEmail(): String? {
        return emails.find { it.defaultLogin == true }?.email
    }

    fun contactEmail(): String? {
        return emails.find { it.defaultContact == true }?.email
    }

    fun contactPhoneNumber(): String? {
        return phoneNumbers.find { it.defaultContact == true }?.phoneNumber
    }

    /**
     * Returns the first address flagged as default, or null when none is.
     */
    fun defaultAddress(): BLGAccountUserAddress? {
        return addresses.find { it.isDefault }
    }

    companion object {
        /**
         * Copies scalar fields straight from the fragment. company stays null when the fragment
         * has no company.
         */
        fun from(dto: UserInfoFragment) = BLGUserAccountInfo(
            contactId = dto.contactId,
            civility = dto.civility,
            firstName = dto.firstName,
            lastName = dto.lastName,
            birthdate = dto.birthdate,
            addresses = dto.addresses.map { BLGAccountUserAddress.from(it.addressInfoFragment) },
            consents = dto.consents.map { BLGAccountUserConsent.from(it.consentInfoFragment) },
            emails = dto.emails.map { BLGAccountUserEmail.from(it.emailInfoFragment) },
            phoneNumbers = dto.phoneNumbers.map { BLGAccountUserPhone.from(it.phoneNumberInfoFragment) },
            favoriteSeller = dto.favoriteSeller,
            favoriteStores = dto.favoriteStores,
            userType = dto.userType,
            company = dto.company?.let { BLGCompanyInfo.from(it.companyFragment) },
            function = dto.function
        )
    }

}

/**
 * Fields that may be missing are wrapped with Optional.presentIfNotNull, so a null login email,
 * phone or address is sent as absent rather than as an explicit null. marketingEmail is passed as
 * a plain required value.
 */
fun BLGUserAccountInfo.toInputSendEmailDeleteAccount(marketingEmail: String): InputSendEmailDeleteAccount {
    return InputSendEmailDeleteAccount(
        Optional.presentIfNotNull(contactId),
        Optional.presentIfNotNull(loginEmail()),
        marketingEmail,
        Optional.presentIfNotNull(contactPhoneNumber()),
        Optional.presentIfNotNull (defaultAddress()?.address)
    )
}
