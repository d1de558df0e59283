/*
 * Adds orders and aftersales interventions to the anonymous header, both defaulting to empty, and
 * forwards the store.
 */
package com.elsavia.catalog.models.bff

import com.elsavia.data.models.bff.sales.Purchase
import com.elsavia.data.models.rest.store.socle.Store

open class BaseHomeHeader(
    override val store: Store?,
    open val orders: List<Purchase> = emptyList(),
    open val interventions: List<AftersalesIntervention> = emptyList(),
) : AnonymousHomeHeader(store)
