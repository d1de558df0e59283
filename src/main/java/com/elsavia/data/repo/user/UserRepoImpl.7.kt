package com.elsavia.data.repo.user

import com.elsavia.data.models.user.rcu.AccountFieldValue
import com.elsavia.data.models.user.rcu.AccountFieldsConfiguration
import com.elsavia.data.models.user.rcu.AccountProUpsertData
import com.elsavia.data.models.user.rcu.AccountUserAddress
import com.elsavia.data.models.user.rcu.AccountUserConsent
import com.elsavia.data.models.user.rcu.CompanyFieldValue
import com.elsavia.data.models.user.rcu.CompanyFieldsConfiguration
import com.elsavia.data.models.user.rcu.CompanyInfo
import com.elsavia.data.models.user.rcu.SearchCompanyResult
import com.elsavia.data.repo.BaseRepo
import com.elsavia.data.utils.AccountException

class UserRepoImpl : BaseRepo(), UserRepo {

  override fun getFieldsConfiguration(): List<AccountFieldsConfiguration> = getAccountFieldsConfig() ?: emptyList()

  /**
   * Only the first entry matching "CONSENT_NAME" counts, and a missing entry gives an empty list.
   */
  override fun getConsentsList(): List<AccountFieldValue> =
    fieldsConfiguration.firstOrNull { it.field.rawValue == "CONSENT_NAME" }?.values
      ?: emptyList()

  override suspend fun checkUserIdentifierRegistration(email: String, phoneNumber: String) =
    handleRCUResponse(
      getBackForFrontApi().checkUserIdentifierRegistration(
        email,
        phoneNumber
      )
    )

  override suspend fun addUserAddress(address: AccountUserAddress) =
    handleRCUResponse(getBackForFrontApi().addUserAddress(address))

  override suspend fun updateUserAddress(address: AccountUserAddress) =
    handleRCUResponse(getBackForFrontApi().updateUserAddress(address))

  /**
   * Unlike add and update, the API result is returned as received, without handleRCUResponse.
   */
  override suspend fun deleteUserAddress(addressId: Int) = getBackForFrontApi().deleteUserAddress(addressId)

  override suspend fun updateUserConsents(consents: List<AccountUserConsent>) {
    getBackForFrontApi().updateUserConsents(consents)
  }

  /**
   * Searches by SIRET alone, with every other criterion sent as null.
   */
  override suspend fun searchCompanyBySiret(siret: String, startIndex: Int, endIndex: Int): SearchCompanyResult =
    getBackForFrontApi().searchCompany(
      companyName = null,
      siret = siret,
      zipCode = null,
      city = null,
      countryCode = null,
      startIndex = startIndex,
      endIndex = endIndex
    )

  override suspend fun searchCompanyByZipCodeAndName(
    companyName: String,
    zipCode: String,
    startIndex: Int,
    endIndex: Int
  ) =
    getBackForFrontApi().searchCompany(
      companyName = companyName,
      siret = null,
      startIndex = startIndex,
      endIndex = endIndex,
      zipCode = zipCode,
      city = null,
      countryCode = null
    )

  override suspend fun searchCompanyByCityAndName(
    companyName: String,
    city: String,
    countryCode: String,
    startIndex: Int,
    endIndex: Int
  ) =
    getBackForFrontApi().searchCompany(
      companyName = companyName,
      siret = null,
      startIndex = startIndex,
      endIndex = endIndex,
      zipCode = null,
      city = city,
      countryCode = countryCode
    )

  override suspend fun fetchCompanyFieldsConfiguration(): List<CompanyFieldsConfiguration> {
    // The result is stored as the cached company configuration before being returned, and
    // getCompanyCategoryList depends on this.
    return getBackForFrontApi().getCompanyFieldsConfiguration().also { setCompanyFieldsConfig(it) }
  }

  override suspend fun getCompanyCategoryList(): List<CompanyFieldValue> {
    // Uses the cached company configuration when present, otherwise fetches it
    val list =
      if (getCompanyFieldsConfig().isNullOrEmpty()) {
        // Fetching also caches the result through setCompanyFieldsConfig, so later calls take the
        // cached branch instead of calling the API again.
        fetchCompanyFieldsConfiguration()
      } else {
        // An empty cached list is refetched above, so this fallback only satisfies the nullable
        // type.
        getCompanyFieldsConfig() ?: emptyList()
      }
    // Only the first entry whose field is "categories" is used, and no such entry yields an empty
    // list.
    return list.firstOrNull { it.field == "categories" }?.values
      ?: emptyList()
  }

  override suspend fun checkUserProRegistration(userInfo: AccountProUpsertData) {
    handleRCUResponse(getBackForFrontApi().checkUserProRegistration(userInfo))
  }

  /**
   * Declares AccountException for Java callers, since Kotlin has no checked exceptions.
   */
  @Throws(AccountException::class)
  override suspend fun registerProUser(accountProUpsertData: AccountProUpsertData) {
    handleRCUResponse(getBackForFrontApi().registerProUser(accountProUpsertData))
  }

  override suspend fun updateCompany(company: CompanyInfo) =
    handleRCUResponse(getBackForFrontApi().updateCompany(company))

  override suspend fun updateProUserAddresses(addressList: List<AccountUserAddress>) =
    handleRCUResponse(getBackForFrontApi().updateProUserAddresses(addressList))

}
