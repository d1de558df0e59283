/*
 * Shows one product for in-store use, identified by a product id and an optional site id passed as
 * intent extras. onPostCreate either shows a product already held in state or asks the presenter
 * to load it. The presenter then answers through the InStoreProductView overrides:
 * displayInStoreProduct, displayPromise or displayNoPromise, setRecommendations, loadReviews and
 * displayStoreDetails. displayInStoreProduct fills the views and asks for promises and reviews in
 * turn. The product, store and promise fields are shared state that the add-to-cart path and the
 * promise web view read later, so they must be set by those callbacks before a click uses them.
 */
package com.elsavia.catalog.ui.instore.products

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface.BOLD
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.setLeftDrawable
import androidx.appcompat.widget.show
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.elsavia.catalog.R
import com.elsavia.data.tracking.Page
import com.elsavia.data.network.bff.BackForFrontApi
import com.elsavia.data.models.catalog.InStoreProduct
import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.Promise
import com.elsavia.data.models.catalog.Service
import com.elsavia.data.models.catalog.StoreDeliveryPromise
import com.elsavia.data.models.catalog.WarrantyServiceCategory
import com.elsavia.catalog.models.graphql.type.StockAvailabilityStatus
import com.elsavia.data.models.product.reco.InStoreProductRecommendations
import com.elsavia.data.models.rest.catalog.product.review.ProductReview
import com.elsavia.data.models.rest.store.socle.Store
import com.elsavia.catalog.ui.Images
import com.elsavia.catalog.ui.activities.ElsaviaBaseActivity
import com.elsavia.catalog.ui.errors.UiError
import com.elsavia.catalog.ui.gallery.MediaItem
import com.elsavia.catalog.ui.product.adding.AddingProductToCartBottomSheetDialog
import com.elsavia.catalog.ui.product.promise.PROMISE_DATE_FORMATER
import com.elsavia.catalog.ui.product.promise.PROMISE_TIME_FORMATER
import com.elsavia.catalog.ui.product.reco.InStoreRecommendationsAdapter
import com.elsavia.catalog.ui.product.review.ProductReviewListActivity
import com.elsavia.catalog.ui.product.services.ServicesFragment
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.catalog.ui.webview.WebViewActivity
import com.elsavia.core.ui.escapeSpanned
import com.elsavia.core.ui.formatPrice
import com.elsavia.catalog.ui.nullableParcelableState
import com.elsavia.catalog.ui.stringArg
import com.elsavia.catalog.analytics.tracking.trackClick
import com.elsavia.catalog.analytics.tracking.trackProductPage
import com.elsavia.catalog.ui.gallery.MediasGalleryActivity
import com.elsavia.catalog.utils.ProductDescriptions
import com.elsavia.catalog.utils.dpToPx
import com.elsavia.catalog.utils.simpleMarkdownComposer
import com.elsavia.data.utils.snake

import kotlinx.android.parcel.Parcelize
import kotlinx.android.synthetic.main.activity_product_in_store.*

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

import timber.log.Timber

