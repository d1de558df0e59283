/*
 * Groups an account's name, address, company and contact fields; being a data class, equality and
 * copy cover every field.
 */
package com.elsavia.catalog.models.rest.user

/**
 * Every field but country is nullable and defaults to empty, so construction needs only country.
 */
@Deprecated("DELETE IN 20.5")
data class AccountCardModel(
        var status: String? = "",
        var title: Title? = Title(),
        var lastname: String? = "",
        var firstname: String? = "",
        var address1: String? = "",
        var address2: String? = "",
        var address3: String? = "",
        var address4: String? = "",
        var customerId: String? = "",
        var city: String? = "",
        var zipCode: String? = "",
        var dateOfBirth: String? = "",
        var companyName: String? = "",
        var companyTitle: CompanyTitle? = CompanyTitle(),
        var phoneNumber: String? = "",
        var email: String? = "",
        var inseeCode: String? = "",
        var country: String
)
