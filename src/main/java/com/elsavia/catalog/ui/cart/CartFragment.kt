/*
 * Hosts the cart page: a child OMCWebViewFragment shows the cart URL that the presenter builds,
 * and this fragment passes it page progress, back presses and add-to-cart requests. When the view
 * is created, and again when the sign-in result comes back, checkBeforeLoadingPage checks whether
 * the user is logged in or has an anonymous cart. If so, it hides the error views and asks the
 * presenter to load the cart, which calls back into loadUrl. If not, it shows an error view that
 * leads back to the catalog. A sticky CartEvent subscription keeps cartCount, and cartCount with
 * the chat rule decides whether the chat button is shown.
 */
package com.elsavia.catalog.ui.cart

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.show
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.catalog.display.Displayer
import com.elsavia.catalog.core.cart.CartEvent
import com.elsavia.catalog.core.tracking.PageTracking
import com.elsavia.catalog.models.cart.AnonymousCart
import com.elsavia.catalog.models.cart.PromiseInfo
import com.elsavia.catalog.models.json.Address
import com.elsavia.catalog.ui.activities.MainActivity
import com.elsavia.catalog.ui.fragments.main.BaseMainFragment
import com.elsavia.catalog.ui.login.SignInUpActivity
import com.elsavia.catalog.ui.product.adding.AddingProductToCartBottomSheetDialog
import com.elsavia.catalog.ui.views.ChatButtonView
import com.elsavia.catalog.ui.views.ErrorView
import com.elsavia.catalog.ui.webview.omc.OMCWebViewFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.threeten.bp.ZonedDateTime
import java.util.UUID

class CartFragment : BaseMainFragment<CartFragmentView, CartFragmentPresenter>(), OMCWebViewFragment.Container, CartFragmentView {

    /**
     * Every branch calls requireView, so this must only run while the view exists, as it does from
     * onViewCreated and the sign-in callback.
     */
    fun checkBeforeLoadingPage() {
        if (presenter.isLogged() || presenter.haAnonymousCart()) {
            if (presenter.haAnonymousCart() || presenter.isLogged()) {
                requireView().findViewById<ErrorView>(ViewIds.NOT_CONNECTED_VIEW).show(false)
            }
            requireView().findViewById<ErrorView>(ViewIds.CART_ERROR_VIEW).show(false)
            // The load waits until the enter animation ends. The presenter answers through
            // loadUrl, which needs the child OMCWebViewFragment to be attached already.
            postAfterEnterAnimation { presenter.loadCartUrl() }
        } else {
            requireView().findViewById<ErrorView>(ViewIds.CART_ERROR_VIEW).show(true)
            // With neither a login nor an anonymous cart, the error button opens the catalog
            // screen.
            requireView().findViewById<ErrorView>(ViewIds.CART_ERROR_VIEW).setOnButtonClickListener {
                startActivity(MainActivity.catalog(requireContext(), true))
            }
            requireView().findViewById<ErrorView>(ViewIds.NOT_CONNECTED_VIEW).show(false)
        }
    }

    /**
     * A chat rule id is only exposed to logged-in users; otherwise it is null.
     */
    override val chatRuleId: UUID?
        get() = if (userRepo.isLoggedIn()) chatManager.currentRuleId() else null
    override val displayer: Displayer
        get() = _activity?.displayer!!
    override val layoutResId: Int
        get() = R.layout.fragment_cart
    override val lightStatusBarUnderlay: Boolean
        get() = true
    override val page: PageTracking.Page
        get() = PageTracking.Page.CART
    override val requiresWindowSecureFlag: Boolean
        get() = true

    /**
     * Returns the first child fragment of type OMCWebViewFragment and throws if none is attached.
     * loadUrl, onBackPressed, onResume and onViewStateRestored all depend on it.
     */
    val omcWebviewFragment: OMCWebViewFragment
        get() = (childFragmentManager.fragments.firstOrNull { it is OMCWebViewFragment } as OMCWebViewFragment?)!!

