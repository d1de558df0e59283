/*
 * Keeps the List<StoreLocalEvent> type at runtime for Gson to deserialize.
 */
package com.elsavia.catalog.ui.activities

import com.elsavia.data.models.rest.store.socle.StoreLocalEvent
import com.google.gson.reflect.TypeToken

class StoreLocalEventListTypeToken: TypeToken<List<StoreLocalEvent>>()
