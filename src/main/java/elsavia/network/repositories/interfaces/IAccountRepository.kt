/*
 * Declares the account operations as suspend functions, so callers must run them from a coroutine,
 * and each one wraps its outcome in BLGResult. The contract covers reading the profile and
 * creating or updating individual and pro users. It also covers company search and update, address
 * management, field configuration, pre-submission checks, favorite seller contact, consents,
 * insurance contracts, the account deletion email, wallet file generation and a session
 * subscription. Most write calls answer with a BLGAccountResponse, and most deletes or requests
 * answer with a Boolean.
 */
package elsavia.network.repositories.interfaces

import elsavia.network.adapters.BLGUri
import elsavia.network.errors.BLGResult
import elsavia.network.models.account.BLGAccountResponse
import elsavia.network.models.account.BLGAccountUserAddress
import elsavia.network.models.account.BLGAccountUserConsent
import elsavia.network.models.account.BLGCompanyFieldsConfiguration
import elsavia.network.models.account.BLGCompanyInfo
import elsavia.network.models.account.BLGCreateUserOperation
import elsavia.network.models.account.BLGEmployee
import elsavia.network.models.account.BLGInputIndividualAccount
import elsavia.network.models.account.BLGInputInitiateInsuranceContractRepairBonusClaim
import elsavia.network.models.account.BLGInputProUser
import elsavia.network.models.account.BLGInputRequestCallFavoriteSeller
import elsavia.network.models.account.BLGInputSearchCompany
import elsavia.network.models.account.BLGInputUser
import elsavia.network.models.account.BLGInputUserIdentifierRegistration
import elsavia.network.models.account.BLGInsuranceAllContracts
import elsavia.network.models.account.BLGSearchCompanyResult
import elsavia.network.models.account.BLGUserAccountInfo
import elsavia.network.models.account.BLGUserFieldValidation
import elsavia.network.models.account.BLGUserFieldsConfiguration

interface IAccountRepository {
    suspend fun getEncryptedExternalId(): BLGResult<String>

    /**
     * The payload is nullable, so a successful call can still carry no profile, and callers must
     * treat that apart from a failed result.
     */
    suspend fun getUserInfo(): BLGResult<BLGUserAccountInfo?>

    /**
     * Unlike the update calls, account creation answers with a BLGCreateUserOperation instead of a
     * BLGAccountResponse.
     */
    suspend fun createIndividualAccount(input: BLGInputIndividualAccount): BLGResult<BLGCreateUserOperation>

    suspend fun registerProUser(userPro: BLGInputProUser): BLGResult<BLGAccountResponse>

    suspend fun updateUser(user: BLGInputUser): BLGResult<BLGAccountResponse>

    suspend fun updateProUser(user: BLGInputProUser): BLGResult<BLGAccountResponse>

    suspend fun updateProUserAddresses(addresses: List<BLGAccountUserAddress>): BLGResult<BLGAccountResponse>

    suspend fun searchCompany(input: BLGInputSearchCompany): BLGResult<BLGSearchCompanyResult>

    suspend fun updateCompany(input: BLGCompanyInfo): BLGResult<BLGAccountResponse>

    suspend fun getCompanyFieldsConfiguration(): BLGResult<List<BLGCompanyFieldsConfiguration>>

    suspend fun getUserFieldsConfiguration(): BLGResult<List<BLGUserFieldsConfiguration>>

    /**
     * userType is a plain String, so this signature does not limit which values are accepted.
     */
    suspend fun getUserAddresses(userType: String): BLGResult<List<BLGAccountUserAddress>>

    /**
     * A single address is addressed by its Int id and may come back as a successful null;
     * deleteUserAddress uses the same id.
     */
    suspend fun getUserAddress(addressId: Int): BLGResult<BLGAccountUserAddress?>

    suspend fun addUserAddress(address: BLGAccountUserAddress): BLGResult<BLGAccountResponse>

    suspend fun updateUserAddress(address: BLGAccountUserAddress): BLGResult<BLGAccountResponse>

    suspend fun deleteUserAddress(addressId: Int): BLGResult<Boolean>

    /**
     * The three check methods all answer with BLGUserFieldValidation. validateIndividualSignup
     * takes the same BLGInputIndividualAccount as createIndividualAccount, so one input object can
     * be checked and then submitted.
     */
    suspend fun checkProUserRegistration(input: BLGInputProUser): BLGResult<BLGUserFieldValidation>

    suspend fun checkUserIdentifierRegistration(input: BLGInputUserIdentifierRegistration): BLGResult<BLGUserFieldValidation>

    suspend fun validateIndividualSignup(input: BLGInputIndividualAccount): BLGResult<BLGUserFieldValidation>

    suspend fun getFavoriteSeller(employeeId: String): BLGResult<BLGEmployee?>

    suspend fun requestCallFromFavoriteSeller(input: BLGInputRequestCallFavoriteSeller): BLGResult<Boolean>

    suspend fun updateUserConsents(consents: List<BLGAccountUserConsent>): BLGResult<Boolean>

    suspend fun getAllInsuranceContracts(): BLGResult<BLGInsuranceAllContracts?>

    suspend fun initiateInsuranceContractRepairBonusClaim(
        input: BLGInputInitiateInsuranceContractRepairBonusClaim
    ): BLGResult<String?>

    /**
     * This method takes the whole BLGUserAccountInfo profile, such as the one getUserInfo returns,
     * rather than an id.
     */
    suspend fun sendDeleteAccountEmail(profile: BLGUserAccountInfo): BLGResult<Boolean>

    /**
     * All four arguments are plain Strings, so their order matters, and the resulting BLGUri may
     * be null on success.
     */
    suspend fun generateWalletFile(externalCustomerId: String, firstName: String, lastName: String, deviceId: String): BLGResult<BLGUri?>

    suspend fun subscribeForRecommendationsSessionId(sessionIdToSubscribe: String): BLGResult<Boolean>
}
