package com.elsavia.data.network.bff

import co.jaltalia.identity.sdk.core.models.AuthToken
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.http.HttpHeader
import com.apollographql.apollo.cache.http.HttpFetchPolicy
import com.apollographql.apollo.cache.http.httpFetchPolicy
import com.elsavia.data.models.graphql.CheckUserProRegistrationQuery
import com.elsavia.data.models.graphql.GetCompanyFieldsConfigurationQuery
import com.elsavia.data.models.graphql.RegisterProUserMutation
import com.elsavia.data.models.graphql.SearchCompanyQuery
import com.elsavia.data.models.graphql.UpdateCompanyMutation
import com.elsavia.data.models.graphql.UpdateProUserAddressesMutation
import com.elsavia.data.models.graphql.UpdateProUserMutation
import com.elsavia.data.models.graphql.type.InputSearchCompany
import com.elsavia.data.models.graphql.type.InputSearchCompanyAddress
import com.elsavia.data.models.user.rcu.AccountProUpsertData
import com.elsavia.data.models.user.rcu.AccountResponse
import com.elsavia.data.models.user.rcu.AccountUserAddress
import com.elsavia.data.models.user.rcu.CompanyFieldsConfiguration
import com.elsavia.data.models.user.rcu.CompanyInfo
import com.elsavia.data.models.user.rcu.SearchCompanyResult
import com.elsavia.data.models.user.rcu.mappingCompanyFieldsConfiguration
import com.elsavia.data.models.user.rcu.mappingInputUpdateUserAddress
import com.elsavia.data.models.user.rcu.mappingInputUserProCompany
import com.elsavia.data.models.user.rcu.mappingInputUserProRegistration
import com.elsavia.data.models.user.rcu.mappingSearchCompanyResult
import com.elsavia.data.models.user.rcu.mappingUpdateAccountResponse
import com.elsavia.data.models.user.rcu.mappingUpdateCompanyResponse
import com.elsavia.data.models.user.rcu.mappingUserFieldValidation
import org.koin.core.component.KoinComponent

internal class BackForFrontApiImpl(
) : BackForFrontApi, KoinComponent {

    override suspend fun searchCompany(
        companyName: String?,
        siret: String?,
        zipCode: String?,
        city: String?,
        countryCode: String?,
        startIndex: Int,
        endIndex: Int
    ): SearchCompanyResult? {
        val inputSearchCompanyAddress = run {
            // The address filter is built only from a zip code, or from city and country code
            // together. For example, city "Lyon" with no country code and no zip code sends no
            // address at all.
            if ((zipCode != null) || (city != null && countryCode != null)) {
                InputSearchCompanyAddress(
                    zipCode = Optional.presentIfNotNull(zipCode),
                    city = Optional.presentIfNotNull(city),
                    countryCode = Optional.presentIfNotNull(countryCode)
                )
            } else null
        }

        // presentIfNotNull leaves null criteria absent from the input instead of sending them as
        // explicit nulls. The index bounds are always sent.
        return execute(
            SearchCompanyQuery(
                InputSearchCompany(
                    name = Optional.presentIfNotNull(companyName),
                    siret = Optional.presentIfNotNull(siret),
                    address = Optional.presentIfNotNull(inputSearchCompanyAddress),
                    startPosition = startIndex,
                    endPosition = endIndex
                )
            )
        ).data?.searchCompany?.let { mappingSearchCompanyResult(it) }
    }

    override suspend fun checkUserProRegistration(userInfo: AccountProUpsertData): AccountResponse? {
        // The check, register and update calls all build their input with the same registration
        // mapping.
        val userProInput = mappingInputUserProRegistration(userInfo)
        // Returns null when the response carries no data or no result field.
        return execute(
            CheckUserProRegistrationQuery(userProInput)
        ).data?.checkUserProRegistration?.let { mappingUserFieldValidation(it.userFieldValidationFragment) }
    }

    override suspend fun getCompanyFieldsConfiguration(): List<CompanyFieldsConfiguration> {
        return execute(
            GetCompanyFieldsConfigurationQuery()
        ).data?.getCompanyFieldsConfiguration?.map { mappingCompanyFieldsConfiguration(it) } ?: emptyList()
    }

    override suspend fun registerProUser(userInfo: AccountProUpsertData): AccountResponse? {

        val userProInput = mappingInputUserProRegistration(userInfo)

        return execute(
            RegisterProUserMutation(userProInput)
        ).data?.registerUserPro?.let { mappingUpdateAccountResponse(it.updateAccountFragment) }
    }

    override suspend fun updateProUser(userInfo: AccountProUpsertData): AccountResponse? {

        val userProInput = mappingInputUserProRegistration(userInfo)

        return execute(
            UpdateProUserMutation(userProInput)
        ).data?.updateUserPro?.let { mappingUpdateAccountResponse(it.updateAccountFragment) }
    }


    override suspend fun updateCompany(company: CompanyInfo): AccountResponse? {

        val companyInput = mappingInputUserProCompany(company)

        return execute(
            UpdateCompanyMutation(company.companyId ?: "", companyInput)
        ).data?.updateCompany?.let { mappingUpdateCompanyResponse(it.updateCompanyFragment) }
    }


    override suspend fun updateProUserAddresses(addressList: List<AccountUserAddress>): AccountResponse? {

        return execute(
            UpdateProUserAddressesMutation(addressList.map { mappingInputUpdateUserAddress(it) })
        ).data?.updateUserProAddresses?.let { mappingUpdateAccountResponse(it.updateAccountFragment) }
    }

    fun <D : Operation.Data> ApolloCall<D>.config(counter: Int, token: AuthToken?, anonymous: Boolean, cache: HttpFetchPolicy? = null): ApolloCall<D> {
        // Replaces the call's headers with the built list. The fetch policy is changed only when
        // one is given, otherwise the call keeps its own.
        return this.httpHeaders(headers(counter, token, anonymous)).also {
            // The fetch policy is set on the receiver call
            if (cache != null) {
                this.httpFetchPolicy(cache)
            }
        }
    }

    private fun headers(counter: Int, token: AuthToken?, anonymous: Boolean): List<HttpHeader> {
        val result = mutableListOf<HttpHeader>()
        // The platform header is sent on every call, anonymous or not.
        result.add(HttpHeader("X-Apps-Platform", "android"))

        // An anonymous call never carries the bearer token, even when a token is available.
        if(!anonymous && token != null) {
            result.add(HttpHeader("Authorization", "Bearer ${token.accessToken}"))
        }

        return result
    }
}
