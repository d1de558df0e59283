/*
 * Holds an optional in-store result and an optional store, both defaulting to null, so either may
 * be missing.
 */
package com.elsavia.data.event

import com.elsavia.data.models.rest.store.socle.Store
import com.elsavia.data.usecase.InStoreUseCase

data class NearestStoreChangeEvent(
    val result: InStoreUseCase.InStoreResult? = null,
    val store: Store? = null
)
