package com.elsavia.catalog.ui.product.adding

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.isVisible
import androidx.appcompat.widget.show
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.CartException
import com.elsavia.catalog.R
import com.elsavia.data.tracking.Page
import com.elsavia.catalog.analytics.tracking.trackAddToCart
import com.elsavia.catalog.analytics.tracking.trackEvent
import com.elsavia.data.models.cart.AnonymousCart
import com.elsavia.data.models.cart.PromiseInfo
import com.elsavia.data.models.catalog.ElsaviaProduct
import com.elsavia.data.models.catalog.RecommendedProductsSummary
import com.elsavia.data.models.catalog.Service
import com.elsavia.data.models.json.Address
import com.elsavia.catalog.ui.BlgBottomSheetDialog
import com.elsavia.catalog.ui.activities.MainActivity
import com.elsavia.catalog.ui.product.reco.FeedbackRecommendationsAdapter
import com.elsavia.catalog.ui.views.button.CallToAction
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import kotlinx.android.synthetic.main.dialog_adding_to_cart_bottom_sheet.*
import org.threeten.bp.ZonedDateTime

/**
 * `BottomSheetDialog` adding an item to the cart.
 */
class AddingProductToCartBottomSheetDialog : BlgBottomSheetDialog, AddingProductToCartView {

    // region Constructors
    /**
     * Instantiates a new [AddingProductToCartBottomSheetDialog].
     * @param containerContext The base context for the dialog
     * @param page The [Page] describing the current page
     * @param onDismiss A callback to invoke when the dialog is dismissed.
     * The parameter of the function specifies whether the popup was displayed or not when the dialog was closed.
     */
    constructor(containerContext: Context, page: Page?, onDismiss: ((Boolean) -> Unit)? = null) :
            this(containerContext, page, null, {}, onDismiss)

    /**
     * Instantiates a new [AddingProductToCartBottomSheetDialog].
     * @param containerContext The base context for the dialog
     * @param page The [Page] describing the current page
     * @param feedbackProducts Products used as recommendations in the dialog
     * @param onFeedbackProductClicked The function to invoke when the user clicks on a recommendation item.
     * @param onDismiss A callback to invoke when the dialog is dismissed.
     * The parameter of the function specifies whether the popup was displayed or not when the dialog was closed.
     */
    constructor(
        containerContext: Context,
        page: Page?,
        feedbackProducts: List<RecommendedProductsSummary>?,
        onFeedbackProductClicked: (RecommendedProductsSummary) -> Unit,
        onDismiss: ((Boolean) -> Unit)? = null
    ):
            super(containerContext) {
        this@AddingProductToCartBottomSheetDialog.containerContext = containerContext
        this.page = page

        this.feedbackProducts = feedbackProducts
        this.onFeedbackProductClicked = onFeedbackProductClicked
        this.onDismiss = onDismiss

        // The sheet starts non-cancelable, matching the loader state, until displayError or
        // displayConfirmation changes it.
        @Suppress("LeakingThis")
        setCancelable(false)

        val content = LayoutInflater.from(containerContext)
            .inflate(R.layout.dialog_adding_to_cart_bottom_sheet, null)

        content.findViewById<CallToAction>(R.id.continue_button).setOnIntervalClickListener { dismiss() }
        content.findViewById<CallToAction>(R.id.cart_button).setOnIntervalClickListener { displayCart() }

        val feedbackList = content.findViewById<RecyclerView>(R.id.containerFeedback)

        // A null or empty list hides the recommendation row. feedbackAdapter then stays null, and
        // feedback clicks and callbacks do nothing.
        if (feedbackProducts.isNullOrEmpty()) {
            feedbackList.show(false)
        } else {
            feedbackList.show(true)
            feedbackList.layoutManager = LinearLayoutManager(feedbackList.context, LinearLayoutManager.HORIZONTAL, false)
            feedbackList.setHasFixedSize(true)

            val adapter = FeedbackRecommendationsAdapter(onFeedbackProductClicked, this::onFeedbackAddButtonClicked)
            adapter.setItems(feedbackProducts)
            feedbackList.adapter = adapter

            this.feedbackAdapter = adapter
        }

        @Suppress("LeakingThis")
        setContentView(content)
    }

    // endregion

    /**
     * Returns `true` if the dialog was dismissed.
     */
    var isDismissed: Boolean = false
        private set

    val containerContext: Context
    val page: Page?
    val feedbackProducts: List<RecommendedProductsSummary>?
    val onFeedbackProductClicked: (RecommendedProductsSummary) -> Unit
    val onDismiss: ((Boolean) -> Unit)?

    private val presenter: AddingProductToCartPresenterImpl by lazy {
        AddingProductToCartPresenterImpl(
            skope = skope
        )
    }

    val handler = Handler(Looper.getMainLooper())

    private var feedbackAdapter: FeedbackRecommendationsAdapter? = null

