/*
 * Purchases list row kinds: spacer, empty state, year list, and a load-more row with a mutable
 * loading flag.
 */
package com.elsavia.catalog.ui.account.purchases.items

sealed class PurchasesListItems {
    object SpacingItem : PurchasesListItems()
    object EmptyListItem : PurchasesListItems()
    data class YearsItem(val years: List<Int>) : PurchasesListItems()
    class LoadMorePurchasesItem(
            var loading: Boolean = false
    ) : PurchasesListItems()
}
