/*
 * Converts between generated GraphQL types and the app's account models, in both directions. On
 * the read side, mappingUserInfo and mappingSearchCompanyResult hand each nested item to a smaller
 * mapper for addresses, consents, emails, phone numbers or companies. On the write side, Input*
 * objects are built from upsert data, and nullable values are wrapped in Apollo Optional so that a
 * null is left out of the request rather than sent. The functions hold no state and can be called
 * in any order. A CompanyInfo built by mappingCompany has the shape that
 * mappingInputUserProCompany takes back when a chosen company is registered.
 */
package com.elsavia.data.models.user.rcu

import com.apollographql.apollo.api.Optional
import com.elsavia.data.models.graphql.GetCompanyFieldsConfigurationQuery
import com.elsavia.data.models.graphql.GetUserFieldsConfigurationQuery
import com.elsavia.data.models.graphql.SearchCompanyQuery
import com.elsavia.data.models.graphql.fragment.AddressInfoFragment
import com.elsavia.data.models.graphql.fragment.CompanyFragment
import com.elsavia.data.models.graphql.fragment.ConsentInfoFragment
import com.elsavia.data.models.graphql.fragment.EmailInfoFragment
import com.elsavia.data.models.graphql.fragment.PhoneNumberInfoFragment
import com.elsavia.data.models.graphql.fragment.UpdateAccountFragment
import com.elsavia.data.models.graphql.fragment.UpdateCompanyFragment
import com.elsavia.data.models.graphql.fragment.UserFieldValidationFragment
import com.elsavia.data.models.graphql.fragment.UserInfoFragment
import com.elsavia.data.models.graphql.type.InputCompany
import com.elsavia.data.models.graphql.type.InputCreateCompanyAddress
import com.elsavia.data.models.graphql.type.InputUser
import com.elsavia.data.models.graphql.type.InputUserAddress
import com.elsavia.data.models.graphql.type.InputUserConsent
import com.elsavia.data.models.graphql.type.InputUserEmail
import com.elsavia.data.models.graphql.type.InputUserPhoneNumber
import com.elsavia.data.models.graphql.type.InputUserPro

/**
 * totalResults is copied from the server, not computed from companies.size, so the two need not
 * match.
 */
fun mappingSearchCompanyResult(dto: SearchCompanyQuery.SearchCompany) = SearchCompanyResult(
    companies = dto.companies.map {
        // Each entry wraps a CompanyFragment; unwrapping it here lets mappingCompany serve both
        // search results and the user's own company.
        mappingCompany(it.companyFragment)
    },
    totalResults = dto.totalResults
)

/**
 * Flattens the nested address fragment into CompanyAddressInfo; every other field is copied one to
 * one with no defaults, so nulls pass through unchanged.
 */
fun mappingCompany(dto: CompanyFragment) =
    CompanyInfo(
        address = CompanyAddressInfo(
            address = dto.address.companyAddressFragment.address,
            city = dto.address.companyAddressFragment.city,
            zipCode = dto.address.companyAddressFragment.zipCode,
            cedexCode = dto.address.companyAddressFragment.cedexCode,
            cedexLabel = dto.address.companyAddressFragment.cedexLabel,
            cityCode = dto.address.companyAddressFragment.cityCode,
            complement = dto.address.companyAddressFragment.complement,
            countryCode = dto.address.companyAddressFragment.countryCode,
            postalBox = dto.address.companyAddressFragment.postalBox,
        ),
        category = dto.category,
        companyId = dto.companyId,
        companyName = dto.companyName,
        inseeUpdatedDate = dto.inseeUpdatedDate,
        intraCommunityVat = dto.intraCommunityVat,
        noSiret = dto.noSiret,
        siret = dto.siret
    )

/**
 * Builds a two-level tree in which each field value carries its own list of functions, both kept
 * in the order the server sent them.
 */
fun mappingCompanyFieldsConfiguration(dto: GetCompanyFieldsConfigurationQuery.GetCompanyFieldsConfiguration) =
    CompanyFieldsConfiguration(field = dto.field, values = dto.values.map {
        CompanyFieldValue(
            code = it.code, functions = it.functions.map { func ->
                CompanyFunction(code = func.code,
                    label = func.label)
            }, label = it.label)
    })

/**
 * The arguments are positional, so their order must follow the AccountFieldsConfiguration and
 * AccountFieldValue constructors: code, then long label, then short label.
 */
fun mappingUserFieldsConfiguration(dto: GetUserFieldsConfigurationQuery.GetUserFieldsConfiguration) =
    AccountFieldsConfiguration(dto.field,
        dto.values.map { AccountFieldValue(it.code, it.longLabel, it.shortLabel) })


/**
 * This and the next two mappers produce the same AccountResponse shape, so company updates,
 * account updates and field validation can be handled alike; errors is passed through untouched.
 */
fun mappingUpdateCompanyResponse(dto: UpdateCompanyFragment) =
    AccountResponse(
        errors = dto.errors,
        isSuccess = dto.isSuccess
    )

fun mappingUpdateAccountResponse(dto: UpdateAccountFragment) =
    AccountResponse(
        errors = dto.errors,
        isSuccess = dto.isSuccess
    )

