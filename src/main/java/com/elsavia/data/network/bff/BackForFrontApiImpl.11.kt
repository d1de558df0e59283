package com.elsavia.data.network.bff

import com.apollographql.apollo.api.Optional
import com.elsavia.data.models.graphql.AddUserAddressMutation
import com.elsavia.data.models.graphql.CheckUserIdentifierRegistrationQuery
import com.elsavia.data.models.graphql.DeleteUserAddressMutation
import com.elsavia.data.models.graphql.GetUserFieldsConfigurationQuery
import com.elsavia.data.models.graphql.SendEmailDeleteAccountMutation
import com.elsavia.data.models.graphql.UpdateUserAddressMutation
import com.elsavia.data.models.graphql.UpdateUserConsentsMutation
import com.elsavia.data.models.graphql.UpdateUserMutation
import com.elsavia.data.models.graphql.type.InputSendEmailDeleteAccount
import com.elsavia.data.models.graphql.type.InputUserIdentifierRegistration
import com.elsavia.data.models.user.rcu.AccountFieldsConfiguration
import com.elsavia.data.models.user.rcu.AccountResponse
import com.elsavia.data.models.user.rcu.AccountUserAddress
import com.elsavia.data.models.user.rcu.AccountUserConsent
import com.elsavia.data.models.user.rcu.AccountUserData
import com.elsavia.data.models.user.rcu.UserAccountInfo
import com.elsavia.data.models.user.rcu.mappingInputUpdateUserAddress
import com.elsavia.data.models.user.rcu.mappingInputUser
import com.elsavia.data.models.user.rcu.mappingInputUserAddress
import com.elsavia.data.models.user.rcu.mappingInputUserConsent
import com.elsavia.data.models.user.rcu.mappingUpdateAccountResponse
import com.elsavia.data.models.user.rcu.mappingUserFieldValidation
import com.elsavia.data.models.user.rcu.mappingUserFieldsConfiguration
import org.koin.core.component.KoinComponent
import timber.log.Timber

class BackForFrontApiImpl : BackForFrontApi, KoinComponent {

    override suspend fun updateUser(userInfo: AccountUserData): AccountResponse? {
        val inputUser = userInfo.mappingInputUser()
        Timber.e("${"UserAccountInfo"} region ${inputUser.addresses}")
        val mutation = UpdateUserMutation(inputUser)
        val response = execute(mutation).data?.updateUser
        return response?.updateAccountFragment?.mappingUpdateAccountResponse()
    }

    override suspend fun sendDeleteAccountEmail(profile: UserAccountInfo) {
        // Without a contact email the delete-account mail is never requested and the call returns
        // silently, because the input takes the contact email as a required field.
        val contactEmail = profile.contactEmail() ?: return
        val defaultAddress = profile.defaultAddress()

        // Each presentIfNotNull turns a null into an absent field, so the field is left out of the
        // request rather than sent as an explicit null.
        val deleteAccountInfo =
            InputSendEmailDeleteAccount(
                Optional.presentIfNotNull(profile.contactId),
                Optional.presentIfNotNull(profile.loginEmail()),
                contactEmail,
                Optional.presentIfNotNull(profile.contactPhoneNumber()),
                Optional.presentIfNotNull(defaultAddress?.address),
            )
        val mutation = SendEmailDeleteAccountMutation(deleteAccountInfo)
        execute(mutation)
    }

    /**
     * A missing data block or list gives an empty list, so callers cannot tell a failed request
     * from an empty configuration.
     */
    override suspend fun getUserFieldsConfiguration(): List<AccountFieldsConfiguration> {
        val query = GetUserFieldsConfigurationQuery()
        return execute(query)
            .data?.getUserFieldsConfiguration?.map { it.mappingUserFieldsConfiguration() }
            ?: emptyList()
    }

    /**
     * When both arguments are null, both fields are absent and the query is still executed.
     */
    override suspend fun checkUserIdentifierRegistration(
        email: String?,
        phoneNumber: String?,
    ): AccountResponse? {
        val inputUser =
            InputUserIdentifierRegistration(
                email = Optional.presentIfNotNull(email),
                phoneNumber = Optional.presentIfNotNull(phoneNumber),
            )
        val query = CheckUserIdentifierRegistrationQuery(inputUser)
        // The result is null when the data, the field or its fragment is missing.
        val response = execute(query).data?.checkUserIdentifierRegistration
        return response?.userFieldValidationFragment?.mappingUserFieldValidation()
    }

    override suspend fun addUserAddress(address: AccountUserAddress): AccountResponse? {
        val mutation = AddUserAddressMutation(address.mappingInputUserAddress())
        val response = execute(mutation).data?.addUserAddress
        return response?.updateAccountFragment?.mappingUpdateAccountResponse()
    }

    override suspend fun updateUserAddress(address: AccountUserAddress): AccountResponse? {
        val mutation = UpdateUserAddressMutation(address.mappingInputUpdateUserAddress())
        val response = execute(mutation).data?.updateUserAddress
        return response?.updateAccountFragment?.mappingUpdateAccountResponse()
    }

    override suspend fun deleteUserAddress(addressId: Int): Boolean? {
        val mutation = DeleteUserAddressMutation(addressId)
        // The server's Boolean is passed through unchanged, and it is null when no data comes
        // back.
        val response = execute(mutation).data?.deleteUserAddress
        return response
    }

    /**
     * An empty consent list still sends the mutation, with an empty input list.
     */
    override suspend fun updateUserConsents(consents: List<AccountUserConsent>): Boolean? {
        val inputsConsent = consents.map { it.mappingInputUserConsent() }
        val mutation = UpdateUserConsentsMutation(inputsConsent)
        val response = execute(mutation).data?.updateUserConsents
        return response
    }
}
