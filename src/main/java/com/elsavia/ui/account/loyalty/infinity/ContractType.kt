/*
 * Two contract categories; the UI state selects HOME by default.
 */
package com.elsavia.ui.account.loyalty.infinity

enum class ContractType {
    HOME,
    SMARTPHONE,
}
