/*
 * Checks how DeepLinkManager maps app-scheme and web links to app destinations. Each test goes
 * through open(). It hands the manager a Displayer that records the internal path and arguments it
 * is asked to show, or a "pdf:" path for PDFs, along with the handled flag the manager reports
 * through its callback. The arguments come back flattened to a map so that assertions can index
 * them by key. Links to other sites fall back to the web view, and an unknown scheme leaves the
 * path null and the flag false.
 */
package com.elsavia.core.nav

import android.net.Uri
import android.os.Bundle
import com.elsavia.data.AppGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeepLinkManagerTest {
    private val graph = AppGraph()
    /**
     * This reads from the graph built just above, so it must stay after graph in declaration
     * order: Koin is started in AppGraph's init.
     */
    private val manager = graph.koin.get<DeepLinkManager>()

    @After
    fun close() = graph.close()

    /** Opens [link] and gives the destination, its arguments (as "key=value") and the handled flag. */
    private fun open(link: String): Triple<String?, Map<String, Any?>, Boolean> {
        var path: String? = null
        var args: Bundle? = null
        var handled = false
        manager.open(Uri.parse(link), object : Displayer {
            override fun displayInternal(internalPath: String, arguments: Bundle?, popUpToDestination: String?): Boolean {
                path = internalPath
                args = arguments
                return true
            }
            override fun displayPdf(uri: Uri): Boolean {
                path = "pdf:$uri"
                return true
            }
        }) { handled = it }
        // The Bundle is copied into a map key by key. With no arguments the map is empty rather
        // than null, so a missing key reads as null in the assertions.
        return Triple(path, args?.let { b -> b.keySet().associateWith { b.get(it) } }.orEmpty(), handled)
    }

    @Test
    fun anAppLinkToAProductOpensTheProductSheetInItsStore() {
        val (path, args, handled) = open("blgapp://catalog/ref/123?storeId=S01")
        assertEquals("product", path)
        assertEquals("123", args["product_id"])
        assertEquals("S01", args["product_store_id"])
        assertTrue(handled)
    }

    @Test
    fun linksOfTheSiteOpenTheirScreenAndOtherSitesAWebView() {
        // For a site link, the path after the host picks the screen and the fragment after #
        // becomes the product anchor.
        open("https://www.retailer.example/ref/77#avis").let { (path, args) ->
            assertEquals("product", path)
            assertEquals("77", args["product_id"])
            assertEquals("avis", args["product_anchor"])
        }
        open("https://m.retailer.example/checkout/payment").let { (path, args) ->
            assertEquals("cart", path)
            assertEquals("https://m.retailer.example/checkout/payment", args["return_url"])
        }
        open("https://www.retailer.example/resultats?tr=tv").let { (path, args) ->
            assertEquals("search", path)
            assertEquals("tv", args["query"])
        }
        open("https://www.retailer.example/orders/A42").let { (path, args) ->
            assertEquals("purchase_details", path)
            assertEquals("A42", args["purchase_id"])
        }
        assertEquals("purchase_list", open("https://www.retailer.example/orders").first)
        open("https://elsewhere.example/page").let { (path, args) ->
            assertEquals("webview", path)
            assertEquals("https://elsewhere.example/page", args["webview_url"])
        }
        assertEquals("pdf:https://www.retailer.example/cgv.pdf", open("https://www.retailer.example/cgv.pdf").first)
    }

    @Test
    fun anAppWebviewLinkIsOpenedAgainAsTheWebAddressItCarries() {
        // The url parameter carries no scheme, yet it lands on the site's product screen with its
        // id, just as the full web link does.
        val (path, args) = open("blgapp://webview?url=www.retailer.example/ref/9")
        assertEquals("product", path)
        assertEquals("9", args["product_id"])
    }

    @Test
    fun accountLinksWithoutASignedInUserFallBackToTheirPublicScreens() {
        // No user is signed in here, so each account link must resolve to a screen that needs no
        // account; unknown account paths end on the account screen too.
        assertEquals("stores", open("blgapp://account/myFavoriteStore").first)
        assertEquals("account", open("blgapp://account/pendingOrders").first)
        assertEquals("account", open("blgapp://account/unknown").first)
    }

    @Test
    fun reviewLinksWithoutAProductOpenTheAccountOrTheSitePage() {
        assertEquals("account", open("blgapp://account/reviews").first)
        assertEquals("webview", open("https://www.retailer.example/account/reviews").first)
    }

    @Test
    fun anUnknownSchemeIsNotHandled() {
        val (path, _, handled) = open("ftp://files.example/a")
        assertEquals(null, path)
        assertEquals(false, handled)
    }
}
