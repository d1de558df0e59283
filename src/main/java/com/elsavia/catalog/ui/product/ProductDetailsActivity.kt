/*
 * Shows one product page. It loads a product through its presenter, or reuses one already held in
 * state, and fills many views from the product's lead offer. It then asks the presenter for
 * delivery promises and recommendations, which come back through the view callbacks and refresh
 * the action buttons and mentions. The fields product, promise, recommendations and
 * marketPlacePromises are shared state that several steps read, so each callback stores its result
 * before redrawing the views that depend on it. Taps on cart, reviews, merchants, stickers,
 * documents and promise pop-ins go to other activities, web views or the PDF download callback,
 * and a docked bottom bar repeats the in-page buttons while they are scrolled away.
 */
package com.elsavia.catalog.ui.product

import com.elsavia.core.utils.formatKeyPoints
import com.elsavia.core.utils.formatPlus
import com.elsavia.core.utils.refAndRefurb
import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.appcompat.widget.show
import androidx.core.app.exitPushingLeft
import androidx.core.view.forEachIndexed
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elsavia.catalog.R
import com.elsavia.catalog.analytics.tracking.trackAddToCart
import com.elsavia.catalog.analytics.tracking.trackClick
import com.elsavia.catalog.analytics.tracking.trackProductPage
import com.elsavia.core.managers.PermissionsRequestMode
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.data.managers.PrivacyManager
import com.elsavia.data.models.bff.Amount
import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.catalog.Promise
import com.elsavia.data.models.catalog.RecommendedProductsSummary
import com.elsavia.data.models.catalog.Service
import com.elsavia.data.models.catalog.Sticker
import com.elsavia.data.models.catalog.europeanProductFiche
import com.elsavia.data.models.catalog.notices
import com.elsavia.data.models.catalog.productFiche
import com.elsavia.data.models.product.reco.Recommendations
import com.elsavia.data.tracking.Page
import com.elsavia.catalog.ui.Images
import com.elsavia.core.ui.escapeSpanned
import com.elsavia.core.ui.formatMonthesOrYears
import com.elsavia.core.ui.formatPrice
import com.elsavia.catalog.ui.nullableParcelableArrayListState
import com.elsavia.catalog.ui.nullableParcelableState
import com.elsavia.catalog.ui.stringArg
import com.elsavia.catalog.ui.activities.ElsaviaBaseActivity
import com.elsavia.catalog.ui.activities.MainActivity
import com.elsavia.catalog.ui.cart.CartNotConnectedActivity
import com.elsavia.catalog.ui.download.AbstractDownloadAndDisplayPdfPermissionCallback
import com.elsavia.catalog.ui.errors.UiError
import com.elsavia.catalog.ui.gallery.MediaItem
import com.elsavia.catalog.ui.gallery.MediasGalleryActivity
import com.elsavia.catalog.ui.gallery.MediasGalleryAdapter
import com.elsavia.catalog.ui.privacy.PrivacyPopin
import com.elsavia.catalog.ui.product.adding.AddingProductToCartBottomSheetDialog
import com.elsavia.catalog.ui.product.mkp.ProductMarketPlaceOffersAdapter
import com.elsavia.catalog.ui.product.promise.PromiseFragment
import com.elsavia.catalog.ui.product.reco.RecommendationsAdapter
import com.elsavia.catalog.ui.product.refurb.RefurbInfosActivity
import com.elsavia.catalog.ui.product.review.ProductReviewListActivity
import com.elsavia.catalog.ui.product.review.ProductReviewNotConnectedActivity
import com.elsavia.catalog.ui.product.services.ServicesFragment
import com.elsavia.catalog.ui.views.button.CallToAction
import com.elsavia.catalog.ui.views.recycler.VerticalSpaceItemDecoration
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.catalog.ui.views.smoothScrollTo
import com.elsavia.catalog.ui.webview.WebViewActivity
import com.elsavia.catalog.utils.ProductDescriptions
import com.elsavia.data.utils.defaultAddress
import com.elsavia.catalog.utils.simpleMarkdownComposer
import com.google.android.material.snackbar.Snackbar

import java.util.UUID

import kotlinx.android.parcel.Parcelize
import kotlinx.android.synthetic.main.activity_product_details.*

import org.koin.android.ext.android.inject
import org.threeten.bp.LocalDate

import timber.log.Timber

/**
 * Acts as the presenter's view and as the container of the promise and services fragments. The
 * presenter is built in createPresenter, and onPostCreate starts it.
 */
class ProductDetailsActivity : ElsaviaBaseActivity<ProductDetailsView, ProductDetailsPresenter>(), ProductDetailsView, PromiseFragment.Container, ServicesFragment.Container {

    companion object {

        /**
         * Extra key for the product id: intent() writes it and productId reads it back.
         */
        private const val ARG_PRODUCT_ID = "PRODUCT_ID"

        /**
         * The id is required, because productId is read from this extra to load the product, to
         * retry after an error and to record history.
         */
        fun intent(context: Context, productId: String) =
                Intent(context, ProductDetailsActivity::class.java).apply {
                    putExtra(ARG_PRODUCT_ID, productId)
                }
    }

    internal val productId: String by stringArg(ARG_PRODUCT_ID)

    /**
     * Null until displayRecommendations runs. It supplies feedback products to web views and the
     * add-to-cart sheet, and it decides whether the see-recommendations buttons appear.
     */
    private var recommendations: Recommendations? = null

    override val chatRuleId: UUID = chatManager.productRuleId

    /**
     * The add-to-cart sheet now open. The sheet's own dismiss callback sets this back to null, so
     * the next add builds a fresh sheet.
     */
    private var addingProductToCartDialog: AddingProductToCartBottomSheetDialog? = null

    /**
     * Held through a named state delegate. When it already has a value in onPostCreate, that
     * product is displayed instead of being loaded by id.
     */
    private var product: Product? by nullableParcelableState("product")
    /**
     * Promise for the lead offer. A null value counts as not deliverable, which hides add-to-cart
     * and lets the local-stock button appear.
     */
    private var promise: Promise? by nullableParcelableState("promise")

    /**
     * Built on first read and fixed after that. Reading it while product is null throws, so
     * displayProduct assigns product before anything reads page.
     */
    val page by lazy { Page.Product(product!!) }

    /**
     * Assigned in onCreate. displayProduct and displayMarketPlacePromises write to it, so they
     * depend on onCreate having run first.
     */
    private lateinit var marketPlaceOffersAdapter: ProductMarketPlaceOffersAdapter

