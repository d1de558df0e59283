/*
 * Pairs a label with a string code; both are nullable and default to empty.
 */
package com.elsavia.catalog.models.rest.user

data class CompanyTitle(
        var label: String? = "",
        var code: String? = ""
)