fun mappingUserFieldValidation(dto: UserFieldValidationFragment) =
    AccountResponse(
        errors = dto.errors,
        isSuccess = dto.isSuccess
    )

// User Phone Number
fun mappingUserPhoneNumber(dto: PhoneNumberInfoFragment) =
    UserAccountPhone(
        phoneNumber = dto.phoneNumber,
        phoneNumberType = dto.phoneNumberType,
        contact = dto.userContactFragment.contact,
        defaultContact = dto.userContactFragment.defaultContact,
        defaultLogin = dto.userContactFragment.defaultLogin,
        login = dto.userContactFragment.login
    )


// User Email
fun mappingUserEmail(dto: EmailInfoFragment) =
    UserAccountEmail(
        email = dto.email,
        contact = dto.userContactFragment.contact,
        login = dto.userContactFragment.login,
        defaultContact = dto.userContactFragment.defaultContact,
        defaultLogin = dto.userContactFragment.defaultLogin
    )

// User Consent
fun mappingUserConsent(dto: ConsentInfoFragment) =
    UserAccountConsent(
        consentType = dto.consentType,
        name = dto.name,
        granted = dto.granted
    )


// User Address
fun mappingUserAddress(dto: AddressInfoFragment) =
    UserAccountAddress(
        id = dto.id,
        addressType = dto.addressType,
        isDefault = dto.isDefault,
        city = dto.city,
        address = dto.address,
        canBeUpdated = dto.canBeUpdated,
        civility = dto.civility,
        complement = dto.complement,
        country = dto.country,
        firstName = dto.firstName,
        lastName = dto.lastName,
        localizationCode = dto.localizationCode,
        phoneNumber = dto.phoneNumber,
        suite1 = dto.suite1,
        suite2 = dto.suite2,
        zipCode = dto.zipCode,
    )

/**
 * Rebuilds the full account. Each nested list goes through its own mapper and becomes a mutable
 * list, and a missing company or company fragment gives a null company.
 */
fun mappingUserInfo(dto: UserInfoFragment) =

    UserAccountInfo(
        contactId = dto.contactId,
        civility = dto.civility,
        firstName = dto.firstName,
        lastName = dto.lastName,
        birthdate = dto.birthdate,
        addresses = dto.addresses.map {
            // Each item wraps its fragment, so the same per-item mappers stay usable outside this
            // query.
            mappingUserAddress(it.addressInfoFragment)
        }.toMutableList(),
        consents = dto.consents.map {
            mappingUserConsent(it.consentInfoFragment)
        }.toMutableList(),
        emails = dto.emails.map {
            mappingUserEmail(it.emailInfoFragment)
        }.toMutableList(),
        phoneNumbers = dto.phoneNumbers.map {
            mappingUserPhoneNumber(it.phoneNumberInfoFragment)
        }.toMutableList(),
        favoriteSeller = dto.favoriteSeller,
        favoriteStores = dto.favoriteStores.map {
            // map { it } keeps the ids as they are; with toMutableList it yields a new list rather
            // than the DTO's own.
            it
        }.toMutableList(),
        type = dto.userType,
        company = dto.company?.companyFragment?.let { mappingCompany(it) },
        function = dto.function,
    )


// Data to Query
fun mappingInputUserProRegistration(data: AccountProUpsertData) =
    InputUserPro(
        civility = data.civility,
        addresses = data.deliveryAddress?.let {
            // With a delivery address, the list holds exactly that one address; without one, the
            // field is Absent and omitted from the request instead of being sent as an empty list.
            Optional.presentIfNotNull(
                listOf(
                    mappingInputUserAddress(it)
                )
            )
        } ?: Optional.absent(),
        emails = Optional.presentIfNotNull(data.emails.map {
            // map never returns null, so presentIfNotNull always yields Present here, and an empty
            // emails list is sent as an empty array.
            mappingInputUserEmail(it)
        }),
        consents = Optional.presentIfNotNull(data.consents.map {
            // Right after this, the favourite store goes in as a one-element list, or is Absent
            // when favoriteStoreId is null.
            mappingInputUserConsent(it)
        }),
        favoriteStores = Optional.presentIfNotNull(data.favoriteStoreId?.let { listOf(it) }),
        firstname = data.firstName,
        lastname = data.lastName,
        phoneNumbers = Optional.presentIfNotNull(data.phoneNumbers.map {
            // Also always Present. Of the company arguments that follow, companyId is absent when
            // null, while company is always present because mappingInputUserProCompany never
            // returns null.
            mappingInputUserPhoneNumber(it)
        }),
        companyId = Optional.presentIfNotNull(data.company.companyId),
        company = Optional.presentIfNotNull(mappingInputUserProCompany(data.company)),
        function = data.function
    )

/**
 * Reverses the address part of mappingCompany: address, city and zipCode are passed as they are,
 * and each remaining field is absent when null.
 */