    /**
     * Images, then videos, of the displayed product, in pager order; click positions index into
     * this list.
     */
    private var medias: List<MediaItem>? = null
    /**
     * Promises for the other offers. updateMentionsDisplay reads them together with the lead
     * promise.
     */
    private var marketPlacePromises: ArrayList<Promise>? by nullableParcelableArrayListState("promises")

    /**
     * Scratch rectangle reused by isViewVisible on each scroll event, so no rectangle is allocated
     * per call.
     */
    private val scrollBounds = Rect()

//region Sign in activity results

    val signinToAddToCart = registerForActivityResult(CartNotConnectedActivity.Contract()) { logged ->
        if (logged) {
            // Registered as a field, so the launcher exists before the activity starts, as the
            // activity result API requires. A successful sign-in only shows a message, and the
            // user taps add again.
            snack(R.string.on_connected)
        }
    }

//endregion

//region Sign in to see orders activity results

    private val signinToDisplayOrders = registerForActivityResult(ProductReviewNotConnectedActivity.Contract()) { logged ->
        if (logged) {
            // After signing in from the review prompt, the user lands on the orders list, just as
            // a user already logged in would.
            goToOrders()
        }
    }

//endregion

//region Service selection

    private val selectedServices: List<Service>
        get() = servicesFragment.selection.values.flatten()

//endregion

//region Deeplink and promise links

    val deeplinkManager: DeepLinkManager by inject()

//endregion

//region Callbacks

    override fun displayProductAvailabilityInStores() {
        // The four pop-in callbacks differ only in path and title, and each goes through
        // displayPromiseUrl.
        displayPromiseUrl("/popin/store-availability", getString(R.string.product_availability_in_store))
    }

    override fun addToCartLocalStock() {
        displayPromiseUrl("/popin/local-stock", getString(R.string.select_merchant_other_stores))
    }

    override fun selectAnotherStore() {
        displayPromiseUrl("/popin/other-stores", getString(R.string.select_merchant_other_stores))
    }

    override fun displayHomeDeliveryDetails(title: String) {
        displayPromiseUrl("/popin/details", title)
    }

    private fun displayPromiseUrl(promisePath: String, title: String? = null) {

        // Does nothing while no product is displayed.
        product?.let { product ->

            val leadOffer = product.leadOffer
            val price = leadOffer.price.current
            // The location comes from the favorite store, then the last zip code, then the profile
            // address, then a fixed default.
            val (postalCode, countryCode) = getPostalAndCountryCode()

            // Example: "/popin/details#tab" gives path "/popin/details" and fragment "tab". A path
            // without '#' is used whole.
            val builder = Uri
                .Builder()
                .scheme("https")
                .authority(getString(R.string.webviews_host))

            // Everything after '#' goes into the URL fragment
            promisePath.indexOf("#")
                .takeIf { it >= 0 }
                ?.let { index ->

                    builder
                        .path(promisePath.substring(0, index))
                        .fragment(promisePath.substring(index + 1))
                }
                ?: run {

                    builder
                        .path(promisePath)
                }

            // Quantity is fixed at 1, so totalPrice repeats price: an offer at 199.99 sends
            // price=199.99 and totalPrice=199.99 with the same currency code.
            builder
                .appendQueryParameter("price", price.value.toString())
                .appendQueryParameter("priceCurrency", price.currency.currencyCode)
                .appendQueryParameter("quantity", "1")
                .appendQueryParameter("totalPrice", price.value.toString())
                .appendQueryParameter("totalPriceCurrency", price.currency.currencyCode)
                .appendQueryParameter("offerId", leadOffer.offerId)
                .appendQueryParameter("postalCode", postalCode)
                .appendQueryParameter("countryName", countryCode)
                .appendQueryParameter("productSkuId", product.skuId)

            // productCondition is added only when the lead offer has a condition with a state.
            leadOffer.condition?.state?.name?.let { state ->
                builder.appendQueryParameter("productCondition", state)
            }

            // Falls back to a fixed merchant id when the lead offer has no slug.
            builder.appendQueryParameter("merchantId", leadOffer.merchantSlug ?: "ACME")

            val url = builder.build().toString()

            Timber.d("Displaying webView with url : => $url")

            // The behavior carries the product, so the web view can act on it and close itself
            // after an add.
            val intent = WebViewActivity.intent(this, url, title, recommendations?.feedbackProducts, PromiseWebviewBehavior(product))

            startActivity(intent)
        }
    }

    @Parcelize
    class PromiseWebviewBehavior(override val product: Product?) : WebViewActivity.Behavior(), WebViewActivity.Behavior.WithProduct {

        /**
         * Finishing the web view brings the user back to this product page once it reports the
         * product added.
         */
        override fun onProductAddedToCart(activity: WebViewActivity) {
            activity.finish()
        }
    }

    /**
     * Stored before the mentions refresh, because updateMentionsDisplay reads marketPlacePromises.
     * The adapter then redraws the other offers with their promises, but only while a product is
     * displayed.
     */
    override fun displayMarketPlacePromises(promises: List<Promise>) {
        marketPlacePromises = ArrayList(promises)
        updateMentionsDisplay()
        product?.let { product ->
            marketPlaceOffersAdapter.setData(product, product.otherOffers, promises)
        }
    }

    /**
     * Both outcomes reuse the open sheet when there is one, so the confirmation or error replaces
     * its loader instead of stacking a second sheet. The offer argument is not used.
     */
    override fun displayItemAddedToCartConfirmation(offer: MerchantOffer) {
        with(prepareAddingProductToCartDialog()) {
            displayConfirmation()
        }
    }

    override fun displayErrorAddingItemToCart(error: Throwable, offer: MerchantOffer) {
        with(prepareAddingProductToCartDialog()) {
            displayError(error)
        }
    }

    /**
     * Returns the live sheet, or creates, stores and shows a new one when none exists or the last
     * was dismissed. It reads page, so product must already be set.
     */
    fun prepareAddingProductToCartDialog(): AddingProductToCartBottomSheetDialog {

        return addingProductToCartDialog.let { dialog ->

            if (dialog == null || dialog.isDismissed) {

                AddingProductToCartBottomSheetDialog(
                    this,
                    page,
                    recommendations?.feedbackProducts,
                    {
                        // The sheet's sign-in action starts the cart sign-in flow registered
                        // above.
                        signinToAddToCart.launch(Unit)
                    },
                    {
                        // Dismissal clears the field, so the next call builds a new sheet.
                        addingProductToCartDialog = null
                    }
                ).apply {

                    addingProductToCartDialog = this

                    show()
                }
            }
            else {

                dialog
            }
        }
    }

