/*
 * Both constants hold the same three-letter code, so either one resolves to the same country
 * entry.
 */
@file:JvmName("CountryUtilsKt")

package com.elsavia.data.utils

const val DEFAULT_COUNTRY_CODE = "FRA"

const val COUNTRY_CODE_FRANCE = "FRA"
