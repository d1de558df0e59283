package com.elsavia.data.network

import timber.log.Timber

/**
 * Create a query string filter with multiple entities
 *
 * @param ids List that contains all ids which the query must get
 */
data class YextQueryFilter(val ids: List<String>) {
    /**
     * Retrofit sends this text as the "filter" query value, so it must stay valid JSON.
     */
    override fun toString(): String {

        val idsJSON = ids.map { "\"$it\"" }
            .joinToString(separator = ",")

        // ${'$'} writes a literal $in, so ids ["a","b"] give {"meta.id":{"$in":["a","b"]}}.
        val filterString = """{"meta.id":{"${'$'}in":[$idsJSON]}}"""

        Timber.d("/accounts/me/entities f=$filterString")
        return filterString
    }
}
