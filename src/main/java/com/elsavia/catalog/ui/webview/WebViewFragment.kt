package com.elsavia.catalog.ui.webview

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.show
import com.elsavia.catalog.R
import com.elsavia.catalog.navigation.Displayer
import com.elsavia.data.models.cart.AnonymousCart
import com.elsavia.data.models.cart.PromiseInfo
import com.elsavia.data.models.json.Address
import com.elsavia.catalog.ui.DummyFragment
import com.elsavia.catalog.ui.nullableStringArgOrState
import com.elsavia.catalog.ui.stringArg
import com.elsavia.catalog.ui.product.adding.AddingProductToCartBottomSheetDialog
import com.elsavia.catalog.ui.webview.omc.OMCWebViewFragment
import org.threeten.bp.ZonedDateTime

/**
 * TODO Remplacer par WebViewActivity
 */
@Deprecated(message = "Utiliser WebViewActivity")
class WebViewFragment : DummyFragment(), OMCWebViewFragment.Container {

    override val layoutResId = R.layout.web_view_fragment

    private val url by stringArg(ARG_URL)
    /**
     * Read from the arguments or saved state, so a title taken from the page survives recreation.
     */
    private var title by nullableStringArgOrState(ARG_TITLE, ARG_TITLE)

    private var addingProductToCartDialog: AddingProductToCartBottomSheetDialog? = null

    private fun initActionBar() {
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        addBackButton(toolbar)
        requireView().findViewById<Toolbar>(R.id.toolbar).title = title
    }

    /**
     * Throws when the fragment is not attached to an activity.
     */
    override fun getDisplayer(): Displayer = _activity?.displayer!!

    fun getOmcWebviewFragment(): OMCWebViewFragment =
        childFragmentManager.fragments.firstOrNull { it is OMCWebViewFragment } as OMCWebViewFragment

    @Suppress("unused")
    fun onBackPressed(): Boolean = getOmcWebviewFragment().onBackPressed()

    override fun onItemToAddToCart(
        offerId: String, quantity: Int, address: Address,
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
            null, address, offerId, quantity, startDate, promise
        )
    }

    override fun onPageTitleChanged(title: String?) {
        // The page title replaces the current title unconditionally, even with null.
        this.title = title
        requireView().findViewById<Toolbar>(R.id.toolbar).title = title
    }

    override fun onProgressChanged(progress: Int) {
        requireView()!!.findViewById<FrameLayout>(R.id.loadingLayout)?.let {
            it.show(progress < 90)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Action bar
        initActionBar()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Load url
        getOmcWebviewFragment().load(url)
    }

    fun prepareAddingProductToCartDialog(): AddingProductToCartBottomSheetDialog {
        var dialog = addingProductToCartDialog
        if ((dialog == null) || dialog.isDismissed) {
            dialog = AddingProductToCartBottomSheetDialog(requireContext(), null) {
                // Unlike the activity, the add result is ignored. The callback only clears the
                // reference so the next add opens a new dialog.
                addingProductToCartDialog = null
            }
            addingProductToCartDialog = dialog
            dialog.show()
        }

        return dialog
    }

    companion object {
        private const val ARG_URL = "url"
        private const val ARG_TITLE = "title"

        /** Create an instance of this fragment.
         * @param url Url which will be displayed.
         * @param title optional title.
         */
        fun create(url: String, title: CharSequence? = null) = WebViewFragment().apply {
            // A new instance has no arguments, so a fresh bundle is always built here.
            arguments = this.arguments ?: Bundle().apply {
                putString(ARG_URL, url)
                putCharSequence(ARG_TITLE, title)
            }
        }
    }
}