fun mappingInputUserProCompanyAddress(data: CompanyAddressInfo) =
    InputCreateCompanyAddress(
        address = data.address,
        city = data.city,
        zipCode = data.zipCode,
        cedexCode = Optional.presentIfNotNull(data.cedexCode),
        cedexLabel = Optional.presentIfNotNull(data.cedexLabel),
        countryCode = Optional.presentIfNotNull(data.countryCode),
        cityCode = Optional.presentIfNotNull(data.cityCode),
        complement = Optional.presentIfNotNull(data.complement),
        postalBox = Optional.presentIfNotNull(data.postalBox),

        )

/**
 * companyId and inseeUpdatedDate are not part of InputCompany; the id travels separately in
 * InputUserPro.companyId. A null category is replaced by an empty string, so category always has a
 * value.
 */
fun mappingInputUserProCompany(data: CompanyInfo) =
    InputCompany(
        address = mappingInputUserProCompanyAddress(data.address),
        companyName = data.companyName,
        category = data.category ?: "",
        intraCommunityVat = Optional.presentIfNotNull(data.intraCommunityVat),
        noSiret = Optional.presentIfNotNull(data.noSiret),
        siret = Optional.presentIfNotNull(data.siret),
    )

/**
 * Unlike the pro registration, every list here is Present even when empty, so an empty list is
 * sent rather than omitted.
 */
fun mappingInputUser(data: AccountUserData) =
    InputUser(
        civility = data.civility,
        firstname = data.firstName,
        lastname = data.lastName,
        birthdate = Optional.presentIfNotNull(data.birthdate),
        consents = Optional.presentIfNotNull(data.consents.map {
            mappingInputUserConsent(it)
        }),
        phoneNumbers = Optional.presentIfNotNull(data.phoneNumbers.map {
            mappingInputUserPhoneNumber(it)
        }),
        addresses = Optional.presentIfNotNull(data.addresses.map {
            mappingInputUserAddress(it)
        }),
        emails = Optional.presentIfNotNull(data.emails.map {
            // Right after this, favoriteStores is always Present: a one-id list when
            // favoriteStoreId is set, otherwise an empty list. mappingInputUserProRegistration
            // leaves it Absent instead.
            mappingInputUserEmail(it)
        }),
        favoriteStores = Optional.present(mutableListOf<String>().also { list ->
            data.favoriteStoreId?.let {
                // Appending inside also keeps the list empty when there is no id, so the empty
                // case needs no separate branch.
                list += it
            }
        })
    )

/**
 * Only name and granted are sent for each consent.
 */
fun mappingInputUserConsent(data: AccountUserConsent) = InputUserConsent(
    name = data.name,
    granted = data.granted
)

/**
 * No id argument is given. Fields the input takes directly pass as they are; the Optional ones are
 * omitted when null. For example, a null suite2 leaves suite2 out of the request.
 */
fun mappingInputUserAddress(data: AccountUserAddress) =
    InputUserAddress(
        addressType = data.addressType,
        isDefault = data.isDefault,
        city = data.city,
        address = data.address,
        country = data.country,
        civility = data.civility,
        firstName = data.firstName,
        lastName = data.lastName,
        phoneNumber = Optional.presentIfNotNull(data.phoneNumber),
        suite1 = Optional.presentIfNotNull(data.suite1),
        suite2 = Optional.presentIfNotNull(data.suite2),
        complement = Optional.presentIfNotNull(data.complement),
        zipCode = Optional.presentIfNotNull(data.zipCode),
        localizationCode = Optional.presentIfNotNull(data.localizationCode),
    )

/**
 * Differs from mappingInputUserAddress only by the id, which is sent when non-null; every other
 * field is mapped the same way.
 */
fun mappingInputUpdateUserAddress(data: AccountUserAddress) =
    InputUserAddress(
        id = Optional.presentIfNotNull(data.id),
        addressType = data.addressType,
        isDefault = data.isDefault,
        city = data.city,
        address = data.address,
        country = data.country,
        civility = data.civility,
        firstName = data.firstName,
        lastName = data.lastName,
        phoneNumber = Optional.presentIfNotNull(data.phoneNumber),
        suite1 = Optional.presentIfNotNull(data.suite1),
        suite2 = Optional.presentIfNotNull(data.suite2),
        complement = Optional.presentIfNotNull(data.complement),
        zipCode = Optional.presentIfNotNull(data.zipCode),
        localizationCode = Optional.presentIfNotNull(data.localizationCode),
    )

/**
 * email is always sent as given; contact, login and defaultContact are omitted from the request
 * when null.
 */
fun mappingInputUserEmail(data: AccountUpsertEmail) = InputUserEmail(
    email = data.email,
    contact = Optional.presentIfNotNull(data.contact),
    login = Optional.presentIfNotNull(data.login),
    defaultContact = Optional.presentIfNotNull(data.defaultContact)
)

/**
 * Same pattern as emails: phoneNumber is always sent, and each of the three flags is omitted when
 * null.
 */
fun mappingInputUserPhoneNumber(data: AccountUpsertPhone) = InputUserPhoneNumber(
    phoneNumber = data.phoneNumber,
    contact = Optional.presentIfNotNull(data.contact),
    defaultContact = Optional.presentIfNotNull(data.defaultContact),
    login = Optional.presentIfNotNull(data.login)
)
