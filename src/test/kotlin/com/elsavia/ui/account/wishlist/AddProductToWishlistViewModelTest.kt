/*
 * Adds two products, one after the other, to the guest's only list. Each product goes through its
 * own AddProductToWishlistViewModel, initialised with a one-item ProductItemList. No one signs in:
 * the lists are read back under the client id "anonimous_client". The repository is then read to
 * check both products were stored.
 */
package com.elsavia.ui.account.wishlist

import com.elsavia.core.models.ApiState
import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import com.elsavia.data.models.wishlist.ProductItem
import com.elsavia.data.models.wishlist.ProductItemList
import com.elsavia.data.repo.wishlist.WishlistRepo
import com.elsavia.ui.account.wishlist.add.AddProductToWishlistViewModel
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddProductToWishlistViewModelTest {
    private val graph = AppGraph()

    @After
    fun close() = graph.close()

    @Test
    fun twoProductsGoIntoTheChosenListAndTheDialogCloses() {
        // what each product sheet's heart hands the dialog, one after the other
        for (product in listOf("3002", "1001")) {
            // A new view model is built for each product, as each product sheet's heart opens its
            // own dialog.
            val viewModel = AddProductToWishlistViewModel()
            viewModel.initialize(ProductItemList(listOf(ProductItem(product, "http://127.0.0.1/media/$product-1.png"))))
            // This waits until the lists have loaded; single below throws unless there is exactly
            // one list.
            val lists = awaitMain { viewModel.uiState.first { it.apiState == ApiState.IDLE && it.wishlists != null } }.wishlists!!

            viewModel.addProductToWishlist(lists.single())
            // The loop waits for dismissDialog, so the first add ends before the second starts.
            awaitMain { viewModel.uiState.first { it.dismissDialog } }
        }

        // The guest's only list is read from the repository after both adds.
        val list = awaitMain { graph.koin.get<WishlistRepo>().getClientWishlists("anonimous_client") }!!.single()
        val saved = awaitMain { graph.koin.get<WishlistRepo>().getWishlist(list.wishlist.wishlistId) }!!
        // The ids are compared as a set, so the order they were stored in does not matter.
        assertEquals(setOf("3002", "1001"), saved.products.map { it.productItemId }.toSet())
    }
}