class ProductInStoreActivity :
    ElsaviaBaseActivity<InStoreProductView, InStoreProductPresenter>(), InStoreProductView {

    companion object {
        private const val ARG_PRODUCT_ID = "PRODUCT_ID"
        private const val ARG_SITE_ID = "SITE_ID"

        /**
         * siteId may be null and is stored as a null extra; the activity then skips loading store
         * details.
         */
        fun intent(context: Context, productId: String, siteId: String?): Intent {
            return Intent(context, ProductInStoreActivity::class.java).apply {
                putExtra(ARG_PRODUCT_ID, productId)
                putExtra(ARG_SITE_ID, siteId)
            }
        }
    }

    /**
     * A parcelable behaviour handed to WebViewActivity so the web view knows the product it was
     * opened for. It closes the web view as soon as the product is added to the cart from there.
     */
    @Parcelize
    class PromiseWebviewBehavior(override val product: InStoreProduct?) :
        WebViewActivity.Behavior(),
        WebViewActivity.Behavior.WithProduct {
        override fun onProductAddedToCart(activity: WebViewActivity) {
            activity.finish()
        }
    }

    private val productId: String by stringArg(ARG_PRODUCT_ID)
    private val siteId: String? by stringArg(ARG_SITE_ID)

    /**
     * Kept through nullableParcelableState, so a product that is already held lets onPostCreate
     * show it again without reloading.
     */
    private var product: InStoreProduct? by nullableParcelableState("product")
    /**
     * Read by displayPromiseUrl for the postal code and country query parameters.
     */
    private var store: Store? by nullableParcelableState("store")

    private var recommendations: List<InStoreProductRecommendations>? = null

    /**
     * Null means no delivery promise is known. onClickOnAddToCartButton uses that to choose
     * between the availability page or a toast and an actual cart add.
     */
    private var promise: Promise? by nullableParcelableState("promise")

    private var reviews: List<ProductReview>? = ArrayList()

    /**
     * The fragment is looked up again on every access and cast, so the layout must declare
     * services_fragment as a ServicesFragment.
     */
    private val servicesFragment: ServicesFragment
        get() = supportFragmentManager.findFragmentById(R.id.services_fragment) as ServicesFragment

    /**
     * The presenter is built from skope, as inherited from ElsaviaBaseActivity.
     */
    override fun createPresenter() = InStoreProductPresenterImpl(skope)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_product_in_store)

        // Sets the layout's toolbar as the action bar and gives it a back arrow as the up
        // indicator.
        setSupportActionBar(findViewById(R.id.toolbar))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.activity_product_in_store, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            R.id.option_share -> {
                // The click is tracked only when a product is held, because page needs the product
                // to be built.
                if (product != null) tracking.trackClick(page, "partage")
                ProductDescriptions.share(context, product)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // A product held in state is shown at once. Otherwise the presenter loads it by id and
        // site, and displayInStoreProduct runs when the result arrives.
        product?.let {
            displayInStoreProduct(it)
        } ?: run {
            presenter.loadInStoreProduct(productId, siteId)
        }

        siteId?.let {
            presenter.loadStoreDetails(it)
        }
        // Passes the product's commercial label, or an empty string when nothing is loaded yet.
        // displayInStoreProduct asks for reviews again with refCom once the product is known.
        presenter.getReviews(productId, product?.commercialLabel ?: "")
    }

    /**
     * Built on first access from the product held at that moment and kept afterwards. The product
     * must therefore be assigned before any tracking call.
     */
    val page: Page.Product by lazy { Page.Product(product!!) }

    override fun displayErrorLoadingInStoreProduct(fatal: Boolean) {
        Toast.makeText(
            context,
            "Une erreur est survenue, veuillez re-scanner votre produit ou demander assistance",
            Toast.LENGTH_LONG
        ).show()
    }

    override fun showLoader(show: Boolean) {
        pageLoader.show(show)
    }

    override fun display(error: UiError) {
    }

    private var addingProductToCartDialog: AddingProductToCartBottomSheetDialog? = null

    /**
     * Reuses the bottom sheet while it is still open, so the loader, the error and the
     * confirmation all land in the same sheet. When there is none, or it was dismissed, a new one
     * is created and shown. Its dismiss callback clears the field so the next call creates a fresh
     * sheet.
     */
    private fun prepareAddingProductToCartDialog(): AddingProductToCartBottomSheetDialog {
        val dialog = addingProductToCartDialog

        return if (dialog == null || dialog.isDismissed) {
            AddingProductToCartBottomSheetDialog(this, null) {
                addingProductToCartDialog = null
            }.also {
                addingProductToCartDialog = it
                it.show()
            }
        } else {
            dialog
        }
    }

    override fun displayErrorAddingItemToCart(error: Throwable, offer: MerchantOffer) {
        prepareAddingProductToCartDialog().displayError(error)
    }

    override fun displayItemAddedToCartConfirmation(offer: MerchantOffer) {
        prepareAddingProductToCartDialog().displayConfirmation()
    }

    /**
     * Installed only when both zones exist. Button 1 shows the zone 1 widget's products and any
     * other checked id shows zone 2's, with each switch tracked as a click.
     */
    private fun displayRecommendationsOnRadio() {
        main_recommendations_radio_group.setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.main_recommendations_widget1_button -> {
                    tracking.trackClick(
                        page,
                        getString(R.string.in_store_product_similars).snake()
                    )
                    displayRecommendations(recommendations?.find { recommendation -> recommendation.widget.id == product?.recommendations?.zone1WidgetId }?.products)
                }
                else -> {
                    tracking.trackClick(
                        page,
                        getString(R.string.in_store_product_accessories).snake()
                    )
                    displayRecommendations(recommendations?.find { recommendation -> recommendation.widget.id == product?.recommendations?.zone2WidgetId }?.products)
                }
            }
        }
    }

    /**
     * Widgets are matched to zones by comparing widget.id with the product's zone1WidgetId and
     * zone2WidgetId, so the product should be displayed before this is called.
     */
    override fun setRecommendations(recommendations: List<InStoreProductRecommendations>?) {
        this.recommendations = recommendations

        // With no recommendations at all, the whole radio group is hidden.
        if (this.recommendations == null || this.recommendations!!.isEmpty()) {
            main_recommendations_radio_group.isGone = true
        } else {
            val recommendationsZ1: List<InStoreProduct>? =
                recommendations?.find { recommendation -> recommendation.widget.id == product?.recommendations?.zone1WidgetId }?.products
            val recommendationsZ2: List<InStoreProduct>? =
                recommendations?.find { recommendation -> recommendation.widget.id == product?.recommendations?.zone2WidgetId }?.products

            // A single widget shows its zone and hides the other button. For example, when zone 1
            // has no products, button 2 is checked, zone 2 is shown and button 1 disappears. No
            // change listener is installed in this case.
            if (this.recommendations!!.size == 1) {
                if (recommendationsZ1 == null || recommendationsZ1.isEmpty()) {
                    main_recommendations_widget2_button.isChecked = true
                    displayRecommendations(recommendationsZ2)
                    main_recommendations_widget1_button.isGone = true
                } else {
                    main_recommendations_widget1_button.isChecked = true
                    displayRecommendations(recommendationsZ1)
                    main_recommendations_widget2_button.isGone = true
                }
            } else {
                // The first button is checked before the listener is installed, so this initial
                // selection does not fire a tracked click.
                main_recommendations_widget1_button.isChecked = true
                displayRecommendations(recommendationsZ1)
                displayRecommendationsOnRadio()
            }
        }
    }

    override fun onReviewsNotLoaded() {}

    override fun loadReviews(reviews: List<ProductReview>?) {
        this.reviews = reviews

        // Null or empty reviews only reveal the missing-rating view. Otherwise a horizontal list
        // with a new adapter holds them, and the reviews button is shown.
        if (reviews.isNullOrEmpty()) {
            product_rating_missing.isVisible = true
        } else {
            product_reviews_services_button.isVisible = true
            product_reviews.isVisible = true
            val reviewsView = product_reviews.findViewById<RecyclerView>(R.id.reviews_list)
            reviewsView.layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(
                    reviewsView.context,
                    androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL,
                    false
                )
            reviewsView.setHasFixedSize(true)
            val adapter = ReviewsAdapter()
            reviewsView.adapter = adapter
            adapter.items = reviews
        }
    }

    override fun displayInStoreProduct(product: InStoreProduct) {
        // Assigned first because page, built lazily by the tracking call below, reads this field.
        this.product = product

        // tracking
        tracking.trackProductPage(page, product)

        val leadOffer = product.leadOffer

        product_image.setOnClickListener {
            val media = product.media
            // Images come before videos and the gallery opens at index 0. A product with no media
            // ignores the tap.
            val mediaItems =
                media.images.map { MediaItem.Image(it) } + media.videos.map { MediaItem.Video(it) }
            if (mediaItems.isNotEmpty()) {
                startActivity(MediasGalleryActivity.intent(context, mediaItems, 0))
            }
        }
        // Loads the first image when media.images holds at least one entry.
        product.media.images.firstOrNull()?.let { Images.load(it).into(product_image) }

        // The commercial label is bold, followed by a space and the brand in plain text.
        product_name.text = SpannableStringBuilder()
            .append(product.commercialLabel, StyleSpan(BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            .append(" ")
            .append(product.brand)

        // The formatted reference is shown only when not blank, and the view's visibility follows
        // the same check.
        product_ref.text = getString(R.string.product_ref, product.shortRef).let {
            it
                .takeIf { !it.isNullOrBlank() }
                .apply { product_ref.isVisible = !isNullOrBlank() }
        }

        val price = leadOffer.price
        product_current_price.apply {
            text = price.current.formatPrice()
        }

        // With a discount, the formatted strikeout price goes to old_price and the rate is
        // formatted into product_discount, each hidden when blank. Without a discount, both views
        // are hidden.
        price.discount?.run {
            // setting strikeout price
            (strikeout.formatPrice())
                .also {
                    old_price.text = it.takeIf { !it.isNullOrBlank() }
                    old_price.isVisible = !it.isNullOrBlank()
                }
                .let {
                    product_discount.apply {
                        text =
                            context.getString(R.string.product_discount, rate)
                                .let {
                                    it
                                        .takeIf { !it.isNullOrBlank() }
                                        .apply { product_discount.isVisible = !isNullOrBlank() }
                                }
                    }
                }
        } ?: run {
            old_price.show(false)
            product_discount.show(false)
        }

        // A price per unit takes priority. Otherwise a positive eco-part tax is shown with two
        // decimals followed by its currency symbol, so a value of 1.5 gives 1.50 and the symbol.
        // When neither applies, the view is hidden.
        product_eco_part.also { ecoPartView ->
            (leadOffer.price.pricePerUnit?.run {
                getString(
                    R.string.hmf_product_price_ratio,
                    this.price.formatPrice(),
                    this.unit
                )
            } ?: leadOffer.taxes.ecoPart
                ?.takeIf { it.value > 0 }
                ?.run {
                    getString(
                        R.string.hmf_product_price_recycling,
                        String.format(
                            "%1\$.2f %2\$s",
                            value,
                            this.currency.symbol
                        )
                    )
                }).also {
                ecoPartView.text = it.takeIf { !it.isNullOrBlank() }
                ecoPartView.isVisible = !it.isNullOrBlank()
            }
        }

        // The presenter answers with displayPromise or displayNoPromise, which set the promise
        // field used by the add-to-cart button.
        presenter.loadPromises(product, siteId)

        // display reviews
        product.rating?.let { rating ->
            product_rating.rating = rating
            product_rating_text.text = resources.getString(R.string.product_rating, rating)
        }

        // Repeats the review request, now with the product's refCom instead of the label used in
        // onPostCreate.
        presenter.getReviews(productId, product.refCom)

        product_rating_container.setOnClickListener {
            displayReviews(product)
        }
        product_reviews_services_button.setOnClickListener {
            displayReviews(product)
        }

        // characteristics
        product_characteristics.apply {
            setOnClickListener {
                tracking.trackClick(page, "caracteristiques")
            }
            ProductDescriptions.displayCharacteristics(this, product)
        }
        instore_product_presentation.apply {
            ProductDescriptions.displayPresentation(
                this,
                product
            )
        }

        // setting listener
        cart_plus_button.setOnIntervalClickListener {
            // The offer is captured when the product is displayed. The click decides later, from
            // the promise field, whether it can be added.
            onClickOnAddToCartButton(leadOffer)
        }

        product_delivery_promise.run {
            setOnClickListener {
                displayProductAvailabilityInStores()
            }
        }

        product_store_promise.setOnClickListener {
            displayProductAvailabilityInStores()
        }

        // Takes the first warranty category and the first service in it that has a label or a
        // short description; nothing is shown when no category is a warranty or no service
        // matches.
        product.services?.categories?.takeIf { it.isNotEmpty() }?.filterIsInstance<WarrantyServiceCategory>()?.firstOrNull()?.services?.firstOrNull { (it.label.isNotEmpty() || it.shortDescription.isNotEmpty()) }?.let { service ->
            val buttonName: String =
                service.label.ifEmpty { "" }
                    .let { x -> service.shortDescription.ifEmpty { x } }
            product_warranty_info_button.apply {
                isVisible = true
                text = buttonName
                setOnClickListener {
                    whenServiceInfoButtonClickedListener(service)
                }
            }
        }
    }

    private fun onClickOnAddToCartButton(offer: MerchantOffer) {
        tracking.trackClick(page, "ajout_panier")

        // Without a promise, a product that is buyable on the web and not from the marketplace
        // sends the user to the store-availability page. Anything else gets a toast.
        if (promise == null) {
            if (product?.leadOffer?.buyability?.web == true && product?.leadOffer?.isMarketPlace == false) {
                displayProductAvailabilityInStores()
            } else {
                Toast.makeText(context, "Produit Indisponible", Toast.LENGTH_LONG).show()
            }
        } else {
            // A logged-out user adds to an anonymous cart, which is created through the presenter
            // first when none exists. The presenter's anonymousCart is then read in both branches.
            if (!userRepo.isUserLogged) {
                val anonymousCart = if (!presenter.hasAnonymousCart()) {
                    Timber.d("No anonymous Cart found..... creating one")

                    presenter.createAnonymousCart()

                    presenter.anonymousCart
                } else {
                    presenter.anonymousCart
                }

                // The loader is shown before the request. displayErrorAddingItemToCart or
                // displayItemAddedToCartConfirmation later replace it in the same sheet.
                prepareAddingProductToCartDialog().displayLoader()
                presenter.addItemToCart(offer, emptyList(), anonymousCart)
            } else {
                prepareAddingProductToCartDialog().displayLoader()
                presenter.addItemToCart(offer, emptyList())
            }
        }
    }

    override fun displayStoreDetails(store: Store?) {
        this.store = store
        product_store_name.text = store?.label
    }

    override fun displayPromise(
        promise: Promise,
        product: InStoreProduct,
        merchant: MerchantOffer
    ) {
        // Stored before displayHomeDelivery runs at the end, because that method reads the field
        // rather than the parameter.
        this.promise = promise

        // A missing stock counts as 0. Stock above 0 is IN_STOCK; otherwise any store delivery
        // makes it ORDERABLE, and the rest is NO_STOCK. For example, stock 0 with one store
        // delivery gives ORDERABLE. The status is written back onto the product.
        val stock = product.stock ?: 0

        product.stockAvailability = when {
            stock > 0 -> StockAvailabilityStatus.IN_STOCK
            stock <= 0 && promise.storeDeliveries.isNotEmpty() -> StockAvailabilityStatus.ORDERABLE
            else -> StockAvailabilityStatus.NO_STOCK
        }

        val stockAvailabilityTextResId = when (product.stockAvailability) {
            StockAvailabilityStatus.IN_STOCK -> {
                store_availability.setLeftDrawable(
                    R.drawable.ic_perm_identity_black_24dp.takeIf { it > 0 }
                        ?.let { AppCompatResources.getDrawable(store_availability.context, it) }
                        ?.apply { setBounds(Rect(0, 0, intrinsicWidth, intrinsicHeight)) }
                )
                // The plural text takes the stock both as the quantity selector and as the format
                // argument. For example, a stock of 3 selects the plural form and inserts 3.
                product.stock?.run {
                    context.resources.getQuantityString(
                        R.plurals.hmf_product_register_promise_unity,
                        this,
                        this
                    ).simpleMarkdownComposer()
                }.toString()
            }
            StockAvailabilityStatus.ORDERABLE -> {
                store_availability.setLeftDrawable(
                    R.drawable.ic_store_mall_directory_black_24dp.takeIf { it > 0 }
                        ?.let { AppCompatResources.getDrawable(store_availability.context, it) }
                        ?.apply { setBounds(Rect(0, 0, intrinsicWidth, intrinsicHeight)) }
                )
                getResources().getString(R.string.hmf_product_register_promise_available_soon)
                    .also {
                        // Uses the store delivery whose storeId equals siteId, including when
                        // siteId is null; the hours are not set when none matches.
                        promise.storeDeliveries.filter { it.storeId == siteId }
                            .firstOrNull()?.apply {
                            // The hours view is made visible only here, and only when a matching
                            // store delivery exists.
                            product_store_promise_hours.isVisible = true
                            product_store_promise_hours.text = resources.getString(
                                R.string.hmf_product_promise_store,
                                formatStoreDeliveryHours(this)
                            )
                        }
                    }
            }
            else -> {
                store_availability.setLeftDrawable(
                    R.drawable.ic_local_mall_black_24dp.takeIf { it > 0 }
                        ?.let { AppCompatResources.getDrawable(store_availability.context, it) }
                        ?.apply { setBounds(Rect(0, 0, intrinsicWidth, intrinsicHeight)) }
                )
                resources.getString(R.string.hmf_product_register_availability_soon)
            }
        }

        // Despite its name, this holds the text built above, not a resource id.
        store_availability.text = stockAvailabilityTextResId

        // Home delivery is refreshed after every promise, from the promise field just set.
        displayHomeDelivery()
    }

    private fun formatStoreDeliveryHours(delivery: StoreDeliveryPromise): String {
        // The current time is taken in the API's default zone, so the today and tomorrow
        // comparisons use that zone.
        val now = LocalDateTime.now(BackForFrontApi.DEFAULT_ZONEID)
        val todayDate = now.toLocalDate()
        val tomorrowDate = todayDate.plusDays(1L)
        // a start date already in the past is shown as now
        val startDate = delivery.availabilityStartDate.takeIf { !it.isBefore(now) } ?: now

        val startDateDate = startDate.toLocalDate()

        // An express delivery wins over any date. Otherwise the start day picks the text. For
        // example, with now at 14:00 on the 10th and a start at 09:00 on the 10th, the start is
        // clamped to now and the today slot shows 14:00. A start on the 11th gives the tomorrow
        // text, and one on the 13th gives the later-on text with that date.
        return when {
            delivery.isExpress -> getString(
                R.string.in_store_product_lead_offer_promise_availability_express
            )
            todayDate == startDateDate -> getString(
                R.string.in_store_product_lead_offer_promise_slot_today,
                PROMISE_TIME_FORMATER.format(startDate)
            )
            tomorrowDate == startDateDate -> getString(
                R.string.in_store_product_lead_offer_promise_availability_tomorrow
            )
            else -> getString(
                R.string.in_store_product_lead_offer_promise_slot_later_on,
                PROMISE_DATE_FORMATER.format(startDateDate)
            )
        }
    }

    private fun displayRecommendations(products: List<InStoreProduct>?) {
        // An empty or null list hides the list and drops its adapter. Otherwise a new horizontal
        // adapter is installed each time, with taps routed to
        // onInStoreProductRecommendationClicked.
        if (products.isNullOrEmpty()) {
            main_recommendations.apply {
                show(false)
                adapter = null
            }
        } else {
            main_recommendations.apply {
                show(true)
                layoutManager = androidx.recyclerview.widget.LinearLayoutManager(
                    context,
                    androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL,
                    false
                )

                setHasFixedSize(true)

                InStoreRecommendationsAdapter(this@ProductInStoreActivity::onInStoreProductRecommendationClicked).also {
                    adapter = it
                    it.items = products
                }
            }
        }
    }

    /**
     * Does nothing while no product is held. The url is built on the webviews_host resource over
     * https.
     */
    private fun displayPromiseUrl(path: String, title: String? = null) {
        product?.run {
            val leadOffer = leadOffer
            val price = leadOffer.price
            val currentPrice = price.current

            val uriBuilder =

                Uri.Builder()
                    .scheme("https")
                    .authority(getString(R.string.webviews_host))
                    .let { builder ->

                        val hashPos = path.indexOf("#")
                        // Text after the first # becomes the uri fragment. For example, /a#b gives
                        // path /a and fragment b, while /popin/store-availability is used whole as
                        // the path.
                        if (hashPos < 0) {
                            builder.path(path)
                        } else {
                            builder.path(path.substring(0, hashPos))
                                .fragment(path.substring(hashPos + 1))
                        }
                    }

            // Quantity is fixed at 1, so price and totalPrice both carry the current price value.
            uriBuilder.appendQueryParameter("price", currentPrice.value.toString())
            uriBuilder.appendQueryParameter("priceCurrency", currentPrice.currency.currencyCode)
            uriBuilder.appendQueryParameter("quantity", "1")
            uriBuilder.appendQueryParameter("totalPrice", currentPrice.value.toString())
            uriBuilder.appendQueryParameter(
                "totalPriceCurrency",
                currentPrice.currency.currencyCode
            )
            uriBuilder.appendQueryParameter("offerId", leadOffer.offerId)
            uriBuilder.appendQueryParameter("postalCode", store?.address?.postalCode)
            uriBuilder.appendQueryParameter("countryName", store?.address?.addressCountry)

            uriBuilder.appendQueryParameter("productSkuId", skuId)
            leadOffer.condition?.state?.name?.let {
                uriBuilder.appendQueryParameter("productCondition", it)
            }
            // A fixed slug is sent when the offer has no merchant slug.
            uriBuilder.appendQueryParameter("merchantId", leadOffer.merchantSlug ?: "NORTHWIND")

            val uri = uriBuilder.build().toString()
            Timber.d("Displaying webView with url : => $uri")
            startActivity(WebViewActivity.intent(this@ProductInStoreActivity, uri, title, null, PromiseWebviewBehavior(this)))
        }
    }

    private fun displayHomeDelivery() {
        // Runs only when a home delivery with a start date exists; otherwise the not-available
        // text is shown and the left drawable is tinted.
        promise?.homeDelivery?.takeIf { it.availabilityStartDate != null }?.let {
            val tomorrowDate: LocalDate by lazy { LocalDate.now().plusDays(1) }

            val startDate: LocalDateTime = it.availabilityStartDate!!
            val endDate = it.availabilityEndDate

            product_delivery_promise.apply {
                // A different end day gives a from-to range. Otherwise a start on or before
                // tomorrow gives the tomorrow text, and anything later gives a from-date text. For
                // example, with today the 10th, a start on the 11th and no end, tomorrow is the
                // 11th, which is not before the start, so the tomorrow text is chosen.
                text = getString(
                    R.string.hmf_product_register_delivery,
                    (if (endDate != null && startDate.toLocalDate() != endDate.toLocalDate())
                        getString(
                            R.string.hmf_product_register_delivery_from_date_to_date,
                            PROMISE_DATE_FORMATER.format(startDate),
                            PROMISE_DATE_FORMATER.format(endDate)
                        )
                    else if (!tomorrowDate.isBefore(startDate.toLocalDate()))
                        getString(R.string.hmf_product_register_delivery_tomorrow)
                    else
                        getString(
                            R.string.hmf_product_register_delivery_from_date,
                            PROMISE_DATE_FORMATER.format(startDate)
                        )
                        )
                ).escapeSpanned()
            }
        } ?: run {
            product_delivery_promise.text = resources.getString(R.string.hmf_product_register_delivery_not_available)
            // compoundDrawables index 0 is the left drawable, tinted with the unavailable colour.
            product_delivery_promise.compoundDrawables[0].setTint(getColor(R.color.hmf_promise_store_unavailable))
        }
    }

    override fun displayNoPromise() {
        // Clearing the promise sends the next add-to-cart tap down the no-promise branch.
        promise = null
        product_delivery_promise.text = resources.getString(R.string.hmf_product_register_delivery_not_available)
        product_delivery_promise.compoundDrawables[0].setTint(getColor(R.color.hmf_promise_store_unavailable))
    }

    private fun onInStoreProductRecommendationClicked(product: InStoreProduct) {
        // Opens another instance of this activity for the tapped product, with the current site
        // id.
        startActivity(
            ProductInStoreActivity.intent(
                this,
                product.id,
                siteId
            )
        )
    }

    override fun displayProductAvailabilityInStores() {
        tracking.trackClick(page, "disponibilité")
        // The title comes from product_promise_find_near_stores; the page opens only once a
        // product is held.
        displayPromiseUrl(
            "/popin/store-availability",
            getString(R.string.product_promise_find_near_stores)
        )
    }

    private fun whenServiceInfoButtonClickedListener(service: Service) {

        AlertDialog.Builder(context).apply {
            setTitle(service.label)

            // LinkMovementMethod lets links in the composed markdown text be tapped inside the
            // dialog.
            val tv: TextView = TextView(this@ProductInStoreActivity.context).apply {
                this.movementMethod = LinkMovementMethod.getInstance()
            }
            // The padding is 16 dp converted to pixels for the top and bottom, doubled on the left
            // and right.
            val padding = 16.dpToPx(tv.context)
            tv.setPadding(padding * 2, padding, padding * 2, padding)

            tv.text = service.longDescription!!.simpleMarkdownComposer()

            setView(tv)
            setPositiveButton(
                R.string.ok
            ) { dialog, _ -> dialog.dismiss() }

            show()
        }
    }

    private fun displayReviews(product: InStoreProduct) {
        // The review list is opened for the whole product, passed through its intent.
        startActivity(ProductReviewListActivity.intent(this, product))
    }
}