    /**
     * Lead offer and marketplace offers share this path: track, show the sheet's loader, then hand
     * off to the presenter. The result comes back through displayItemAddedToCartConfirmation or
     * displayErrorAddingItemToCart.
     */
    internal fun onClickOnAddToCartButton(offer: MerchantOffer, promise: Promise?) {

        tracking.trackClick(page, "ajout_panier")

        if (!userRepo.isUserLogged) {

            // A logged-out user needs an anonymous cart. One is created when missing and then
            // fetched, so both branches end with getAnonymousCart().
            val anonymousCart = if (!presenter.haAnonymousCart()) {
                Timber.d("No anonymous Cart found..... creating one")
                presenter.createAnonymousCart()
                presenter.getAnonymousCart()
            }
            else {
                presenter.getAnonymousCart()
            }

            // Selected services apply only to a non-marketplace offer; marketplace offers are
            // added with an empty service list.
            val services = if (offer.isMarketPlace) emptyList() else selectedServices

            tracking.trackAddToCart(page, product!!, offer, services = services)
            prepareAddingProductToCartDialog().displayLoader()
            presenter.addItemToCart(product!!, offer, services, anonymousCart)
        }
        else {

            val services = if (offer.isMarketPlace) emptyList() else selectedServices

            tracking.trackAddToCart(page, product!!, offer, services = services)
            prepareAddingProductToCartDialog().displayLoader()
            presenter.addItemToCart(product!!, offer, services)
        }
    }

    /**
     * Logged users go straight to their orders. Others sign in first through
     * signinToDisplayOrders, whose result leads to the same place.
     */
    private fun onClickOnAddReviewButton() {
        if (userRepo.isUserLogged) {
            goToOrders()
        }
        else {
            signinToDisplayOrders.launch(Unit)
        }
    }

    private fun onClickOnReviewsButton() {

        tracking.trackClick(page, "avis")

        // Opens the review list through displayProductReviews, passed to the pop-in as its
        // callback with the customer-relationship purpose highlighted.
        PrivacyPopin.askToShowPopin(
            this,
            privacyManager::isBazaarVoiceAccepted,
            getString(R.string.privacy_popin_message, getString(R.string.privacy_purpose_customer_relationship)),
            listOf(PrivacyManager.PopinHighlight.CUSTOMER_RELATIONSHIP),
            ::displayProductReviews
        )
    }

    internal fun displayProductReviews() {
        product?.let { product ->
            startActivity(ProductReviewListActivity.intent(this, product))
        }
    }

    private fun goToOrders() {
        startActivity(MainActivity.purchases(this))
    }

    /**
     * Ignores positions outside the current list: with 4 medias, position 4 opens nothing. The
     * media argument is not used; the gallery gets the whole list and the position.
     */
    internal fun onClickOnMedia(position: Int, media: MediaItem) {
        medias
            ?.takeIf { it.size > position }
            ?.let { items ->
                startActivity(MediasGalleryActivity.intent(this, items, position))
            }
    }

    internal fun onClickOnMerchant(merchant: MerchantOffer) {

        // A missing or blank slug means there is no merchant page, and the click does nothing.
        val merchantSlug = merchant.merchantSlug?.takeUnless { it.isBlank() } ?: return

        val builder = Uri
            .Builder()
            .scheme("https")
            .authority(getString(R.string.webviews_host))

        // Same '#' split as displayPromiseUrl: slug "shop#info" gives path "shop" and fragment
        // "info".
        merchantSlug.indexOf("#")
            .takeIf { it >= 0 }
            ?.let { index ->

                builder
                    .path(merchantSlug.substring(0, index))
                    .fragment(merchantSlug.substring(index + 1))
            }
            ?: run {

                builder
                    .path(merchantSlug)
            }

        val url = builder.build().toString()

        startActivity(WebViewActivity.intent(this, url, merchant.merchantName, recommendations?.feedbackProducts, PromiseWebviewBehavior(product)))
    }

    /**
     * Opens a fixed warranty page; offer and promise are not used.
     */
    internal fun onClickOnMerchantWarrantyDetailsButton(offer: MerchantOffer, promise: Promise?) {
        displayElsaviaUrl(R.string.url_mkp_warranty)
    }

    internal fun onClickOnMerchantDeliveryDetailsButton(offer: MerchantOffer, promise: Promise?) {
    }

    private fun onClickOnHelpChoosingBuyingGuideButton() {
    }

    private fun onClickOnHelpChoosingMakeAppointmentButton() {
    }

    /**
     * A sticker with a URL goes to the deep link manager first and falls back to an in-app web
     * page when the manager does not handle it. A sticker with only a code opens its operation. A
     * sticker with neither does nothing.
     */
    internal fun onClickOnSticker(sticker: Sticker) {

        val url = sticker.url

        if (url != null) {

            val uri = Uri.parse(url)

            if (uri != null && !deeplinkManager.handle(uri, displayer, sticker.label)) {
                displayUrl(url, sticker.label)
            }
        }
        else {

            sticker.code?.let { code ->
                displayer.displayOperation(code, sticker.label)
            }
        }
    }

    internal fun onRecommendationClicked(product: RecommendedProductsSummary) {
        displayProduct(product.id)
    }

    /**
     * The repairability image click and the documents list both use this name, so the same PDF is
     * saved under one file name.
     */
    private fun Product.repairabilityPdfFilename(): String {
        return "${refCom}-repairability"
    }

