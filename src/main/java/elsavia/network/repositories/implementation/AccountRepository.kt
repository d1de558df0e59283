/*
 * Implements the account operations of IAccountRepository on top of a single ApolloClient,
 * covering signup checks, user and pro-user profiles, addresses, consents, company data,
 * favorite-seller contact, wallet files, account deletion email and insurance contracts. Every
 * method follows the same path: domain input is converted to a generated GraphQL input, one query
 * or mutation is built and executed inside executeApolloQuery, and mapCatching turns the returned
 * data into a BLG model or a plain value. The methods keep no state between calls, so their order
 * does not matter; the client alone is shared.
 */
package elsavia.network.repositories.implementation

import elsavia.network.adapters.BLGUri
import elsavia.network.errors.BLGResult
import elsavia.network.errors.executeApolloQuery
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
import elsavia.network.models.account.toInputCompany
import elsavia.network.models.account.toInputSearchCompany
import elsavia.network.models.account.toInputSendEmailDeleteAccount
import elsavia.network.models.account.toInputUser
import elsavia.network.models.account.toInputUserAddress
import elsavia.network.models.account.toInputUserConsent
import elsavia.network.models.account.toInputUserIdentifierRegistration
import elsavia.network.models.account.toInputUserPro
import elsavia.network.repositories.interfaces.IAccountRepository

import com.apollographql.apollo.ApolloClient
import com.elsavia.apollo.queries.AddUserAddressMutation
import com.elsavia.apollo.queries.CheckUserIdentifierRegistrationQuery
import com.elsavia.apollo.queries.CheckUserProRegistrationQuery
import com.elsavia.apollo.queries.CreateIndividualAccountMutation
import com.elsavia.apollo.queries.CreateWalletMutation
import com.elsavia.apollo.queries.DeleteUserAddressMutation
import com.elsavia.apollo.queries.GetAllInsuranceContractsQuery
import com.elsavia.apollo.queries.GetCompanyFieldsConfigurationQuery
import com.elsavia.apollo.queries.GetEncryptedExternalIdQuery
import com.elsavia.apollo.queries.GetFavoriteSellerQuery
import com.elsavia.apollo.queries.GetUserAddressQuery
import com.elsavia.apollo.queries.GetUserAddressesQuery
import com.elsavia.apollo.queries.GetUserFieldsConfigurationQuery
import com.elsavia.apollo.queries.GetUserInfoQuery
import com.elsavia.apollo.queries.InitiateInsuranceContractRepairBonusClaimMutation
import com.elsavia.apollo.queries.RegisterProUserMutation
import com.elsavia.apollo.queries.RequestCallFromFavoriteSellerMutation
import com.elsavia.apollo.queries.SearchCompanyQuery
import com.elsavia.apollo.queries.SendEmailDeleteAccountMutation
import com.elsavia.apollo.queries.SubscribeForRecommendationsSessionIdMutation
import com.elsavia.apollo.queries.UpdateCompanyMutation
import com.elsavia.apollo.queries.UpdateProUserAddressesMutation
import com.elsavia.apollo.queries.UpdateProUserMutation
import com.elsavia.apollo.queries.UpdateUserAddressMutation
import com.elsavia.apollo.queries.UpdateUserConsentsMutation
import com.elsavia.apollo.queries.UpdateUserMutation
import com.elsavia.apollo.queries.ValidateIndividualSignupQuery
import com.elsavia.apollo.queries.type.WalletCreationInput
import com.elsavia.apollo.queries.type.WalletCustomerInput
import com.elsavia.apollo.queries.type.WalletDeviceInput

/**
 * Holds only the injected client, so instances carry no per-user state and can serve any caller
 * that shares the client.
 */
