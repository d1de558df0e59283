/*
 * Serves search suggestions from backForFrontApi and reads and edits the user's search history
 * held by userRepo, with the history calls running on Dispatchers.Default.
 */
package com.elsavia.data.repo.search

import com.elsavia.data.repo.BaseRepo
import com.elsavia.data.utils.cache.MemCacheExpiringLruCache
import com.elsavia.data.utils.cache.UserMemCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SuggestRepo : BaseRepo() {
    /**
     * In this class it is written only by suggest, when the API gives no list, keyed by the query.
     */
    private val suggestCache = MemCacheExpiringLruCache<String, List<String>>(UserMemCache, 25, 60_000L)

    suspend fun suggest(
        query: String
    ): List<String> {
        var list = backForFrontApi.getSuggests(query)
        // Only null triggers the fallback; an empty list from the API is returned as is and is not
        // cached.
        if(list == null) {
            // No suggestions: fall back to the query itself
            list = listOf(query)
            suggestCache.put(query, list)
        }

        return list
    }

    /**
     * Fetches the user's latest searches, newest first, up to [maxItemCount] terms
     */
    suspend fun fetchLastSearchs(maxItemCount: Int = Int.MAX_VALUE): List<String> {
        return withContext(Dispatchers.Default) {
            val terms = userRepo.searchHistory.terms
            // sortByDescending reorders the history's own list in place, so the newest-first order
            // stays in userRepo.searchHistory; with the default maxItemCount every term is
            // returned.
            if (terms.size > 1) {
                terms.sortByDescending { it.timeStamp }
            }
            return@withContext terms.map { it.term }.take(maxItemCount)
        }
    }

    /**
     * Saves a term to the user's search history
     *
     * @param query the searched term
     */
    suspend fun saveSearch(query: String) {
        withContext(Dispatchers.Default) {
            userRepo.addTermToSearchHistory(query)
        }
    }

    suspend fun clearSearchHistory() {
        withContext(Dispatchers.Default) {
            userRepo.clearSearchHistory()
        }
    }

    suspend fun deleteSearchHistoryTerm(term: String) {
        withContext(Dispatchers.Default) {
            userRepo.deleteTermFromHistory(term)
        }
    }
}