    /**
     * Fills every section from the product and its lead offer, then starts the asynchronous
     * promise and recommendation loads. Most sections set text and visibility together and hide a
     * view whose text would be null or blank.
     */
    override fun displayProduct(product: Product) {

        presenter.flagProductAsSeen(product)

        // Must come before trackProductPage: page is built lazily from product on its first read.
        this.product = product

        tracking.trackProductPage(page, product)

        val leadOffer = product.leadOffer

        // A locked product is logged and shown as a fatal error, whose button finishes the
        // activity. None of the sections below are filled.
        if (product.isLocked) {

            Timber.e(IllegalStateException(), "displaying a locked product")
            displayErrorLoadingProduct(true)
            return
        }

        error_view.show(false)

        // Shows the menu items again, since showLoader and the error view hide them.
        toolbar.menu.forEachIndexed { _, item ->

            item.isVisible = true
        }

        showLoader(false)

        toolbar.title = product.commercialLabel

        val category = product.pseudoCategory?.takeUnless { it.isBlank() }
        product_category.text = category
        product_category.isVisible = category != null

    //region Labels

        product_name.text = SpannableStringBuilder()
            .append(product.brand, StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            .append(" ")
            .append(product.refAndRefurb(context))

        val reference = product_reference.context.getString(R.string.commercial_ref, product.shortRef)
            .takeUnless { it.isBlank() }
        product_reference.text = reference
        product_reference.isVisible = reference != null

    //endregion

    //region Sold by, email

        if (!leadOffer.isMarketPlace && product.otherOffers.isEmpty()) {

            // A non-marketplace lead offer with no other offers shows no seller: the label is
            // emptied and its click listener removed.
            product_merchant_name.text = null
            product_merchant_name.setOnIntervalClickListener(null as View.OnClickListener?)
        }
        else {

            // Otherwise the label names the lead offer's merchant and opens its page through
            // onClickOnMerchant.
            product_merchant_name.text = product_merchant_name.context.getString(R.string.sold_by_x, leadOffer.merchantName).escapeSpanned()

            product_merchant_name.setOnIntervalClickListener {

                onClickOnMerchant(leadOffer)
            }
        }

        product_numeric_delivery.show(promise?.availableForEmailDelivery == true)

    //endregion

    //region Condition

        val conditionMentionRes = when (leadOffer.isRefurbished) {

            // A null refurbished flag maps to 0, which the next step turns into no mention, so the
            // view hides.
            null -> 0
            false -> R.string.new_mention_2
            true -> R.string.refurbished_mention_2
        }

        val conditionMention = conditionMentionRes
            .takeIf { it != 0 }
            ?.let { product_condition.context.getString(it) }
            ?.takeUnless { it.isBlank() }
        product_condition.text = conditionMention
        product_condition.isVisible = conditionMention != null

        product_state_mention.show(false)

    //endregion

    //region Energetic class image

        Images.load(product.media.energeticArrow)
            .purgeBefore()
            .showIfOk()
            .hidesIfFails()
            .into(energy_tag)

        val buyability = leadOffer.buyability

        // The internet-only icon shows when the offer can be bought on the web but not in store.
        internet_only_icon.show(buyability.web && !buyability.store)

    //endregion

    //region Stickers

        val today = LocalDate.now()
        // Keeps stickers active today, and a null date is open-ended. A start of tomorrow or an
        // end of yesterday drops the sticker. An end of today keeps it, because isBefore is
        // strict.
        val stickers = product.stickers.filter { sticker ->

            val start = sticker.startDate
            val end = sticker.endDate

            !(start != null && start.isAfter(today) || end != null && end.isBefore(today))
        }

        // At most two stickers are shown. Each slot appears only after its image loads, and a
        // missing second sticker hides the second slot.
        stickers.getOrNull(0)?.let { sticker ->

            Images.load(sticker.imageUrl)
                .hidesIfFails()
                .success {

                    opeco1.show(true)
                    opeco1.setOnIntervalClickListener {
                        onClickOnSticker(sticker)
                    }
                }
                .into(opeco1)

            stickers.getOrNull(1)?.let { secondSticker ->

                Images.load(secondSticker.imageUrl)
                    .hidesIfFails()
                    .success {

                        opeco2.show(true)
                        opeco2.setOnIntervalClickListener {
                            onClickOnSticker(secondSticker)
                        }
                    }
                    .into(opeco2)
            } ?: run {

                opeco2.show(false)
            }
        } ?: run {

            opeco1.show(false)
            opeco2.show(false)
        }

    //endregion

    //region Prices

        val prices = leadOffer.price

        product_price.text = prices.current.formatPrice()

        /*
         * Promotion.
         */
        prices.discount?.let { promotion ->

            val strikeout = promotion.strikeout.formatPrice().takeUnless { it.isNullOrBlank() }
            // The strikeout price and the rate each hide on their own when blank. Without a
            // discount, both are hidden.
            product_old_price.text = strikeout
            product_old_price.isVisible = strikeout != null

            val rate = product_reduction.context.getString(R.string.product_price_discount_rate, promotion.rate)
                .takeUnless { it.isBlank() }
            product_reduction.text = rate
            product_reduction.isVisible = rate != null
        }
        ?: run {

            product_old_price.show(false)
            product_reduction.show(false)
        }

        /*
         * Price per unit, or eco participation when there is none.
         */
        val pricePerUnit = leadOffer.price.pricePerUnit

        // The price per unit takes precedence. Eco participation appears only when there is no
        // price per unit and its amount is above zero: 0.5 in a currency with symbol S renders as
        // "0.50 S" inside the template.
        val ecoTax = if (pricePerUnit != null) {

            context.getString(R.string.price_per_unit_2, pricePerUnit.price.formatPrice(), pricePerUnit.unit)
        }
        else {

            leadOffer.taxes
                .ecoPart
                ?.takeIf { it.value > 0.0 }
                ?.let { ecoPart ->
                    context.getString(
                        R.string.eco_participation_2,
                        "%1\$.2f %2\$s".format(ecoPart.value, ecoPart.currency.symbol))
                }
        }

        val ecoTaxMention = ecoTax?.takeUnless { it.isBlank() }
        product_eco_taxe.text = ecoTaxMention
        product_eco_taxe.isVisible = ecoTaxMention != null

        // Private copy uses the same two-decimal format and hides when it is missing or zero. Its
        // click opens the URL the presenter returns.
        val privateCopy = leadOffer.taxes
            .privateCopy
            ?.takeIf { it.value > 0.0 }
            ?.let { privateCopy ->

                "%1\$.2f %2\$s".format(privateCopy.value, privateCopy.currency.symbol)
            }
            ?.let { value ->

                getString(R.string.private_copy_2, value)
            }
            ?.takeUnless { it.isBlank() }
        private_copy.text = privateCopy
        private_copy.isVisible = privateCopy != null
        private_copy.setOnClickListener {

            startActivity(WebViewActivity.intent(this, presenter.getPrivateCopyUrl()))
        }

        product_payment_facilities.show(false)

    //endregion

    //region Actions

        updateBottomBarButtons()

    //endregion

    //region Webview fallback errors

        product_not_buyable_web.show(!buyability.web)

    //endregion

    //region Scroll (animations)

        val bottomBar = product_docked_buttons_layout

        // Removes itself on the first layout pass, so the bar is placed once, without animation,
        // after heights are measured; hideBottomBar needs the bar's measured height.
        bottomBar.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {

                bottomBar.viewTreeObserver.removeOnGlobalLayoutListener(this)
                checkBottomBarVisibility(false)
            }
        })

