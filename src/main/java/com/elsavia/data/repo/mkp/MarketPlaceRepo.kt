/*
 * Fronts the marketplace rating endpoints with two expiring LRU caches: one holds rating-check
 * flags and the other holds rating forms, both keyed by purchase id. Reads try the cache first,
 * then call the API and store the result. Sending a form clears both entries for that purchase, so
 * later reads refetch.
 */
package com.elsavia.data.repo.mkp

import com.elsavia.data.models.mkp.rating.MkpRatingForm
import com.elsavia.data.models.mkp.rating.MkpRatingFormAnswer
import com.elsavia.data.repo.BaseRepo
import com.elsavia.data.utils.cache.MemCacheExpiringLruCache
import com.elsavia.data.utils.cache.UserMemCache
import com.elsavia.data.utils.cache.getOrLoad

class MarketPlaceRepo : BaseRepo() {

    /**
     * Holds at most 100 entries, each expiring after 300 * 1000 ms, which is 5 minutes; the forms
     * cache holds 10.
     */
    private val checks = MemCacheExpiringLruCache<String, Boolean>(UserMemCache, maxSize = 100, expireTime = 300L * 1000L)
    private val forms = MemCacheExpiringLruCache<String, MkpRatingForm>(UserMemCache, maxSize = 10, expireTime = 300L * 1000L)

    // Only the ids missing from the cache are sent to the API
    suspend fun checkRatings(purchaseIds: List<String>): Map<String, Boolean> = checks.getOrLoad(purchaseIds) { ids ->
        backForFrontApi.checkMkpRatings(ids.toList())
    }

    suspend fun loadRatingForm(purchaseId: String): MkpRatingForm {
        forms[purchaseId]?.let { return it }
        return backForFrontApi.fetchMkpRatingForm(purchaseId).also {
            forms.put(purchaseId, it)
        }
    }

    suspend fun sendForm(purchaseId: String, form: MkpRatingFormAnswer) {
        // The check entry is cleared before sending, but the form is removed only after the send
        // returns, so a failed send leaves the form cached.
        checks.remove(purchaseId)
        backForFrontApi.sendMkpRatingForm(purchaseId, form)
        forms.remove(purchaseId)
    }
}
