/*
 * Parses raw JSON payloads with Apollo's parseResponse for GetNumberItemsCartQuery, with no
 * network involved. A full payload is read through the generated cartFragment and
 * cartProductFragment, and a payload missing required fields gives no data and an exception.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.parseResponse
import com.apollographql.apollo.api.json.jsonReader
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

class GetNumberItemsCartQueryTest {
    /**
     * Writes the string into an okio Buffer and hands its JSON reader to the operation's parser.
     */
    private fun parse(json: String) =
        GetNumberItemsCartQuery().parseResponse(Buffer().writeUtf8(json).jsonReader())

    @Test
    fun readsTheCartThroughItsFragments() {
        val response = parse(
            """{"data":{"getNumberItemsCart":{"__typename":"Cart","totalQuantity":3,"id":"c1",
              "firstProductAdded":{"__typename":"CartProduct","offerId":"o1","lineItemId":"l1","isEligibleBuyback":true},
              "lastProductAdded":null,"bundleProducts":[]}}}"""
        )
        val cart = response.data!!.getNumberItemsCart.cartFragment
        assertEquals(3, cart.totalQuantity)
        assertEquals("o1", cart.firstProductAdded!!.cartProductFragment.offerId)
        assertNull(cart.lastProductAdded)
    }

    @Test
    fun aMissingRequiredFieldIsAnError() {
        // This cart lacks totalQuantity and the product fields that the first payload carries. The
        // failure is reported in response.exception, and data stays null.
        val response = parse("""{"data":{"getNumberItemsCart":{"__typename":"Cart","id":"c1"}}}""")
        assertNull(response.data)
        assertNotNull(response.exception)
    }
}
