/*
 * Checks that adding an offer for a guest puts it into that guest's anonymous cart on the backend.
 * The test builds the app's Koin graph, creates an anonymous cart through CartRepo and attaches a
 * view whose callbacks complete a deferred: with null on confirmation, or with the error on
 * failure. It then asks the presenter to add one unit and waits on that deferred before it reads
 * the cart's item count, so the count is read only after the presenter has reported back.
 */
package com.elsavia.catalog.ui.product.adding

import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import com.elsavia.data.models.cart.PromiseInfo
import com.elsavia.data.models.catalog.RecommendedProductsSummary
import com.elsavia.data.models.json.Address
import com.elsavia.data.network.bff.BackForFrontApi
import com.elsavia.data.repo.cart.CartRepo
import kotlinx.coroutines.CompletableDeferred
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddingProductToCartPresenterTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own graph and backend, and
     * close() tears them down after it.
     */
    private val graph = AppGraph()

    @After
    fun close() {
        graph.close()
    }

    @Test
    fun anOfferAddedFromTheWebCartGoesIntoTheGuestsAnonymousCart() {
        // the guest's cart, as the web cart hands it over with the offer to add
        val anonymousCart = awaitMain { graph.koin.get<CartRepo>().createUserAnonymousCart() }
        val outcome = CompletableDeferred<Throwable?>()
        val presenter = AddingProductToCartPresenterImpl(graph.koin.scopeRegistry.rootScope)
        presenter.attachView(object : AddingProductToCartView {
            override fun displayItemAddedToCartConfirmation(offerId: String, quantity: Int, startDate: ZonedDateTime?, promise: PromiseInfo?) {
                outcome.complete(null)
            }

            override fun displayErrorAddingItemToCart(error: Throwable, offerId: String, quantity: Int, startDate: ZonedDateTime?, promise: PromiseInfo?) {
                outcome.complete(error)
            }

            override fun displayFeedbackAddedToCartConfirmation(product: RecommendedProductsSummary) = Unit

            override fun displayErrorAddingFeedbackToCart(product: RecommendedProductsSummary) = Unit
        })

        presenter.addItemToCart("OF3002", 1, Address("75017", "France"), anonymousCart = anonymousCart)

        // A null outcome means the confirmation callback ran; if the failure callback ran instead,
        // its error is the value the assertion rejects.
        assertEquals(null, awaitMain { outcome.await() })
        val guestCart = awaitMain { graph.koin.get<BackForFrontApi>().fetchCartItemsCount(anonymousCart.cartId, anonymousCart.userId) }
        // One unit of one offer gives a count of 1. The !! makes a null response fail the test.
        assertEquals(1, guestCart!!.count)
        presenter.detachView()
    }
}