        // Each scroll re-checks the bar with animation.
        scroll_view.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->

            checkBottomBarVisibility()
        })

    //endregion

    //region Medias

        val media = product.media
        // Images come before videos: 3 images and 1 video put the video at index 3, the index the
        // indicator marks below.
        val combined: List<MediaItem> = media.images.map { MediaItem.Image(it) } + media.videos.map { MediaItem.Video(it) }

        medias = combined

        if (combined.isNotEmpty()) {

            medias_view_pager.show(true)
            medias_view_pager_indicator.show(true)

            // The adapter reports clicks to onClickOnMedia, and its items are the same list kept
            // in medias.
            medias_view_pager.adapter = MediasGalleryAdapter(medias_view_pager, false, onMediaClicked = ::onClickOnMedia).apply {

                items = this@ProductDetailsActivity.medias
            }
        }
        else {

            medias_view_pager.show(false)
            medias_view_pager_indicator.show(false)
        }

        // Attached in both branches. Video positions then get the video icon.
        medias_view_pager_indicator.attachTo(medias_view_pager)

        medias?.forEachIndexed { index, item ->

            if (item is MediaItem.Video) {
                medias_view_pager_indicator.setDrawable(R.drawable.ic_product_contents_indicator_video, index)
            }
        }

    //endregion

    //region Reviews

        if (product.reviews > 0 && product.rating != null) {

            // Needs both a positive review count and a rating; the rating!! below holds because of
            // this check.
            product_rating_layout.show(true)
            product_no_review.show(false)

            product_rating_layout.setOnIntervalClickListener {
                onClickOnReviewsButton()
            }

            product_rating_text.text =
                    getString(R.string.product_reviews, product.reviews)
                        .simpleMarkdownComposer()

            product_rating_bar.rating = product.rating!!
        }
        else {

            product_rating_layout.show(false)
            product_no_review.show(true)

            product_add_review.setOnIntervalClickListener {
                onClickOnAddReviewButton()
            }
        }

    //endregion

    //region Key points

        val keyPoint = product.keyPoint

        // The plural title is used only for more than one key point; none or one gives the
        // singular.
        product_key_points_title.setText(
            when ((keyPoint?.keyPoints?.size ?: 0) > 1) {
                true -> R.string.product_highlights
                else -> R.string.product_highlights_singular
            }
        )

        val mainKeyPoints = keyPoint?.formatKeyPoints()?.takeUnless { it.isBlank() }
        product_key_points_content.text = mainKeyPoints
        product_key_points_content.isVisible = mainKeyPoints != null

        val additionalKeyPoints = keyPoint?.formatPlus(context)?.takeUnless { it.isBlank() }
        product_key_points_plus_content.text = additionalKeyPoints
        product_key_points_plus_content.isVisible = additionalKeyPoints != null

        // The key-points block shows when either text is visible.
        product_key_points_layout.show(
            product_key_points_content.isVisible
                    || product_key_points_plus_content.isVisible
        )

    //endregion

    //region Repairability

        product_repairability.run {

            // The image shows only if it loads. A click downloads the PDF when there is one, and
            // otherwise the click listener is removed.
            val repairability = product.media.repairability

            if (repairability != null) {

                Images.load(repairability.image)
                    .showIfOk()
                    .into(this)

                repairability.pdf
                    ?.let { pdfUrl ->

                        setOnIntervalClickListener {

                            displayPdf(product.repairabilityPdfFilename(), pdfUrl)
                        }
                    }
                    ?: setOnClickListener(null)
            }
            else {

                setImageDrawable(null)
                show(false)
                setOnClickListener(null)
            }
        }

    //endregion

    //region Product documents

        ProductDescriptions.displayPresentation(product_presentation, product)
        ProductDescriptions.displayCharacteristics(product_characteristics, product)

        // Notices, EU fiches, product fiches and the repairability PDF all count as documents.
        val hasNotices = product.notices.isNotEmpty()
        val hasDocuments = hasNotices
                || product.europeanProductFiche.isNotEmpty()
                || product.productFiche.isNotEmpty()
                || product.media.repairability?.pdf != null

        download_documents.show(hasDocuments)
        download_documents.setOnIntervalClickListener {
            onProductDocumentsClicked()
        }

        download_notice.show(hasNotices && !hasDocuments)
        download_notice.setOnIntervalClickListener {
            onProductNoticeClicked()
        }

        // The details section shows when any of its parts is visible or there are documents to
        // download.
        product_details_layout.show(
            product_key_points_layout.isVisible
                    || product_characteristics.isVisible
                    || product_presentation.isVisible
                    || hasDocuments
                    || download_notice.isVisible
        )

    //endregion

    //region Refurb details

        val refurbishment = leadOffer.condition?.takeIf { leadOffer.isRefurbished == true }

        // Only a refurbished lead offer with a condition fills this block. The description stays
        // hidden until "more" is tapped, and "more" is hidden when there is no description.
        if (refurbishment != null) {

            product_condition_infos.text = refurbishment.label
            product_condition_infos_layout.show(true)
            product_condition_infos_layout.setOnIntervalClickListener {

                startActivity(RefurbInfosActivity.intent(this))
            }

            val description = refurbishment.description

            product_condition_infos_text.text = description
            product_condition_infos_text.show(false)
            product_condition_infos_more.show(description != null)
            product_condition_infos_more.setOnIntervalClickListener {

                product_condition_infos_text.show(true)
                product_condition_infos_more.show(false)
            }

            // The B2L mention opens a fixed page; other offers hide it.
            if (leadOffer.isB2L) {

                val b2lMention = product_condition_infos_custom_text.context.getString(R.string.refurbished_condition_b2l_mention)
                    .takeUnless { it.isBlank() }
                product_condition_infos_custom_text.text = b2lMention
                product_condition_infos_custom_text.isVisible = b2lMention != null

                product_condition_infos_custom_text.setOnIntervalClickListener {

                    displayElsaviaUrl(R.string.url_b2l)
                }
            }
            else {

                product_condition_infos_custom_text.show(false)
            }
        }
        else {

            product_condition_infos_layout.show(false)
        }

    //endregion

    //region Merchant warranty

        val mkpLeadOffer = leadOffer.takeIf { it.isMarketPlace }
        val warranty: Int? = mkpLeadOffer?.warranty

        // Shown only for a marketplace lead offer with a known warranty; a warranty of 0 keeps the
        // block hidden.
        if (mkpLeadOffer != null && warranty != null) {

            mkp_leader_warranty_layout.show(warranty > 0)

            val warrantyTitle = mkp_leader_warranty_title.context.getString(R.string.warranty_by_merchant, mkpLeadOffer.merchantName)
                .takeUnless { it.isBlank() }
            mkp_leader_warranty_title.text = warrantyTitle
            mkp_leader_warranty_title.isVisible = warrantyTitle != null

            val warrantyDuration = mkp_leader_warranty_duration.context
                .getString(R.string.warranty_x, mkp_leader_warranty_duration.context.formatMonthesOrYears(warranty))
                .takeUnless { it.isBlank() }
            mkp_leader_warranty_duration.text = warrantyDuration
            mkp_leader_warranty_duration.isVisible = warrantyDuration != null

            mkp_leader_warranty_details.setOnIntervalClickListener {

                onClickOnMerchantWarrantyDetailsButton(mkpLeadOffer, promise)
            }
        }
        else {

            mkp_leader_warranty_layout.show(false)
        }

    //endregion

    //region Marketplace offers

        val otherOffers: List<MerchantOffer> = product.otherOffers

        if (otherOffers.isEmpty()) {

            mkp_offers_layout.show(false)
            mkp_offers_link.show(false)
        }
        else {

            // The !! holds because the list is not empty. Offers at 120.00 and 99.90 give "99.90"
            // with its currency symbol in the link, and a tap scrolls to the offers list.
            val cheapestOffer = otherOffers
                .map { offer -> offer.price.current }
                .minByOrNull { amount -> amount.value }!!

            mkp_offers_layout.show(true)
            mkp_offers_link.show(true)
            mkp_offers_link.text = mkp_offers_link.context
                .getString(R.string.other_merchants_offers_from_price, "%1\$.2f %2\$s".format(cheapestOffer.value, cheapestOffer.currency.symbol))
                .escapeSpanned()

            mkp_offers_link.setOnIntervalClickListener {

                scroll_view.smoothScrollTo(mkp_offers_layout)
            }

            mkp_offers_list.run {

                // Promises are null at first; displayMarketPlacePromises redraws the list with
                // them once they arrive.
                marketPlaceOffersAdapter.setData(product, otherOffers, null)
            }
        }

    //endregion

    //region Services

        servicesFragment.display(product.services)

    //endregion

    //region Help choosing (buying guide, make an appointment)

        product_help_choosing_buying_guide.show(false)
        product_help_choosing_buying_guide.setOnIntervalClickListener {

            onClickOnHelpChoosingBuyingGuideButton()
        }

        product_help_choosing_make_appointment.show(false)
        product_help_choosing_make_appointment.setOnIntervalClickListener {

            onClickOnHelpChoosingMakeAppointmentButton()
        }

        // Both help buttons are hidden, so their layout is hidden too.
        product_help_choosing_layout.show(product_help_choosing_buying_guide.isVisible || product_help_choosing_make_appointment.isVisible)

    //endregion

    //region Promise

        presenter.loadPromises(product)

    //endregion

    //region Recommendation displays

        presenter.findRecommendation(product)

    //endregion
    }

    /**
     * Runs on display and after each promise result, because button visibility depends on the
     * promise, the buyability and the recommendations.
     */
    private fun updateBottomBarButtons() {

        val product = product ?: return

        val offer = product.leadOffer
        val buyability = offer.buyability
        val recommendations = recommendations
        val bottomBar = product_docked_buttons_layout

        // Deliverable when the promise allows home or store delivery. A null promise is not
        // deliverable.
        val deliverable = promise?.availableForHomeDeliveries == true || promise?.availableForStoreDelivery == true

        // Each action exists twice: in the page and in the docked bottom bar
        listOf(product_add_to_cart, bottomBar.findViewById<CallToAction>(R.id.product_add_to_cart)).forEach { cta ->

            cta.show(buyability.web && deliverable)
            // The click captures the offer and promise of this call; the next update rewires it
            // with the current values.
            cta.setOnIntervalClickListener {
                onClickOnAddToCartButton(offer, promise)
            }
        }

        // Local stock is offered when the product is web-buyable, not deliverable and not sold by
        // a marketplace merchant.
        listOf(add_to_cart_local_stock, bottomBar.findViewById<CallToAction>(R.id.add_to_cart_local_stock)).forEach { cta ->

            cta.show(buyability.web && !deliverable && !offer.isMarketPlace)
            cta.setOnIntervalClickListener {
                addToCartLocalStock()
            }
        }

        // Shown when the product cannot be bought on the web and a recommendation zone has
        // products. It reads recommendations as they are at this call.
        listOf(product_see_recommendations, bottomBar.findViewById<CallToAction>(R.id.product_see_recommendations)).forEach { cta ->

            cta.show(
                !product.leadOffer.buyability.web
                        && (!recommendations?.zone1Products.isNullOrEmpty() || !recommendations?.zone2Products.isNullOrEmpty())
            )
            cta.setOnIntervalClickListener {

                // Scrolls to the first zone that is visible.
                if (recommendations_1.isVisible) {
                    scroll_view.smoothScrollTo(recommendations_1)
                }
                else if (recommendations_2.isVisible) {
                    scroll_view.smoothScrollTo(recommendations_2)
                }
            }
        }

        // Posted, so the check runs after the new button visibilities take effect in layout.
        bottomBar.post {
            checkBottomBarVisibility(false)
        }
    }

    /**
     * Each mention shows when the lead promise or any marketplace promise allows it.
     */
    private fun updateMentionsDisplay() {

        available_in_store_mention.show(
            promise?.availableForStoreDelivery == true
                    || marketPlacePromises?.any { it.availableForStoreDelivery } == true
        )

        delivery_free_mention.show(
            promise?.homeDelivery?.isFree == true
                    || marketPlacePromises?.any { it.homeDelivery?.isFree == true } == true
        )
    }

    /**
     * Builds one document list and shows it as a dialog. A tap at index i opens documents[i],
     * because the labels come from that same list in the same order.
     */
    fun onProductDocumentsClicked() {

        val product = product ?: return
        val notices = product.notices

        tracking.trackClick(page, "documents")

        class Document(

            val label: String,
            val filename: String,
            val url: String

        )

        // Two notices give the labels numbered 1 and 2 and the files "<refCom>-notice-1" and
        // "<refCom>-notice-2". A single notice gets the unnumbered label but still the "-1" file
        // name.
        val noticeDocuments = notices.mapIndexed { index, url ->

            Document(
                label = when {

                    notices.size == 1 -> getString(R.string.your_product_notice)
                    else -> getString(R.string.your_product_notice_index, index + 1)
                },
                filename = "${product.refCom}-notice-${index + 1}",
                url = url
            )
        }

        // EU fiches are numbered the same way. An empty list gives null, which listOfNotNull
        // drops.
        val ecoDocuments = product.europeanProductFiche
            .takeIf { it.isNotEmpty() }
            ?.let { urls ->

                urls.mapIndexed { index, _ ->

                    Document(
                        label = when {

                            urls.size == 1 -> getString(R.string.your_product_eu_fiche)
                            else -> getString(R.string.your_product_eu_fiche_index, index + 1)
                        },
                        filename = "${product.refCom}-eu-fiche-${index + 1}",
                        url = urls[index]
                    )
                }
            }

        val productSheets = product.productFiche
            .takeIf { it.isNotEmpty() }
            ?.let { urls ->

                urls.mapIndexed { index, _ ->

                    Document(
                        label = when {

                            urls.size == 1 -> getString(R.string.your_product_fiche)
                            else -> getString(R.string.your_product_fiche_index, index + 1)
                        },
                        filename = "${product.refCom}-fiche-${index + 1}",
                        url = urls[index]
                    )
                }
            }

        val repairabilityDocuments = product.media.repairability?.pdf?.let { url ->

            listOf(Document(
                label = getString(R.string.product_repairability),
                filename = product.repairabilityPdfFilename(),
                url = url
            ))
        }

        // The dialog lists notices, then EU fiches, then product fiches, then the repairability
        // PDF.
        val documents = listOfNotNull(noticeDocuments, ecoDocuments, productSheets, repairabilityDocuments).flatten()

        AlertDialog.Builder(this)
            .setTitle(R.string.product_details_documents_question)
            .setCancelable(true)
            .setAdapter(ArrayAdapter(context, R.layout.item_dialog_list, R.id.item_dialog_list_label, documents.map { it.label }.toTypedArray())) { _, i ->

                documents[i].run {
                    displayPdf(filename, url)
                }
            }
            .show()
    }

    /**
     * One notice downloads at once under the name the documents list would use. Several notices
     * open a chooser with numbered labels.
     */
    fun onProductNoticeClicked() {

        product?.run {

            val notices = notices

            if (notices.size == 1) {

                displayPdf("${refCom}-notice-1", notices.first())
            }
            else {

                AlertDialog.Builder(this@ProductDetailsActivity)
                    .setTitle(R.string.product_details_your_notice_question)
                    .setCancelable(true)
                    .setAdapter(ArrayAdapter(context, R.layout.item_dialog_list, R.id.item_dialog_list_label, notices.mapIndexed { i, _ ->

                        getString(R.string.your_product_notice_index, i + 1)

                    }.toTypedArray())) { _, i ->

                        displayPdf("${refCom}-notice-${i + 1}", notices[i])
                    }
                    .show()
            }
        }
    }

    /**
     * Requires storage permissions.
     */
    fun displayPdf(name: String, url: String) {

        val secureUrl = when {

            !url.startsWith("https") -> "https" + url.subSequence(4, url.length)

            else -> url
        }

        // The callback carries the URL and file name and goes to the permissions manager along
        // with the storage permission.
        permissionsManager.withPermissions(this, PermissionsRequestMode.ASK, DownloadPdfCallback(secureUrl, name), Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Links the download base class to this activity: its loader drives showLoader, and its
     * failures go to displayPdfLoadingFailure.
     */
    @Parcelize
    class DownloadPdfCallback(override val url: String, override val filename: String) : AbstractDownloadAndDisplayPdfPermissionCallback<ProductDetailsActivity>(

        url = url,
        filename = filename
    ) {

        override fun getActivity(source: ProductDetailsActivity): ProductDetailsActivity {

            return source
        }

        override fun displayLoader(source: ProductDetailsActivity, visible: Boolean) {

            source.showLoader(visible)
        }

        override fun displayLoadingError(source: ProductDetailsActivity, error: Throwable) {

            source.displayPdfLoadingFailure()
        }
    }

    /**
     * Hides the loader that the download showed, then reports the failure in a long snackbar.
     */
    fun displayPdfLoadingFailure() {

        showLoader(false)

        Snackbar.make(coordinator_layout, R.string.product_details_pdf_loading_error, Snackbar.LENGTH_LONG).show()
    }

//endregion

    override fun displayNoPromise() {

        // Cleared first, so the refreshes read no promise: add-to-cart hides and local stock may
        // appear.
        promise = null

        promiseFragment
                .hide()

        updateBottomBarButtons()
        updateMentionsDisplay()
    }

    override fun displayPromise(promise: Promise, product: Product, merchant: MerchantOffer) {

        // Stored before the refreshes, which read it for button visibility and mentions.
        this.promise = promise

        promiseFragment
                .display(promise, product, merchant)

        updateBottomBarButtons()
        updateMentionsDisplay()
    }

    /**
     * Stored before the zones are drawn, so later button updates and web views see it.
     */
    override fun displayRecommendations(recos: Recommendations) {

        recommendations = recos

        displayRecommendations(recommendations_1, recos.zone1Title, recos.zone1Products)
        displayRecommendations(recommendations_2, recos.zone2Title, recos.zone2Products)
    }

    /**
     * A zone shows only with a title and at least one product. Each call builds a new horizontal
     * adapter.
     */
    private fun displayRecommendations(view: View, title: String?, products: List<RecommendedProductsSummary>?) {

        if (title != null && !products.isNullOrEmpty()) {

            view.show(true)

            view.findViewById<TextView>(R.id.title).text = title

            view.findViewById<RecyclerView>(R.id.recommendations_list).run {

                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                setHasFixedSize(true)

                val adapter = RecommendationsAdapter(this@ProductDetailsActivity::onRecommendationClicked)
                this.adapter = adapter
                adapter.items = products
            }
        }
        else {

            view.show(false)
            // Detaching the adapter drops any items from an earlier call.
            view.findViewById<RecyclerView>(R.id.recommendations_list).adapter = null
        }
    }

    /**
     * With fatal, the button finishes the activity. Otherwise it reloads productId through the
     * presenter.
     */
    override fun displayErrorLoadingProduct(fatal: Boolean) {

        toolbar.menu.forEachIndexed { _, item ->

            item.isVisible = false
        }

        error_view.run {

            showLoader(false)

            setMainTextView(R.string.error_global)
            setSecTextView(R.string.error_global_message)

            showButton()
            setBtnLabel(
                when (fatal) {

                    true -> R.string.go_back
                    else -> R.string.retry
                }
            )

            setOnButtonClickListener {

                when {

                    fatal -> finish()
                    else -> {

                        presenter.loadProduct(productId)
                    }
                }
            }
            show(true)
        }
    }

    /**
     * Example: label "TV" with services "Install" and "Warranty" gives "TV + Install + Warranty",
     * and a total of 499.00 + 49.00 + 30.00 = 578.00 in the lead price's currency, using each
     * service's price with VAT.
     */
    override fun onServicesSelectionChanged() {

        val product = product ?: return

        val selectedServices = selectedServices

        if (selectedServices.isEmpty()) {

            services_summary_labels.text = null
            services_summary_price.text = null
            services_summary_layout.show(false)
        }
        else {

            services_summary_labels.text = (listOf(product.commercialLabel) + selectedServices.map { it.label }).joinToString(" + ")

            val current = product.leadOffer.price.current
            val total = current.value + selectedServices.sumOf { it.price.withVAT.value }

            services_summary_price.text = Amount(total, current.currency).formatPrice()
            services_summary_layout.show(true)
        }
    }

//region Bottom bar

    // The docked bar is only shown while the in-page buttons are scrolled out of view
    fun checkBottomBarVisibility(animated: Boolean = true) {

        // The docked bar hides while the in-page buttons are on screen.
        if (scroll_view.isViewVisible(product_main_buttons_layout)) {
            hideBottomBar(animated)
        }
        else {
            showBottomBar(animated)
        }
    }

    /**
     * Fills scrollBounds with the scroll view's hit rect, then getLocalVisibleRect overwrites it
     * with the visible part of the view. The result is true when that call succeeds or the
     * rectangle is shorter than the view.
     */
    private fun View.isViewVisible(view: View): Boolean {

        getHitRect(scrollBounds)

        return view.getLocalVisibleRect(scrollBounds) || scrollBounds.height() < view.height
    }

    /**
     * Moves the bar's parent down by the bar's height, below its place. Before layout the height
     * is 0 and the bar does not move, so the first call waits for layout.
     */
    fun hideBottomBar(animated: Boolean = true) {

        val layout = product_docked_buttons_layout
        val parent = layout.parent as View

        if (!animated) {
            parent.translationY = layout.height.toFloat()
        }
        else {
            parent.animate().translationY(layout.height.toFloat()).start()
        }
    }

    /**
     * Also makes the parent visible before sliding it back to its place.
     */
    fun showBottomBar(animated: Boolean = true) {

        val parent = product_docked_buttons_layout.parent as View

        parent.visibility = View.VISIBLE

        if (!animated) {
            parent.translationY = 0f
        }
        else {
            parent.animate().translationY(0f).start()
        }
    }

//endregion

//region Display

    override fun display(error: UiError) = Unit

    /**
     * Hides the menu items while loading. Hiding the loader does not bring them back;
     * displayProduct does.
     */
    override fun showLoader(show: Boolean) {

        loader.show(show)

        if (show) {

            toolbar.menu.forEachIndexed { _, item ->

                item.isVisible = false
            }
        }
    }

    /**
     * Looked up on each access. The cast throws when the layout has no fragment of this type under
     * that id.
     */
    private val promiseFragment: PromiseFragment
        get() = supportFragmentManager.findFragmentById(R.id.promise_fragment) as PromiseFragment

    private val servicesFragment: ServicesFragment
        get() = supportFragmentManager.findFragmentById(R.id.services_fragment) as ServicesFragment

//endregion

//region Miscellaneous

    private fun getPostalAndCountryCode(): Pair<String?, String?> {

        // A favorite store wins, and the presenter supplies its postal and country pair.
        userRepo.favoriteShopCode?.let { storeId ->

            return presenter.getUserFavoriteStore(storeId)
        }

        if (userRepo.lastZipCode != null) {

            // The last zip code is paired with a fixed country code.
            return userRepo.lastZipCode to "FRA"
        }

        // The profile's default address is used only when it has both a zip code and a country.
        if (userRepo.profile?.defaultAddress()?.zipCode != null && userRepo.profile?.defaultAddress()?.country != null) {

            return userRepo.profile?.defaultAddress()?.zipCode to userRepo.profile?.defaultAddress()?.country
        }

        // Fixed pair used when no other source gives a location.
        return "75001" to "FRA"
    }

//endregion

//region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Recorded each time onCreate runs, including when the activity is recreated.
        userRepo.addProductToHistory(productId)

        setContentView(R.layout.activity_product_details)

        setSupportActionBar(toolbar)

        supportActionBar?.run {

            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        }

        mkp_offers_list.run {

            layoutManager = LinearLayoutManager(context)

            setHasFixedSize(false)

            addItemDecoration(VerticalSpaceItemDecoration(context, R.dimen.global_margin_double))

            /*
             * Actions for marketplace offers.
             */
            val adapter = ProductMarketPlaceOffersAdapter(
                onAddToCartButtonClickListener = this@ProductDetailsActivity::onClickOnAddToCartButton,
                onDeliveryDetailsClickListener = this@ProductDetailsActivity::onClickOnMerchantDeliveryDetailsButton,
                onWarrantyDetailsClickListener = this@ProductDetailsActivity::onClickOnMerchantWarrantyDetailsButton,
                onClickOnMerchantListener = this@ProductDetailsActivity::onClickOnMerchant)

            this.adapter = adapter

            // Kept in the lateinit field, because displayProduct and displayMarketPlacePromises
            // send their data to it.
            marketPlaceOffersAdapter = adapter
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {

        menuInflater.inflate(R.menu.activity_product_details, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {

            R.id.action_share -> {

                // product may still be null here; it is passed as is.
                ProductDescriptions.share(context, product)

                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun createPresenter(): ProductDetailsPresenter.ProductDetailsPresenterImpl {

        return ProductDetailsPresenter.ProductDetailsPresenterImpl(skope)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {

        super.onPostCreate(savedInstanceState)

        // Runs after onCreate, so views and adapter exist. A product already held is displayed,
        // and otherwise it is loaded by id.
        product.run {

            when {

                this == null -> presenter.loadProduct(productId)
                else -> displayProduct(this)
            }
        }
    }

    override fun finish() {

        super.finish()

        // Plays the exit transition after the activity finishes.
        exitPushingLeft()
    }

    override fun onDestroy() {

        // The pager releases a page's player only when it destroys the page, which it does not
        // when the activity goes.
        (medias_view_pager.adapter as? MediasGalleryAdapter)?.players?.values?.forEach { it.release() }

        super.onDestroy()
    }

//endregion
}
