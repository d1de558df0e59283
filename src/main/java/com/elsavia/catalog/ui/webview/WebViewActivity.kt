package com.elsavia.catalog.ui.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.show
import androidx.core.app.exitPushingLeft
import com.elsavia.catalog.R
import com.elsavia.catalog.utils.IntentExtras
import com.elsavia.data.models.cart.AnonymousCart
import com.elsavia.data.models.cart.PromiseInfo
import com.elsavia.data.models.catalog.ElsaviaProduct
import com.elsavia.data.models.catalog.RecommendedProductsSummary
import com.elsavia.data.models.json.Address
import com.elsavia.catalog.ui.nullableParcelableArg
import com.elsavia.catalog.ui.nullableParcelableArrayListArg
import com.elsavia.catalog.ui.nullableStringArg
import com.elsavia.catalog.ui.stringArg
import com.elsavia.catalog.ui.activities.DummyElsaviaActivity
import com.elsavia.catalog.ui.product.adding.AddingProductToCartBottomSheetDialog
import com.elsavia.catalog.ui.webview.omc.OMCWebViewFragment
import org.threeten.bp.ZonedDateTime

/**
 * Hosts an OMCWebViewFragment and reacts to its callbacks. The Behavior passed in the intent
 * decides what happens after a product is added.
 */
class WebViewActivity : DummyElsaviaActivity(), OMCWebViewFragment.Container {

    abstract class Behavior : Parcelable {

        open fun onProductAddedToCart(activity: WebViewActivity) {
        }

        interface WithProduct {
            val product: ElsaviaProduct?
        }
    }

    private val url by stringArg(ARG_URL)
    private val argTitle by nullableStringArg(ARG_TITLE)
    private val behavior by nullableParcelableArg<Behavior>(ARG_BEHAVIOR)

    private val feedbackProducts: ArrayList<RecommendedProductsSummary>? by nullableParcelableArrayListArg(
        ARG_FEEDBACK_RECOS
    )

    private var addingProductToCartDialog: AddingProductToCartBottomSheetDialog? = null

    internal fun onRecommendationClicked(product: RecommendedProductsSummary) {
        displayProduct(product.id)
    }

    override fun displayUrl(url: String, title: CharSequence?) {
        setTitle(title)
        getOmcWebviewFragment().load(url, true)
    }

    override fun displayUrlExternal(url: String) {
        // This screen is finished before the URL is handed to the inherited external display.
        finish()
        super.displayUrlExternal(url)
    }


    override fun finish() {
        super.finish()
        // The exit transition is applied after every finish, including the one in
        // displayUrlExternal.
        exitPushingLeft()
    }

    fun getOmcWebviewFragment(): OMCWebViewFragment {
        // The cast throws if the layout's fragment is not an OMCWebViewFragment.
        return supportFragmentManager.findFragmentById(R.id.web_view_fragment_id) as OMCWebViewFragment
    }

    override fun onBackPressed() {
        // The web view handles back first. The activity closes only when it returns false.
        if (!getOmcWebviewFragment().onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.web_view_activity)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        // Action bar
        addCloseButton(toolbar)
        // Title
        setTitle(argTitle)

        getOmcWebviewFragment().load(url)
    }

    override fun onItemToAddToCart(
        offerId: String,
        quantity: Int,
        address: Address,
        anonymousCart: AnonymousCart?,
    ) {
        prepareAddingProductToCartDialog().addItemToCart(
            offerId,
            quantity,
            address,
            anonymousCart = anonymousCart
        )
    }

    override fun onItemToAddToCartWithPromise(
        address: Address,
        offerId: String,
        quantity: Int,
        startDate: ZonedDateTime,
        promise: PromiseInfo,
    ) {
        prepareAddingProductToCartDialog().addItemToCartWithPromise(
            product = (behavior as? Behavior.WithProduct)?.product,
            address = address,
            offerId = offerId,
            quantity = quantity,
            startDate = startDate,
            promise = promise
        )
    }

    override fun onPageTitleChanged(title: String?) {
        // A title given in the intent always wins. Page titles only fill in when none was passed.
        if (argTitle == null && title != null) {
            setTitle(title)
        }
    }

    override fun onProgressChanged(progress: Int) {
        findViewById<FrameLayout>(R.id.loadingLayout)?.let {
            // The loading overlay stays visible below 90: shown at 89, hidden at 90 and 100.
            it.show(progress < 90)
        }
    }

    fun prepareAddingProductToCartDialog(): AddingProductToCartBottomSheetDialog {
        var dialog = addingProductToCartDialog
        // Reuse the open dialog so repeated add-to-cart events go to one sheet. A dismissed or
        // absent one is replaced by a new dialog, which is shown only when created.
        if ((dialog == null) || dialog.isDismissed) {
            dialog = AddingProductToCartBottomSheetDialog(
                this,
                null,
                feedbackProducts,
                ::onRecommendationClicked
            ) { productIsAdded ->
                addingProductToCartDialog = null
                // The behavior runs only when the dialog reports the product was added. The
                // reference is cleared before this, so the next add opens a fresh dialog.
                if (productIsAdded) {
                    behavior?.onProductAddedToCart(this)
                }
            }
            addingProductToCartDialog = dialog
            dialog.show()
        }

        return dialog
    }

    override fun setTitle(title: CharSequence?) {
        findViewById<Toolbar>(R.id.toolbar)?.let { actionBar ->
            actionBar.title = title ?: getString(R.string.app_name)
        }
    }

    companion object {
        const val ARG_URL = "url"
        const val ARG_TITLE = "title"
        const val ARG_FEEDBACK_RECOS = "feedback_recos"
        const val ARG_BEHAVIOR = "behavior"
        fun intent(
            context: Context,
            url: String?,
            title: CharSequence? = null,
            feedbackProducts: List<RecommendedProductsSummary>? = null,
            behavior: Behavior? = null,
        ): Intent {
            return Intent(context, WebViewActivity::class.java).apply {
                putExtra(ARG_URL, url)
                // Stored as a String so it reads back through nullableStringArg.
                putExtra(ARG_TITLE, title?.toString())
                IntentExtras.putParcelableList(this, ARG_FEEDBACK_RECOS, feedbackProducts)
                putExtra(ARG_BEHAVIOR, behavior)
            }
        }
    }
}
