/*
 * Home screen header data: the store, orders and interventions passed to the base header, plus an
 * optional loyalty membership.
 */
package com.elsavia.catalog.models.bff

import com.elsavia.data.models.bff.ClubLoyalty
import com.elsavia.data.models.bff.sales.Purchase
import com.elsavia.data.models.rest.store.socle.Store

/**
 * Defaults let a header be built from a store alone.
 */
data class HomeHeader(
    override val store: Store?,
    override val orders: List<Purchase> = emptyList(),
    override val interventions: List<AftersalesIntervention> = emptyList(),
    val programLoyalty: ClubLoyalty? = null
) : BaseHomeHeader(store, orders, interventions)
