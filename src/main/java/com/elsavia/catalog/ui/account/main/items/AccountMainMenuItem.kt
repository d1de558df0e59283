/*
 * Sealed root of the account menu row types, so a when over them is exhaustive.
 */
package com.elsavia.catalog.ui.account.main.items

sealed class AccountMainMenuItem
