/*
 * Groups optional seller, store, order, intervention and loyalty data; every field is nullable, so
 * callers must handle each one being absent.
 */
package com.elsavia.data.models.bff

import com.elsavia.data.models.bff.sales.Purchase
import com.elsavia.data.models.favoriteseller.Employee
import com.elsavia.data.models.rest.store.socle.Store

data class HomeHeader(
    val favoriteSeller: Employee?,
    val store: Store?,
    val orders: List<Purchase>?,
    val interventions: List<AfterSalesIntervention>?,
    val programLoyalty: ClubLoyalty?
)
