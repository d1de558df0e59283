/*
 * Covers WishlistViewModel on the guest's default list: showing its products and offers, removing
 * one, renaming, clearing and deleting the list. It also checks that clearing one list leaves the
 * same product in another list. openedList fills the default list through WishlistRepo, opens the
 * view model on it and waits for the products, then returns the list id with the view model.
 * Changes are checked in uiState and, for stored data, by reading the repository again.
 */
package com.elsavia.ui.account.wishlist

import com.elsavia.core.models.ApiState
import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import com.elsavia.data.models.wishlist.ProductItem
import com.elsavia.data.models.wishlist.Wishlist
import com.elsavia.data.repo.wishlist.WishlistRepo
import com.elsavia.ui.account.wishlist.detail.WishlistViewModel
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WishlistViewModelTest {
    private val graph = AppGraph()
    /**
     * The repository comes from the graph's koin once; it is used to fill lists and to read them
     * back.
     */
    private val repo = graph.koin.get<WishlistRepo>()

    @After
    fun close() = graph.close()

    /** The guest's default list holding two products; its screen opened. */
    private fun openedList(): Pair<Long, WishlistViewModel> {
        // awaitMain runs the filling steps and hands back the default list's id.
        val list = awaitMain {
            val default = repo.getClientWishlists("anonimous_client")!!.single()
            // addedAt 1 and 2 give the two products distinct add times in a set order.
            repo.insertProductInWishlist(ProductItem("3002", "", addedAt = 1), default.wishlist)
            // The second insert is given the list as read again after the first insert, not the
            // default.wishlist read before it.
            repo.insertProductInWishlist(ProductItem("1001", "", addedAt = 2), repo.getWishlist(default.wishlist.wishlistId)!!.wishlist)
            default.wishlist.wishlistId
        }
        val viewModel = WishlistViewModel()
        viewModel.init(list)
        // The view model is ready once it is IDLE with a product list.
        awaitMain { viewModel.uiState.first { it.apiState == ApiState.IDLE && it.productList != null } }
        return list to viewModel
    }

    @Test
    fun theListShowsItsProductsWithTheirOffersAndOneCanBeRemoved() {
        val (list, viewModel) = openedList()
        val shown = viewModel.uiState.value
        // Leading zeros are trimmed so the view model's product ids match the stored ids.
        assertEquals(setOf("3002", "1001"), shown.productList!!.map { it.product.id.trimStart('0') }.toSet())
        // 1001's lead offer must show a current price of 599.0, within 0.001.
        assertEquals(599.0, shown.productList!!.single { it.product.id.trimStart('0') == "1001" }.product.leadOffer.price.current.value, 0.001)

        viewModel.removeProduct(shown.productList!!.single { it.product.id.trimStart('0') == "1001" })
        // The wait ends once the view model holds a single product.
        val after = awaitMain { viewModel.uiState.first { it.apiState == ApiState.IDLE && it.productList!!.size == 1 } }
        assertEquals(listOf("3002"), after.wishlist!!.products.map { it.productItemId })
        // The stored list also loses 1001, not only the view model's state.
        assertEquals(listOf("3002"), awaitMain { repo.getWishlist(list) }!!.products.map { it.productItemId })
    }

    @Test
    fun theListIsRenamedEmptiedAndDeleted() {
        val (list, viewModel) = openedList()

        viewModel.renameWishlist("Cadeaux de Noël")
        // The rename is read back from the view model's wishlist.
        assertEquals("Cadeaux de Noël", awaitMain { viewModel.uiState.first { it.wishlist!!.wishlist.name == "Cadeaux de Noël" } }.wishlist!!.wishlist.name)

        viewModel.clearWishlist()
        // A cleared list shows a null productList, not an empty one.
        awaitMain { viewModel.uiState.first { it.apiState == ApiState.IDLE && it.productList == null } }
        // The stored list still exists, with no products.
        assertEquals(emptyList<ProductItem>(), awaitMain { repo.getWishlist(list) }!!.products)

        viewModel.deleteWishlist()
        // needToGoBack marks the deletion; the repository then returns null for the list id.
        awaitMain { viewModel.uiState.first { it.needToGoBack } }
        assertNull(awaitMain { repo.getWishlist(list) })
    }

    @Test
    fun emptyingAListKeepsItsProductsInTheOtherLists() {
        val (list, viewModel) = openedList()
        val gifts = awaitMain {
            // A second list for the same client, "Cadeaux", also holds 3002, added at 3.
            val id = repo.insertWishlist(Wishlist(clientId = "anonimous_client", name = "Cadeaux"))
            repo.insertProductInWishlist(ProductItem("3002", "", addedAt = 3), repo.getWishlist(id)!!.wishlist)
            id
        }

        viewModel.clearWishlist()
        awaitMain { viewModel.uiState.first { it.apiState == ApiState.IDLE && it.productList == null } }
        assertEquals(emptyList<ProductItem>(), awaitMain { repo.getWishlist(list) }!!.products)
        // Only the cleared list is emptied; "Cadeaux" keeps 3002.
        assertEquals(listOf("3002"), awaitMain { repo.getWishlist(gifts) }!!.products.map { it.productItemId })
    }
}
