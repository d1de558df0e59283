package com.elsavia.catalog.repositories.apnl

import com.elsavia.catalog.models.apnl.HomeMileRix
import com.elsavia.catalog.models.apnl.MarketingMileRixObject
import com.elsavia.data.db.RealtimeDB
import com.elsavia.data.db.valueOrNull
import com.google.gson.Gson

/**
 * The apps panel (MileRix) of the older screens: the home's carousels, products and campaign, and
 * the marketing entries of the catalog lists, read from the remote configuration (config/apps_panel).
 */
class MileRixRepository {

    private val gson = Gson()
    private val panelRef = RealtimeDB.conf("apps_panel")

    /** The home panel, or null when none is configured. */
    suspend fun fetchHomeMileRix(): HomeMileRix? =
        panelRef.child("home").valueOrNull<Any>()?.let { gson.fromJson(gson.toJsonTree(it), HomeMileRix::class.java) }

    /** The marketing entry of a category list (its slug in one of the entry's categories), or null. */
    suspend fun getMarketingMileRix(slug: String?): MarketingMileRixObject? {
        if (slug == null) return null
        val lists = panelRef.child("marketing").child("lists").valueOrNull<Any>() ?: return null
        return gson.fromJson(gson.toJsonTree(lists), Array<MarketingMileRixObject>::class.java)
            .firstOrNull { it.category?.contains(slug) == true }
    }
}