class AccountRepository(
    private val apolloClient: ApolloClient
) : IAccountRepository {

    /**
     * Sends the same toIndividualSignupInput conversion as createIndividualAccount, so a
     * validation result reflects exactly what account creation would submit.
     */
    override suspend fun validateIndividualSignup(
        input: BLGInputIndividualAccount
    ): BLGResult<BLGUserFieldValidation> = executeApolloQuery {
        // Runs as a query, not a mutation, so it only checks the fields and does not create the
        // account.
        apolloClient
            .query(
                ValidateIndividualSignupQuery(
                    input.toIndividualSignupInput()
                )
            )
            .execute()
    }
        .mapCatching { response ->
            BLGUserFieldValidation.from(
                response.validateIndividualSignup.userFieldValidationFragment.baseUserOperationFragment
            )
        }

    /**
     * Callers that want field checks first are expected to call validateIndividualSignup before
     * this, since nothing here enforces it.
     */
    override suspend fun createIndividualAccount(
        input: BLGInputIndividualAccount
    ): BLGResult<BLGCreateUserOperation> = executeApolloQuery {
        // The whole response goes to BLGCreateUserOperation.from rather than one field, so that
        // factory decides which parts of the payload it reads.
        apolloClient
            .mutation(
                CreateIndividualAccountMutation(
                    input.toIndividualSignupInput()
                )
            )
            .execute()
    }
        .mapCatching { response ->
            BLGCreateUserOperation.from(response)
        }

    /**
     * Returns a successful null rather than a failure when the server sends no seller for the id.
     */
    override suspend fun getFavoriteSeller(
        employeeId: String
    ): BLGResult<BLGEmployee?> = executeApolloQuery {
        apolloClient
            .query(
                GetFavoriteSellerQuery(employeeId)
            )
            .execute()
    }
        .mapCatching { response ->
            response.getFavoriteSeller?.employeeFragment?.let {
                // Reached only when both getFavoriteSeller and its employeeFragment are non-null;
                // either missing short-circuits the safe calls to null.
                BLGEmployee.from(it)
            }
        }

    /**
     * Reads the validation through the nested userFieldValidationFragment and
     * baseUserOperationFragment, the same path used by the signup and pro-user checks, so all
     * three share one result type.
     */
    override suspend fun checkUserIdentifierRegistration(
        input: BLGInputUserIdentifierRegistration
    ): BLGResult<BLGUserFieldValidation> = executeApolloQuery {
        apolloClient
            .query(
                CheckUserIdentifierRegistrationQuery(
                    input.toInputUserIdentifierRegistration()
                )
            )
            .execute()
    }
        .mapCatching { response ->
            BLGUserFieldValidation.from(
                response.checkUserIdentifierRegistration.userFieldValidationFragment.baseUserOperationFragment
            )
        }

    /**
     * Uses the toInputUserPro conversion also used by updateProUser and registerProUser, so a pro
     * payload checked here has the shape that registration will send.
     */
    override suspend fun checkProUserRegistration(
        input: BLGInputProUser
    ): BLGResult<BLGUserFieldValidation> = executeApolloQuery {
        apolloClient
            .query(
                CheckUserProRegistrationQuery(
                    input.toInputUserPro()
                )
            )
            .execute()
    }
        .mapCatching { response ->
            BLGUserFieldValidation.from(
                response.checkUserProRegistration.userFieldValidationFragment.baseUserOperationFragment
            )
        }

    /**
     * The result is the raw string field of the response with no further conversion.
     */
    override suspend fun getEncryptedExternalId(): BLGResult<String> = executeApolloQuery {
        apolloClient
            .query(
                GetEncryptedExternalIdQuery()
            )
            .execute()
    }
        .mapCatching { response ->
            response.getEncryptedExternalId
        }

    /**
     * A missing getUserInfo yields a successful null, which callers must treat separately from a
     * failed request.
     */
    override suspend fun getUserInfo(): BLGResult<BLGUserAccountInfo?> = executeApolloQuery {
        apolloClient
            .query(
                GetUserInfoQuery()
            )
            .execute()
    }
        .mapCatching { response ->
            response.getUserInfo?.let {
                BLGUserAccountInfo.from(it.userInfoFragment)
            }
        }

    /**
     * The userType string is passed through unchanged as the query variable.
     */
    override suspend fun getUserAddresses(
        userType: String
    ): BLGResult<List<BLGAccountUserAddress>> = executeApolloQuery {
        apolloClient
            .query(
                GetUserAddressesQuery(
                    userType = userType
                )
            )
            .execute()
    }
        .mapCatching { response ->
            response.getUserAddresses.map {
                // Maps each returned address one to one, so an empty server list gives an empty
                // list and order is preserved.
                BLGAccountUserAddress.from(it.addressInfoFragment)
            }
        }

    /**
     * Yields null when either the address or its addressInfoFragment is absent.
     */
    override suspend fun getUserAddress(
        addressId: Int
    ): BLGResult<BLGAccountUserAddress?> = executeApolloQuery {
        apolloClient
            .query(
                GetUserAddressQuery(
                    addressId = addressId
                )
            )
            .execute()
    }
        .mapCatching { response ->
            response.getUserAddress?.addressInfoFragment?.let {
                BLGAccountUserAddress.from(it)
            }
        }

    /**
     * Add and update both send toInputUserAddress of the same model, so whether an address is
     * created or changed depends only on the mutation chosen, not on the input.
     */
    override suspend fun addUserAddress(
        address: BLGAccountUserAddress
    ): BLGResult<BLGAccountResponse> = executeApolloQuery {
        apolloClient
            .mutation(
                AddUserAddressMutation(
                    address.toInputUserAddress()
                )
            )
            .execute()
    }
        .mapCatching { response ->
            BLGAccountResponse.from(
                response.addUserAddress.updateAccountFragment
            )
        }

    /**
     * Reads updateAccountFragment from the updateUserAddress field, the same fragment add, user
     * and pro-user updates return, giving all of them one BLGAccountResponse shape.
     */
    override suspend fun updateUserAddress(
        address: BLGAccountUserAddress
    ): BLGResult<BLGAccountResponse> = executeApolloQuery {
        apolloClient
            .mutation(
                UpdateUserAddressMutation(
                    address.toInputUserAddress()
                )
            )
            .execute()
    }
        .mapCatching { response ->
            BLGAccountResponse.from(
                response.updateUserAddress.updateAccountFragment
            )
        }

    /**
     * Returns the server's boolean as is; a false value is still a successful result, not an
     * error.
     */
    override suspend fun deleteUserAddress(
        addressId: Int
    ): BLGResult<Boolean> = executeApolloQuery {
        apolloClient
            .mutation(
                DeleteUserAddressMutation(
                    addressId = addressId
                )
            )
            .execute()
    }
        .mapCatching { response ->
            response.deleteUserAddress
        }

    /**
     * Converts with toInputUser, the individual-user conversion, unlike the pro-user methods
     * below.
     */
    override suspend fun updateUser(
        user: BLGInputUser
    ): BLGResult<BLGAccountResponse> = executeApolloQuery {
        apolloClient
            .mutation(
                UpdateUserMutation(
                    user.toInputUser()
                )
            )
            .execute()
    }
        .mapCatching { response ->
            BLGAccountResponse.from(
                response.updateUser.updateAccountFragment
            )
        }

    /**
     * The response field read is updateUserPro, not updateProUser, because the generated mutation
     * exposes it under that name.
     */
    override suspend fun updateProUser(
        user: BLGInputProUser
    ): BLGResult<BLGAccountResponse> = executeApolloQuery {
        apolloClient
            .mutation(
                UpdateProUserMutation(
                    user.toInputUserPro()
                )
            )
            .execute()
    }
        .mapCatching { response ->
            BLGAccountResponse.from(
                response.updateUserPro.updateAccountFragment
            )
        }

    /**
     * All consents go in one mutation; an empty list is still sent and the server's boolean is
     * returned.
     */
    override suspend fun updateUserConsents(
        consents: List<BLGAccountUserConsent>
    ): BLGResult<Boolean> = executeApolloQuery {
        apolloClient
            .mutation(
                UpdateUserConsentsMutation(
                    inputUserConsents = consents.map {
                        // Each consent is converted on its own, keeping the list order.
                        it.toInputUserConsent()
                    }
                )
            )
            .execute()
    }
        .mapCatching { response ->
            response.updateUserConsents
        }

    /**
     * Sends the whole address list in one call and reads the result from updateUserProAddresses.
     */
    override suspend fun updateProUserAddresses(
        addresses: List<BLGAccountUserAddress>
    ): BLGResult<BLGAccountResponse> = executeApolloQuery {
        apolloClient
            .mutation(
                UpdateProUserAddressesMutation(
                    inputUserAddresses = addresses.map {
                        it.toInputUserAddress()
                    }
                )
            )
            .execute()
    }
        .mapCatching { response ->
            BLGAccountResponse.from(
                response.updateUserProAddresses.updateAccountFragment
            )
        }

    /**
     * Shares the toInputUserPro conversion and updateAccountFragment result with updateProUser;
     * only the mutation and the registerUserPro field differ.
     */
    override suspend fun registerProUser(
        userPro: BLGInputProUser
    ): BLGResult<BLGAccountResponse> = executeApolloQuery {
        apolloClient
            .mutation(
                RegisterProUserMutation(
                    userPro.toInputUserPro()
                )
            )
            .execute()
    }
        .mapCatching { response ->
            BLGAccountResponse.from(
                response.registerUserPro.updateAccountFragment
            )
        }

    /**
     * Takes no arguments and maps every configuration entry returned, preserving server order.
     */
    override suspend fun getUserFieldsConfiguration(): BLGResult<List<BLGUserFieldsConfiguration>> = executeApolloQuery {
        apolloClient
            .query(
                GetUserFieldsConfigurationQuery()
            )
            .execute()
    }
        .mapCatching { response ->
            response.getUserFieldsConfiguration.map {
                BLGUserFieldsConfiguration.from(it)
            }
        }

    /**
     * Converts the request with toInputRequestCallFavoriteSeller and returns the server's boolean
     * acknowledgement.
     */
    override suspend fun requestCallFromFavoriteSeller(
        input: BLGInputRequestCallFavoriteSeller
    ): BLGResult<Boolean> = executeApolloQuery {
        apolloClient
            .mutation(
                RequestCallFromFavoriteSellerMutation(
                    input.toInputRequestCallFavoriteSeller()
                )
            )
            .execute()
    }
        .mapCatching { response ->
            response.requestCallFromFavoriteSeller
        }

    /**
     * Builds the wallet inputs before the request so the client only sees one fully formed
     * WalletCreationInput.
     */
    override suspend fun generateWalletFile(
        externalCustomerId: String,
        firstName: String,
        lastName: String,
        deviceId: String
    ): BLGResult<BLGUri?> {
        // Arguments are positional, so their order must match WalletCustomerInput's constructor:
        // external customer id, then first name, then last name; swapping the two names would send
        // them in the wrong fields.
        val customerInput = WalletCustomerInput(
            externalCustomerId,
            firstName,
            lastName
        )

        val deviceInput = WalletDeviceInput(
            deviceId
        )

        // The createWallet field is wrapped in BLGUri so callers get a URI type rather than the
        // raw value.
        return executeApolloQuery {
            apolloClient
                .mutation(
                    CreateWalletMutation(
                        walletCreationInput = WalletCreationInput(
                            customer = customerInput,
                            device = deviceInput
                        )
                    )
                )
                .execute()
        }
            .mapCatching { response ->
                BLGUri(response.createWallet)
            }
    }

    /**
     * Hands the whole searchCompany field to BLGSearchCompanyResult.from, which decides how
     * results are read.
     */
    override suspend fun searchCompany(
        input: BLGInputSearchCompany
    ): BLGResult<BLGSearchCompanyResult> = executeApolloQuery {
        apolloClient
            .query(
                SearchCompanyQuery(
                    input.toInputSearchCompany()
                )
            )
            .execute()
    }
        .mapCatching { response ->
            BLGSearchCompanyResult.from(response.searchCompany)
        }

    /**
     * A null companyId is sent as an empty string, so the mutation is still issued and the server
     * decides how to answer an empty id.
     */
    override suspend fun updateCompany(
        input: BLGCompanyInfo
    ): BLGResult<BLGAccountResponse> = executeApolloQuery {
        // companyId and the converted company body are passed as separate named variables of the
        // mutation.
        apolloClient
            .mutation(
                UpdateCompanyMutation(
                    companyId = input.companyId ?: "",
                    inputUpdateCompany = input.toInputCompany()
                )
            )
            .execute()
    }
        .mapCatching { response ->
            BLGAccountResponse.from(
                response.updateCompany.updateCompanyFragment
            )
        }

    /**
     * Mirrors getUserFieldsConfiguration for company fields, mapping each entry one to one.
     */
    override suspend fun getCompanyFieldsConfiguration(): BLGResult<List<BLGCompanyFieldsConfiguration>> = executeApolloQuery {
        apolloClient
            .query(
                GetCompanyFieldsConfigurationQuery()
            )
            .execute()
    }
        .mapCatching { response ->
            response.getCompanyFieldsConfiguration.map {
                BLGCompanyFieldsConfiguration.from(it)
            }
        }

    /**
     * Builds the mutation input from the whole profile, with the contact email passed in as the
     * marketing email.
     */
    override suspend fun sendDeleteAccountEmail(
        profile: BLGUserAccountInfo
    ): BLGResult<Boolean> {
        // contactEmail may return null; in that case an empty string is passed on as the marketing
        // email rather than failing.
        val email = profile.contactEmail()
        val account = profile.toInputSendEmailDeleteAccount(
            marketingEmail = email ?: ""
        )

        return executeApolloQuery {
            apolloClient
                .mutation(
                    SendEmailDeleteAccountMutation(
                        account
                    )
                )
                .execute()
        }
            .mapCatching { response ->
                response.sendEmailDeleteAccount
            }
    }

    /**
     * Passes the session id through unchanged and returns the subscribeSessionId boolean.
     */
    override suspend fun subscribeForRecommendationsSessionId(
        sessionIdToSubscribe: String
    ): BLGResult<Boolean> = executeApolloQuery {
        apolloClient
            .mutation(
                SubscribeForRecommendationsSessionIdMutation(
                    sessionIdToSubscribe = sessionIdToSubscribe
                )
            )
            .execute()
    }
        .mapCatching { response ->
            response.subscribeSessionId
        }

    /**
     * The full response is given to BLGInsuranceAllContracts.from, and the declared result type
     * allows that factory to yield null.
     */
    override suspend fun getAllInsuranceContracts(): BLGResult<BLGInsuranceAllContracts?> = executeApolloQuery {
        apolloClient
            .query(
                GetAllInsuranceContractsQuery()
            )
            .execute()
    }
        .mapCatching { response ->
            BLGInsuranceAllContracts.from(response)
        }

    /**
     * Returns the claim mutation's nullable string field without conversion, so a null from the
     * server becomes a successful null result.
     */
    override suspend fun initiateInsuranceContractRepairBonusClaim(input: BLGInputInitiateInsuranceContractRepairBonusClaim): BLGResult<String?> =
        executeApolloQuery {
            apolloClient
                .mutation(
                    InitiateInsuranceContractRepairBonusClaimMutation(
                        initiateInput = input.toInitiateInsuranceContractRepairBonusClaimInput()
                    )
                )
                .execute()
        }
            .mapCatching { response ->
                response.initiateInsuranceContractRepairBonusClaim
            }

}
