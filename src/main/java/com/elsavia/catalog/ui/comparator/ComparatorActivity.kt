/*
 * Shows up to four products side by side. onCreate sets up the toolbar and asks the presenter for
 * products. The presenter answers through displayProductsComparison, which fills four header and
 * rating slots and builds one feature row per comparator. Header buttons send add-to-cart and
 * remove actions to the presenter. One bottom sheet is shared by the loader, error and
 * confirmation callbacks that follow an add.
 */
package com.elsavia.catalog.ui.comparator

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.show
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.catalog.ProductComparison
import com.elsavia.catalog.ui.activities.ElsaviaBaseActivity
import com.elsavia.catalog.ui.errors.UiError
import com.elsavia.catalog.ui.product.adding.AddingProductToCartBottomSheetDialog
import com.elsavia.catalog.ui.product.review.ProductReviewListActivity
import com.elsavia.catalog.ui.views.comparator.ComparatorDetailFeature
import com.elsavia.catalog.ui.views.comparator.ComparatorDetailProductHeader
import com.elsavia.catalog.ui.views.comparator.ComparatorDetailTitle
import com.elsavia.catalog.ui.views.comparator.ComparatorRatingProduct
import timber.log.Timber

class ComparatorActivity : ElsaviaBaseActivity<ComparatorView, ComparatorPresenter>(), ComparatorView {
    val userRepository: UserRepo by lazy { skope.get<UserRepo>() }
    /**
     * The one add-to-cart sheet, reused by the loader, error and confirmation calls. The sheet's
     * dismiss callback sets it back to null, so the next request builds a fresh one.
     */
    private var addingProductToCartDialog: AddingProductToCartBottomSheetDialog? = null

    companion object {
        fun intent(context: Context): Intent {
            return Intent(context, ComparatorActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.comparator_activity)
        setSupportActionBar(findViewById(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)
        // Requested after setContentView because displayProductsComparison looks up its views by
        // id.
        presenter.getProducts()
    }

    override fun createPresenter(): ComparatorPresenterImpl {
        return ComparatorPresenterImpl(skope)
    }

    override fun display(error: UiError) {}
    override fun displayError() {}

    override fun showLoader(show: Boolean) {}

    /**
     * Fills one header slot and its rating card. A null comparison, or one without productDetail,
     * clears the header and hides the ratings, which is how slots past the end of the list end up
     * empty.
     */
    private fun displayProductHeader(product: ProductComparison?, card: ComparatorDetailProductHeader, ratingsCard: ComparatorRatingProduct) {

        product?.productDetail?.let { productDetail ->
            ratingsCard.show(true)
            ratingsCard.setRatings(productDetail)
            ratingsCard.setOnClickListener {
                displayProductReviews(product.productDetail!!)
            }

            // The trailing lambda is the remove action. It asks the presenter to drop the product
            // by its lead offer id and hides this slot's ratings at once.
            card.initProduct(productDetail, ::onClickOnAddToCartButton) {
                presenter.removeProductToComparator(product.productDetail!!.leadOffer.offerId)
                ratingsCard.show(false)
            }
        } ?: {
            card.remove(null)
            ratingsCard.show(false)
        }()
    }

    private fun displayProductReviews(product: Product) {
        startActivity(ProductReviewListActivity.intent(this, product))
    }

    private fun onClickOnAddToCartButton(product: Product, offer: MerchantOffer) {
        // Anonymous users need an anonymous cart first: one is created if haAnonymousCart reports
        // none, then fetched and passed to addItemToCart. Logged users pass no cart.
        if (!userRepo.isUserLogged) {
            // user is anonymous
            val anonymousCart = if (!presenter.haAnonymousCart()) {
                Timber.d("No anonymous Cart found..... creating one")
                presenter.createAnonymousCart()
                presenter.getAnonymousCart()
            } else {
                presenter.getAnonymousCart()
            }
            // The loader is shown before the add call, so the later error or confirmation callback
            // finds the same sheet.
            prepareAddingProductToCartDialog().displayLoader()
            presenter.addItemToCart(product, offer, anonymousCart = anonymousCart)

        } else {
            prepareAddingProductToCartDialog().displayLoader()
            presenter.addItemToCart(product, offer)
        }

    }

    /**
     * Returns the live sheet, or builds and shows a new one when none exists or the old one was
     * dismissed. show() runs only for a new sheet, so repeat calls reuse it.
     */
    private fun prepareAddingProductToCartDialog(): AddingProductToCartBottomSheetDialog {
        var dialog = addingProductToCartDialog
        if (dialog == null || dialog.isDismissed) {
            dialog =
                    AddingProductToCartBottomSheetDialog(this, null) {
                        addingProductToCartDialog = null
                    }
            addingProductToCartDialog = dialog
            dialog.show()
        }
        return dialog
    }

    override fun displayErrorAddingItemToCart(error: Throwable, offer: MerchantOffer) {
        prepareAddingProductToCartDialog().displayError(error)
    }

    override fun displayItemAddedToCartConfirmation(offer: MerchantOffer) {
        prepareAddingProductToCartDialog().displayConfirmation()
    }

    override fun displayProductsComparison(products: List<ProductComparison>) {
        // The title reports the count against four, the number of header slots. It is set before
        // the size check, so a single product still updates it before the screen closes.
        findViewById<Toolbar>(ViewIds.toolbar).title = getString(R.string.displayed_comparison, products.size, 4)
        // Fewer than two products leave nothing to compare, so the screen closes. This also
        // guarantees that products[0] below exists.
        if (products.size < 2) {
            onBackPressed()
            return
        }


        // Slots always run 0 to 3, and getOrNull gives null for missing ones: with 3 products, the
        // fourth slot is cleared.
        displayProductHeader(products.getOrNull(0), findViewById(ViewIds.comparatorDetailProductHeader1), findViewById(ViewIds.comparatorDetailRatingProductHeader1))
        displayProductHeader(products.getOrNull(1), findViewById(ViewIds.comparatorDetailProductHeader2), findViewById(ViewIds.comparatorDetailRatingProductHeader2))
        displayProductHeader(products.getOrNull(2), findViewById(ViewIds.comparatorDetailProductHeader3), findViewById(ViewIds.comparatorDetailRatingProductHeader3))
        displayProductHeader(products.getOrNull(3), findViewById(ViewIds.comparatorDetailProductHeader4), findViewById(ViewIds.comparatorDetailRatingProductHeader4))

        findViewById<ComparatorDetailTitle>(ViewIds.comparatorTitle).setTitle(getString(R.string.customer_opinion)!!)

        // Rows are cleared first, so a repeat call rebuilds the list instead of appending to it.
        findViewById<LinearLayout>(ViewIds.comparatorFeatures).removeAllViews()
        // One row per comparator of the first product. The other products' entries are matched by
        // the same index, and absent products pass null.
        products[0].comparators.forEachIndexed { index, comparator ->
            val view = ComparatorDetailFeature(context)
            view.displayFeatures(comparator, products.getOrNull(1)?.comparators?.get(index), products.getOrNull(2)?.comparators?.get(index), products.getOrNull(3)?.comparators?.get(index))
            findViewById<LinearLayout>(ViewIds.comparatorFeatures).addView(view)
        }
    }
}
