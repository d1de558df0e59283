/*
 * Feeds a hand-written jackpot response through the generated response adapter and checks that a
 * null entry of subJackpots is dropped while the non-null one is kept.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.jsonReader
import com.apollographql.apollo.api.obj
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

class JackpotFragmentTest {
    @Test
    fun aNullSubJackpotIsLeftOutAndTheOthersAreRead() {
        val amount = """{"__typename":"Amount","value":5.0,"currencyCode":"EUR"}"""
        val json = """{"points":340,"missingPointsForActivation":0,"expirationDate":null,"earnTomorrow":null,"amount":$amount,
            "subJackpots":[{"__typename":"SubJackpot","points":200,"amount":$amount,"expirationDate":null},null]}"""
        val jackpot = JackpotFragmentImpl_ResponseAdapter.JackpotFragment.obj()
            .fromJson(Buffer().writeUtf8(json).jsonReader(), CustomScalarAdapters.Empty)
        // Only 200 is expected: the trailing null leaves the list with one element.
        assertEquals(listOf(200), jackpot.subJackpots!!.map { it.subJackpotFragment.points })
    }
}