    /**
     * This is the sheet currently on screen. The callback given to the dialog at creation resets
     * it to null.
     */
    private var addingProductToCartDialog: AddingProductToCartBottomSheetDialog? = null
    override fun onItemToAddToCart(offerId: String, quantity: Int, address: Address, anonymousCart: AnonymousCart?) {
        prepareAddingProductToCartDialog().addItemToCart(offerId, quantity, address, anonymousCart = anonymousCart)
    }

    override fun onItemToAddToCartWithPromise(address: Address, offerId: String, quantity: Int,
                                              startDate: ZonedDateTime, promise: PromiseInfo) {
        prepareAddingProductToCartDialog().addItemToCartWithPromise(null, address, offerId, quantity, startDate, promise)
    }

    /**
     * Reuses the open sheet so that several add requests go to one dialog. It builds and shows a
     * new one only when none exists or the last one was dismissed. For example, if two items are
     * added while the sheet is open, the second call returns the same instance and does not call
     * show again.
     */
    fun prepareAddingProductToCartDialog(): AddingProductToCartBottomSheetDialog {
        return addingProductToCartDialog.let {
            if (it == null || it.isDismissed) {
                AddingProductToCartBottomSheetDialog(requireContext(), page) { addingProductToCartDialog = null }
                    .also { dialog ->
                        addingProductToCartDialog = dialog
                        dialog.show()
                    }
            } else {
                it
            }
        }
    }

    override fun loadUrl(url: String) {
        omcWebviewFragment.load(url, true)
    }

    /**
     * The web view fragment's answer is returned as is, so back navigation inside the cart page
     * comes first.
     */
    override fun onBackPressed(): Boolean = omcWebviewFragment.onBackPressed()

    /**
     * Because the event is sticky, the last CartEvent is delivered as soon as the fragment
     * registers in onCreate. That can happen before a view exists, which is why the button update
     * returns early.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(event: CartEvent) {
        cartCount = event.cart.count
        val root = view ?: return
        // N'affiche que si il y a au moins un article dans le panier ou si il y a une règle de CA affectée
        if (cartCount <= 0 && !chatManager.hasChatRule()) root.findViewById<ChatButtonView>(ViewIds.CHAT_BUTTON)
            .hide() else if (isChatRuleEnabled) root.findViewById<ChatButtonView>(ViewIds.CHAT_BUTTON).show()
    }

    override fun onPageTitleChanged(title: String?) {
        // The qualified super selects the OMCWebViewFragment.Container implementation among the
        // inherited ones.
        super<OMCWebViewFragment.Container>.onPageTitleChanged(title)
    }

    override fun onProgressChanged(progress: Int) {
        // The progress overlay stays visible below 90 and hides from 90 up: 89 shows it, 90 hides
        // it.
        requireView().findViewById<FrameLayout>(ViewIds.PROGRESS_LAYOUT)?.show(progress < 90)
    }

    override fun onResume() {
        super.onResume()
        // Each resume fetches the cart items again through the web view fragment's presenter.
        omcWebviewFragment.presenter.reloadProductsInCart()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Swipe is disabled once the restored state has been applied.
        omcWebviewFragment.setSwipeDisabled(true)
    }

    override fun createPresenter(): CartFragmentPresenterImpl = CartFragmentPresenterImpl(skope)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkBeforeLoadingPage()
    }

    /**
     * Only onMessageEvent sets this value. It starts at 0, so whenChatEnabled hides the chat
     * button until an event reports items.
     */
    private var cartCount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here, before the view exists, lets the sticky CartEvent arrive early.
        registerToEventBus()
    }

    override fun whenChatEnabled(ruleId: UUID, enabled: Boolean, changed: Boolean) {
        // With an empty cart (count 0 or less) the chat button is hidden whatever enabled says.
        // Otherwise the base class decides.
        if (cartCount > 0) super.whenChatEnabled(ruleId, enabled, changed) else requireView().findViewById<ChatButtonView>(
            ViewIds.CHAT_BUTTON
        ).hide()
    }

    /**
     * Registered as a property initializer, which happens at construction and so before the
     * fragment starts. Whatever the sign-in result, the login check runs again.
     */
    val signin: ActivityResultLauncher<SignInUpActivity.DisplayMode> =
        registerForActivityResult(SignInUpActivity.Contract()) { checkBeforeLoadingPage() }

    companion object {
        fun create(): CartFragment = CartFragment()
    }
}
