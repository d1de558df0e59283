/*
 * Counts a null address, or one with countryCode "FRA", as French.
 */
@file:JvmName("CompanyInfoKt")

package com.elsavia.data.models.user.rcu

fun CompanyAddressInfo?.isFromFrance(): Boolean {
    if (this == null) {
        return true
    }
    return countryCode == "FRA"
}