    // region Callbacks

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching here also creates the lazy presenter, so view callbacks reach this dialog from
        // then on.
        presenter.attachView(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching on window removal stops presenter results from reaching a sheet that is gone.
        presenter.detachView()
    }

    // endregion

    // region AddingProductToCartView

    fun addItemToCartWithPromise(
        product: ElsaviaProduct?,
        address: Address,
        offerId: String,
        quantity: Int,
        startDate: ZonedDateTime,
        promise: PromiseInfo
    ) {
        displayLoader()

        page?.let {
            tracking.trackEvent(it, "ajout_panier")

            product?.let {p ->
                if(p.leadOffer.offerId != offerId)
                    p.otherOffers.firstOrNull { o -> o.offerId == offerId }?.let {
                        tracking.trackAddToCart(page, p)
                    }
                else
                    tracking.trackAddToCart(page, p)
            }
        }

        presenter.addProductToCartWithPromise(address, offerId, quantity, startDate, promise)
    }

    fun addItemToCart(
        offerId: String,
        quantity: Int,
        address: Address,
        services: List<Service> = emptyList(),
        anonymousCart: AnonymousCart? = null
    ) {
        displayLoader()
        presenter.addItemToCart(offerId, quantity, address, services, anonymousCart)
    }

    fun displayLoader() {
        // Cancels a pending auto-dismiss from an earlier displayError, so a retry is not closed by
        // the stale timer.
        handler.removeCallbacksAndMessages(null)
        // The user cannot dismiss the sheet while a request is running. Only displayError and
        // displayConfirmation make it cancelable again.
        setCancelable(false)
        loader_container.show(true)
        error_layout.show(false)
        confirmation_container.show(false)
    }

    fun displayError(error: Throwable? = null) {
        // Drops any earlier timer so only one auto-dismiss is ever pending.
        handler.removeCallbacksAndMessages(null)
        setCancelable(true)
        loader_container.show(false)
        error_layout.show(true)
        textViewErrorCart.setText(
            if (error is CartException) R.string.label_error_adding_product_to_cart_restricted
            else R.string.label_error_adding_product_to_cart
        )
        confirmation_container.show(false)
        // Closes the sheet 3000 ms after the error is shown, unless a later display call cancels
        // it first.
        handler.postDelayed({ dismiss() }, 3000)
    }

    fun displayConfirmation() {
        // Prevents a pending error timer from closing the sheet after a later success.
        handler.removeCallbacksAndMessages(null)
        setCancelable(true)
        loader_container.show(false)
        error_layout.show(false)
        confirmation_container.show(true)
    }

    fun displayCart() {
        // Opens the cart without dismissing this sheet, so onDismiss is not invoked here.
        context.startActivity(MainActivity.cart(context))
    }

    override fun dismiss() {
        isDismissed = true
        // Passes true unless the error layout is showing, so a dismissal after a failed add
        // (including the timed one from displayError) reports false. isDismissed is set before the
        // callback runs.
        onDismiss?.invoke(!error_layout.isVisible)
        super.dismiss()
    }

    override fun displayErrorAddingItemToCart(error: Throwable, offerId: String, quantity: Int, startDate: ZonedDateTime?, promise: PromiseInfo?) {
        displayError(error)
    }

    override fun displayItemAddedToCartConfirmation(offerId: String, quantity: Int, startDate: ZonedDateTime?, promise: PromiseInfo?) {
        displayConfirmation()
    }

    private fun onFeedbackAddButtonClicked(product: RecommendedProductsSummary) {
        // Ignores clicks while any recommendation is being added, so at most one feedback request
        // runs at a time. Nothing happens if there is no adapter.
        if (feedbackAdapter?.addingProducts?.isEmpty() == true) {
            feedbackAdapter?.run {
                addingProducts += product.id
            }
            page?.let {
                tracking.trackAddToCart(it, product)
            }
            presenter.addFeedbackToCart(product)
        }
    }

    override fun displayFeedbackAddedToCartConfirmation(product: RecommendedProductsSummary) {
        feedbackAdapter?.run {
            // Clearing the in-progress id lets the next recommendation click pass the guard in
            // onFeedbackAddButtonClicked.
            addingProducts -= product.id
            addedProducts += product.id
        }
    }

    override fun displayErrorAddingFeedbackToCart(product: RecommendedProductsSummary) {
        feedbackAdapter?.run {
            // On failure the id leaves both sets, so the item returns to its plain state and can
            // be added again.
            addingProducts -= product.id
            addedProducts -= product.id
        }

        // The retry button calls onFeedbackAddButtonClicked again. It passes the guard because the
        // id was just removed from addingProducts.
        AlertDialog.Builder(context)
            .setTitle(R.string.dialog_retry_adding_to_cart_title)
            .setMessage(R.string.dialog_retry_adding_to_cart_message)
            .setCancelable(true)
            .setPositiveButton(R.string.dialog_retry_adding_to_cart_yes) { _, _ -> onFeedbackAddButtonClicked(product) }
            .setNegativeButton(R.string.dialog_retry_adding_to_cart_no) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    // endregion
}
