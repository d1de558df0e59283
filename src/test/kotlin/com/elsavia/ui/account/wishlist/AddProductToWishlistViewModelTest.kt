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
    fun theProductGoesIntoTheChosenListAndTheDialogCloses() {
        val viewModel = AddProductToWishlistViewModel()
        // what the product sheet's heart hands the dialog
        viewModel.initialize(ProductItemList(listOf(ProductItem("3002", "http://127.0.0.1/media/3002-1.png"))))
        val lists = awaitMain { viewModel.uiState.first { it.apiState == ApiState.IDLE && it.wishlists != null } }.wishlists!!

        viewModel.addProductToWishlist(lists.single())
        val state = awaitMain { viewModel.uiState.first { it.dismissDialog } }

        assertEquals(listOf("3002"), state.wishlists!!.single().products.map { it.productItemId })
        val saved = awaitMain { graph.koin.get<WishlistRepo>().getWishlist(lists.single().wishlist.wishlistId) }!!
        assertEquals("http://127.0.0.1/media/3002-1.png", saved.wishlist.thumbnail)
        assertEquals(listOf("3002"), saved.products.map { it.productItemId })
    }
}
