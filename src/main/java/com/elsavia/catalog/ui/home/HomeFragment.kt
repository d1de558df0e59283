package com.elsavia.catalog.ui.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.show
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.elsavia.catalog.BLGApplication
import com.elsavia.catalog.R
import com.elsavia.data.repo.product.ProductRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.usecase.InStoreUseCase
import com.elsavia.core.managers.PermissionsManager
import com.elsavia.catalog.models.bff.Card
import com.elsavia.data.models.catalog.ProductSummary
import com.elsavia.data.models.json.PlacesSuggestion
import com.elsavia.catalog.navigation.Displayer
import com.elsavia.catalog.ui.Images
import com.elsavia.catalog.ui.account.loyalty.card.LoyaltyCardButtonView
import com.elsavia.catalog.ui.fragments.main.BaseMainFragment
import com.elsavia.data.models.bff.HeaderCarouselItem
import com.elsavia.catalog.ui.header.HeaderView
import com.elsavia.catalog.ui.home.carousel.CarouselItem
import com.elsavia.catalog.ui.home.carousel.HomeActuAdapter
import com.elsavia.catalog.ui.home.carousel.HomeServicesAdapter
import com.elsavia.catalog.ui.home.carousel.PromoCarouselAdapter
import com.elsavia.catalog.ui.home.products.HomeProductItem
import com.elsavia.catalog.ui.home.products.HomeProductsAdapter
import com.elsavia.catalog.ui.login.SignInUpActivity
import com.elsavia.catalog.ui.scan.ScanBarcodeActivity
import com.elsavia.catalog.ui.search.SearchAndSuggestFragment
import com.elsavia.catalog.ui.views.ChatButtonView
import com.elsavia.catalog.ui.views.ErrorView
import com.elsavia.catalog.ui.views.ViewPagerWrapHeight
import com.elsavia.catalog.ui.views.bar.disappearWhenAppBarScrolls
import com.elsavia.catalog.ui.views.dispatchWindowInsetsToAllChildren
import com.elsavia.catalog.utils.runTracked
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.rd.PageIndicatorView
import kotlinx.android.parcel.Parcelize
import timber.log.Timber
import java.util.UUID

/**
 * Home screen view for its presenter. The adapters are created only while `loaded` is false, then
 * kept on the instance and reattached to each new view, so their data outlives view destruction.
 */
class HomeFragment : BaseMainFragment<HomeFragmentView, HomeFragmentPresenter>(),
    HomeFragmentView, SearchAndSuggestFragment.Container.WithStores {

    companion object {
        private const val ARG_APPS_PANEL_ITEM_ID = "apps_panel_item_id"

        /**
         * The id is stored only when not null. onCreate accepts it only when it is above zero, so
         * 0 or a negative id is ignored.
         */
        fun create(mileRixItemId: Int? = null): HomeFragment {
            return HomeFragment().apply {
                val args = arguments ?: Bundle().apply {
                    if (mileRixItemId != null) putInt(ARG_APPS_PANEL_ITEM_ID, mileRixItemId)
                }
                arguments = args
            }
        }
    }

    /**
     * Holds no state, so it can be parcelled with the permission request. The fragment arrives as
     * `source` instead of being captured, and location updates start only if it still has its
     * activity.
     */
    @Parcelize
    private class StartWatchingUserLocation : PermissionsManager.PermissionCallback() {
        override fun onGranted(source: Any, permissions: Array<String>, asked: Boolean) {
            Timber.i("Geoloc permissions granted")
            if (source is HomeFragment) {
                source._activity?.apply { geoloc.startLocationUpdates(this) }
            }
        }
    }

    /**
     * Any in-store change, null included, refetches the header with the last known location.
     */
    override val whenInStoreChanged: (InStoreUseCase.InStoreState?) -> Unit = { fetchHomeHeader() }

    override fun whenSearchAndSuggestBottomSheetVisibilityChanged(displayed: Boolean) {
        if (displayed) {
            collapseAppBar()
            // do not display the bottom bar when the search fragment is displayed
            _activity?.dismissBottomBar()
        } else {
            expandAppBar()
            // show again
            _activity?.showBottomBar()
        }
    }

    // current page for tracking

    override val page = Page.Page2.HOME

    override val lightStatusBarUnderlay = true

    ///
    /// OBJECTS
    ///
    private val productRepo: ProductRepo by lazy { skope.get<ProductRepo>() }

    /**
     * Wraps the activity's displayer, which is read on first access, so that access throws if the
     * fragment has no activity. Category and product opens are tracked only while `trackingClick`
     * is set.
     */
    val displayer: Displayer by lazy {
        val delegate = _activity!!.displayer
        object : Displayer by delegate {
            /**
             * `filtered` is true only when facets are non-blank.
             */
            override fun displayCategory(slug: String, facets: String?, title: String?): Boolean {
                if (trackingClick) {
                    tracking.trackClick(page, slug, filtered = !facets.isNullOrBlank())
                }
                return super.displayCategory(slug, facets, title)
            }

            /**
             * Already on home, so this scrolls the page to the top and reports it handled.
             */
            override fun displayHome(): Boolean {
                requireView().findViewById<NestedScrollView>(R.id.mNsv_main_scroll_view).smoothScrollTo(0, 0)
                return true
            }

            /**
             * Always handled here: the activity opens the product.
             */
            override fun displayProduct(productId: String, storeId: String?): Boolean {
                if (trackingClick) {
                    tracking.trackClick(page, productId)
                }
                _activity?.displayProduct(productId, storeId)
                return true
            }
        }
    }

    private lateinit var searchAndSuggestFragment: SearchAndSuggestFragment
    private lateinit var servicesAdapter: HomeServicesAdapter
    private var services: List<CarouselItem>? = null
    private lateinit var actuAdapter: HomeActuAdapter
    private var actus: List<CarouselItem>? = null
    private lateinit var promosAdapter: PromoCarouselAdapter
    private var promos: List<CarouselItem>? = null
    private lateinit var homeLastProductsAdapter: HomeProductsAdapter
    private lateinit var homeWeekProductsAdapter: HomeProductsAdapter
    val loyaltyCardButton = LoyaltyCardButtonView(this, page)
    val headerView = HeaderView(this)
    /**
     * Set on the first showLoader(false) and never reset. It gates adapter creation and
     * placeholder data in onViewCreated.
     */
    private var loaded = false
    private var lastSearch: String? = null
    var trackingClick = false

    /// VIEWS

    private var initialOnboardingWidth: Int = 0

    private var initialOnboardingHeight: Int = 0

    private var loadInfoHandler: Handler? = null
    private var exitOnboardingHandler: Handler? = null
    private var enterOnboardingHandler: Handler? = null

    /// VALUES

    private var animationDuration: Long = 0
    private var mileRixItemId: Int? = null

    override val layoutResId: Int = R.layout.fragment_home

    /**
     * One rule id per fragment instance, allocated at construction.
     */
    override val chatRuleId: UUID = chatManager.newRuleId()

    ///
    /// PUBLIC METHODS
    ///

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id is removed once read, so a fragment recreated from its arguments does not open
        // the same item again.
        arguments?.also {
            val itemId = it.getInt(ARG_APPS_PANEL_ITEM_ID, -1)
            if (itemId > 0) {
                mileRixItemId = itemId
                it.remove(ARG_APPS_PANEL_ITEM_ID)
            }
        }
    }

    override fun onError(title: Int, desc: Int) {
        val general = BLGApplication.app().getString(title)
        val errors = BLGApplication.app().getString(desc)
        onError(general, errors)
    }

    override fun onLoyaltyCard(card: Card) {
        loyaltyCardButton.displayLoyaltyCardButton(card)
    }


    /**
     * An empty list hides the loading container and leaves the adapter's items as they were.
     */
    override fun displayLastProducts(items: List<HomeProductItem>) {
        if(items.isNotEmpty()) {
            // dismiss loader animation, leave adapter
            requireView().findViewById<ShimmerFrameLayout>(R.id.mFl_last_product_loading).show(true)
            homeLastProductsAdapter.setItems(items)
        } else {
            requireView().findViewById<ShimmerFrameLayout>(R.id.mFl_last_product_loading).visibility = View.GONE
        }
    }

    /**
     * Only records the first end of loading; nothing is shown or hidden here.
     */
    override fun showLoader(show: Boolean) {
        timber.log.Timber.v("showLoader=${show}")
        if(!loaded && !show) {
            loaded = true
        }
    }

    /**
     * When one item or none remains, the whole section is hidden instead, and the adapter keeps
     * that last item.
     */
    override fun onProductRemove(sapId: String) {
        if (homeLastProductsAdapter.itemCount > 1) {
            homeLastProductsAdapter.remove(sapId)
        } else {
            // dismiss loader animation
            requireView().findViewById<ShimmerFrameLayout>(R.id.mFl_last_product_loading).visibility = View.GONE
        }
    }

    override fun onNoLoyaltyCard() {
        loyaltyCardButton.displayLoyaltyCardButton(null)
    }

    /**
     * Placeholders are used only before the first load. show=false does nothing.
     */
    override fun showLastProductsLoader(show: Boolean) {
        if(show) {
            requireView().findViewById<ShimmerFrameLayout>(R.id.mFl_last_product_loading).visibility = View.VISIBLE
            if(!loaded) {
                homeLastProductsAdapter.setPlaceholderMode(true)
            }
        }
    }

    override fun hideLastProducts() {
        // dismiss loader animation
        requireView().findViewById<ShimmerFrameLayout>(R.id.mFl_last_product_loading).visibility = View.GONE
    }

    override fun hideWeekProducts() {
        // dismiss loader animation
        requireView().findViewById<ShimmerFrameLayout>(R.id.mFl_week_product_loading).visibility = View.GONE
    }

    /**
     * Only items with a non-null product are tracked. An empty list leaves the placeholders in
     * place.
     */
    override fun displayWeekProducts(items: List<HomeProductItem>) {
        if(items.isNotEmpty()) {
            val products = mutableListOf<ProductSummary>()
            items.forEach { it.product?.let { products.add(it) } }
            tracking.trackProducts(page, products)
            // dismiss loader animation, leave adapter
            requireView().findViewById<ShimmerFrameLayout>(R.id.mFl_week_product_loading).show(true)
            homeWeekProductsAdapter.setItems(items)
        }
    }

    override fun displayActus(items: List<CarouselItem>) {
        actus = actus
        // Runs before setData. A pending apps panel id is opened and cleared the first time a list
        // contains it.
        checkIfMileRixItemToOpen(items)
        actuAdapter.setData(items)
    }

    override fun displayPromos(items: List<CarouselItem>) {
        promos = promos
        checkIfMileRixItemToOpen(items)
        promosAdapter.setData(items)
        // Rebound after the data change so the indicator reflects the new page count.
        requireView().findViewById<PageIndicatorView>(R.id.mTab_main_pages_indicator).setViewPager(requireView().findViewById<ViewPagerWrapHeight>(R.id.mVp_top_carousel))
    }

    override fun displayServices(items: List<CarouselItem>) {
        services = services
        servicesAdapter.setData(items)
    }

    override fun displayUserName(name: String?) {
        // A null name gives the greeting with an empty name.
        requireView().findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.home_toolbar_placeholder, name ?: "")
    }

    override fun displayHeaderCarousel(items: List<HeaderCarouselItem>?) {
        // Header data can arrive after the fragment is detached.
        if (!isAdded) return
        headerView.displayHeaderCarousel(items)
    }

    override fun displayStores(suggestion : PlacesSuggestion) {
        _activity?.displayStoreList(suggestion)
    }

    override fun displayProductScan() {
        activity?.also {
            ScanBarcodeActivity.startActivityWithPermissions(it)
        }
    }

    override fun onBackPressed(): Boolean {
        // Back closes the suggest sheet first. Only when it is hidden does the default handling
        // run.
        return if(searchAndSuggestFragment.isBottomSheetVisible()) {
            searchAndSuggestFragment.hideSuggestBottomSheet()
            true
        } else {
            super.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Installed again on every view creation.
        searchAndSuggestFragment = SearchAndSuggestFragment.install(this, R.id.asf_home)

        dispatchWindowInsetsToAllChildren(view.findViewById<CoordinatorLayout>(R.id.coordinator_layout))

        // Built on the main thread, so its posts run there.
        loadInfoHandler = Handler()
        // fails early when the fragment is not attached
        requireContext()
        // Falls back to 300 ms when there is no activity.
        animationDuration = this._activity?.resources?.getInteger(R.integer.onboarding_animation_duration)?.toLong() ?: 300L
        // hide the toolbar when the app bar scrolls
        requireView().findViewById<Toolbar>(R.id.toolbar).disappearWhenAppBarScrolls()

        // setup promotions
        if(!loaded) {
            // setup adapters
            promosAdapter = PromoCarouselAdapter { _, promo ->
                Timber.d("Promo carousel item click: ${promo}")
                openMileRixItem(promo)
            }
        }
        // The same adapter instance is reattached to each new view.
        requireView().findViewById<ViewPagerWrapHeight>(R.id.mVp_top_carousel).adapter = promosAdapter
        val imageMargin = resources.getDimension(R.dimen.carousel_image_margin).toInt()
        requireView().findViewById<ViewPagerWrapHeight>(R.id.mVp_top_carousel).pageMargin = imageMargin
        // let the neighbouring pages peek on both sides
        val imagePeek = resources.getDimension(R.dimen.carousel_image_peek).toInt()
        requireView().findViewById<ViewPagerWrapHeight>(R.id.mVp_top_carousel).setPadding(imagePeek, 0, imagePeek, 0)

        if(!loaded) {
            // only set the place holder data on first load to avoid blinking
            promosAdapter.setData(mutableListOf(CarouselItem()))
        }
        // Bound after the adapter is set, because the indicator reads its page count from the
        // pager.
        requireView().findViewById<PageIndicatorView>(R.id.mTab_main_pages_indicator).setViewPager(requireView().findViewById<ViewPagerWrapHeight>(R.id.mVp_top_carousel))

        // restore previous state if any
        promos?.also {promosAdapter.setData(it)}

       if(!loaded) {
            // Second callback removes the product from the viewing history.
            homeLastProductsAdapter = HomeProductsAdapter(productRepo,
                { product, _ ->
                    _activity?.displayProduct(product.product.id)
                }, {
                        product, _ -> presenter.deleteFromHistory(product.product.id)
                }
            )
        }
        requireView().findViewById<RecyclerView>(R.id.home_last_products_recycler_view).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            adapter = homeLastProductsAdapter
        }


        if(!loaded) {
            // No removal callback, unlike the last products list. Clicks are always tracked.
            homeWeekProductsAdapter = HomeProductsAdapter(productRepo, { product, _ ->
                tracking.trackClick(page, product.product.id)
                _activity?.displayProduct(product.product.id)
            })
        }
        requireView().findViewById<RecyclerView>(R.id.home_week_products_recycler_view).apply {
            this.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            this.adapter = homeWeekProductsAdapter
        }
        if(!loaded) {
            homeWeekProductsAdapter.setPlaceholderMode(true)
        }

        // general actu
        requireView().findViewById<RecyclerView>(R.id.home_actu_recycler_view).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
        }
        if(!loaded) {
            actuAdapter = HomeActuAdapter { _, item ->
                Timber.d("Actu item click: ${item.url}")
               openMileRixItem(item)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.home_actu_recycler_view).adapter = actuAdapter
        if(!loaded) {
            // only set the place holder data on first load to avoid blinking
            actuAdapter.setPlaceholderMode()
        }
        // restore previous state if any
        actus?.also {actuAdapter.setItems(it)}

        // services carousel
        requireView().findViewById<RecyclerView>(R.id.home_services_recycler_view).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
        }
        if(!loaded) {
            servicesAdapter = HomeServicesAdapter { item, _ ->
                item?.url?.let { url ->
                    Timber.d("Service item clicked: ${item.url}")
                    openWebView(url, displayInHome = true)
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.home_services_recycler_view).adapter = servicesAdapter
        if(!loaded) {
            // only set the place holder data on first load to avoid blinking
            servicesAdapter.setPlaceholderMode()
        }
        // restore previous state if any
        services?.also {servicesAdapter.setItems(it)}

        // set error view action (another try)
        requireView().findViewById<ErrorView>(R.id.mErr_error_view).setOnButtonClickListener {
            // try to load apps panel again
            presenter.fetchMileRixHome(false)
            requireView().findViewById<ErrorView>(R.id.mErr_error_view).visibility = View.GONE
            requireView().findViewById<NestedScrollView>(R.id.mNsv_main_scroll_view).visibility = View.VISIBLE
        }

        // Throws if the fragment has no activity at this point.
        headerView.init(_activity!!)

        // show onboarding
        if(presenter.isFirstTimeOnHome()) {
            // Cleared before the onboarding runs, so it shows at most once even if it is
            // interrupted.
            presenter.setFirstTimeOnHome(false)

            if(presenter.isLogged()) {
                requireView().findViewById<AppCompatTextView>(R.id.mTv_onboarding_text).setText(R.string.onboarding_welcome_user_text)
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.mTv_onboarding_text).setText(R.string.onboarding_welcome_text)
            }

            requireView().findViewById<AppCompatImageView>(R.id.mIv_onboarding_skip)
                .setOnClickListener { exitOnBoarding() }
            enterOnBoarding()
        }

        // Paired with removal in onDestroyView, so each view registers the listener once.
        requireView().findViewById<AppBarLayout>(R.id.mAbl_coordinator_toolbar).addOnOffsetChangedListener(offsetListener)

        // display the greeting without a name until the name is loaded
        this.displayUserName(null)

    }

    override fun onDestroyView() {
        // Removed before super.onDestroyView, while requireView still returns the view.
        requireView().findViewById<AppBarLayout>(R.id.mAbl_coordinator_toolbar).removeOnOffsetChangedListener(offsetListener)
        super.onDestroyView()
    }

    /**
     * Every resume refetches last products, name, apps panel and header.
     */
    override fun onResume() {
        super.onResume()
        presenter.fetchLastProducts()
        presenter.fetchUserName()
        presenter.fetchMileRixHome(false)
        fetchHomeHeader()
    }

    fun fetchHomeHeader() {
        _activity?.let {
            presenter.fetchHomeHeader(it.geoloc.lastKnownLocation())
        }
    }

    override fun onPause() {
        super.onPause()
        Timber.d("onPause")
        // Drops pending posts: the 2 s onboarding entry and the 10 s automatic exit. This stops
        // them running against a paused screen.
        loadInfoHandler?.removeCallbacksAndMessages(null)
        exitOnboardingHandler?.removeCallbacksAndMessages(null)
        enterOnboardingHandler?.removeCallbacksAndMessages(null)

        requireView().findViewById<ChatButtonView>(R.id.mBt_chat_init)?.pauseAnimation()
        requireView().findViewById<LottieAnimationView>(R.id.mAnim_view_chat_button)?.removeAnimatorListener(animatorListener)
    }

    /**
     * The onboarding begins 2 s after the chat button animation starts, via animatorListener.
     */
    private fun enterOnBoarding() {
        requireView().findViewById<LottieAnimationView>(R.id.mAnim_view_chat_button).addAnimatorListener(animatorListener)
    }

    private fun exitOnBoarding() {
        // A manual close cancels the automatic one so the exit does not run twice.
        exitOnboardingHandler?.removeCallbacksAndMessages(null)

        if (requireView().findViewById<LinearLayout>(R.id.mLl_onboarding_content) == null) return

        requireView().findViewById<LinearLayout>(R.id.mLl_onboarding_content).visibility = View.INVISIBLE

        // Content is hidden at once. The frame then shrinks from the content's measured size back
        // to the size recorded on entry, and is hidden at the end.
        val combined = AnimatorSet()

        // shrink height back to the initial one
        val heightAnimator = ValueAnimator.ofInt(
            requireView().findViewById<LinearLayout>(R.id.mLl_onboarding_content).measuredHeight,
            initialOnboardingHeight
        )
        heightAnimator.addUpdateListener { valueAnimator ->
            val animatedValue = valueAnimator.animatedValue as Int
            val layoutParams = requireView().findViewById<FrameLayout>(R.id.mFl_onboarding)?.layoutParams
            layoutParams?.height = animatedValue
            requireView().findViewById<FrameLayout>(R.id.mFl_onboarding)?.layoutParams = layoutParams
        }

        // shrink width back to the initial one
        val widthAnimator = ValueAnimator.ofInt(
            requireView().findViewById<LinearLayout>(R.id.mLl_onboarding_content).measuredWidth,
            initialOnboardingWidth
        )
        widthAnimator.addUpdateListener { valueAnimator ->
            val animatedValue = valueAnimator.animatedValue as Int
            val layoutParams = requireView().findViewById<FrameLayout>(R.id.mFl_onboarding)?.layoutParams
            layoutParams?.width = animatedValue
            requireView().findViewById<FrameLayout>(R.id.mFl_onboarding)?.layoutParams = layoutParams
        }
        widthAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                requireView().findViewById<FrameLayout>(R.id.mFl_onboarding)?.visibility = View.INVISIBLE
            }
        })

        combined.play(heightAnimator).with(widthAnimator)
        combined.setDuration(animationDuration)
        combined.start()
    }

    private val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator?) {
            // Each start of the chat animation posts a new entry.
            enterOnboardingHandler = Handler()
            enterOnboardingHandler?.postDelayed({
                if (requireView().findViewById<FrameLayout>(R.id.mFl_onboarding) ==null) return@postDelayed
                if (requireView().findViewById<LinearLayout>(R.id.mLl_onboarding_content) != null) {
                    requireView().findViewById<FrameLayout>(R.id.mFl_onboarding)?.visibility = View.VISIBLE

                    val combined = AnimatorSet()
                    // Records the frame size before it grows so exit can shrink back to it. It is
                    // 0 if the frame is missing.
                    initialOnboardingHeight =
                        requireView().findViewById<FrameLayout>(R.id.mFl_onboarding)?.measuredHeight ?: 0

                    initialOnboardingWidth =
                        requireView().findViewById<FrameLayout>(R.id.mFl_onboarding)?.measuredWidth ?: 0

                    // enlarge height
                    val heightAnimator = ValueAnimator.ofInt(
                        initialOnboardingHeight,
                        requireView().findViewById<LinearLayout>(R.id.mLl_onboarding_content).measuredHeight
                    )
                    heightAnimator.addUpdateListener { valueAnimator ->
                        val animatedValue = valueAnimator?.animatedValue as Int
                        val layoutParams = requireView().findViewById<FrameLayout>(R.id.mFl_onboarding)?.layoutParams
                        layoutParams?.height = animatedValue
                        requireView().findViewById<FrameLayout>(R.id.mFl_onboarding)?.layoutParams = layoutParams
                    }

                    // enlarge width
                    val widthAnimator = ValueAnimator.ofInt(
                        initialOnboardingWidth,
                        requireView().findViewById<LinearLayout>(R.id.mLl_onboarding_content).measuredWidth
                                - (requireView().findViewById<LinearLayout>(R.id.mLl_onboarding_content).layoutParams as FrameLayout.LayoutParams).leftMargin
                    )
                    widthAnimator.addUpdateListener { valueAnimator ->
                        val animatedValue = valueAnimator.animatedValue as Int
                        val layoutParams = requireView().findViewById<FrameLayout>(R.id.mFl_onboarding)?.layoutParams
                        layoutParams?.width = animatedValue
                        requireView().findViewById<FrameLayout>(R.id.mFl_onboarding)?.layoutParams = layoutParams
                    }
                    // Once the frame has grown, the content fades in from alpha 0. The exit is
                    // then scheduled 10 s later.
                    widthAnimator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            requireView().findViewById<LinearLayout>(R.id.mLl_onboarding_content)?.alpha = 0f
                            requireView().findViewById<LinearLayout>(R.id.mLl_onboarding_content)?.visibility =
                                View.VISIBLE
                            requireView().findViewById<LinearLayout>(R.id.mLl_onboarding_content)?.animate()
                                ?.alpha(1.0f)?.start()

                            // close the onboarding automatically after a while
                            exitOnboardingHandler = Handler()
                            exitOnboardingHandler?.postDelayed({ exitOnBoarding() }, 10000)
                        }
                    })

                    combined.play(heightAnimator).with(widthAnimator)
                    combined.setDuration(animationDuration)
                    combined.start()
                }
            }, 2000)
        }

        override fun onAnimationRepeat(animation: Animator?) {
        }

        override fun onAnimationEnd(animation: Animator?) {
        }

        override fun onAnimationCancel(animation: Animator?) {
        }
    }

    // method to open a new website
    private fun openWebView(url: String?, title: String? = null, displayInHome: Boolean = false) {
        // A null url does nothing. Otherwise the activity displays the url with the given title.
        if(url == null) return
        val communityUrl = getString(R.string.communaute_url)
        if(url.contains(communityUrl)) {
        }
        _activity?.displayUrl(url, title)
    }

    /**
     * Registered at construction, as AndroidX requires result launchers to be registered before
     * the fragment starts. The stores tab opens whatever the result.
     */
    val signinToShowAdictizCampaign = registerForActivityResult(SignInUpActivity.Contract()) {
        // display the store tab
        _activity?.displayStoresTab()
    }

    /**
     * The arguments do not change what happens: the page scrolls to the top and the app bar
     * expands.
     */
    override fun enableInStoreMode(enabled: Boolean, askForPermission: Boolean) {
        // scroll the heavy RecyclerView to top once changed
        requireView().findViewById<NestedScrollView>(R.id.mNsv_main_scroll_view)?.run {
            scrollTo(0, 0)
            expandAppBar()
        }
    }

    /**
     * The texts are not shown; the whole page is swapped for the error view.
     */
    override fun onError(title: String, desc : String) {
        // show nothing and display the error view
        requireView().findViewById<NestedScrollView>(R.id.mNsv_main_scroll_view)?.visibility = View.GONE
        requireView().findViewById<ErrorView>(R.id.mErr_error_view)?.visibility = View.VISIBLE
    }

    ///
    /// PRIVATE
    ///

    private fun openMileRixItem(item: CarouselItem, withTracking : Boolean = false) {
        // A "espace_market" item goes to the market space even without a url. Any other item needs
        // a url to do anything.
        val uri = item.url?.let { Uri.parse(it) }
        if (item.type == "espace_market") {
            _activity?.displayMarketSpace(item)
        } else {
            if(uri != null) {
                ::trackingClick.runTracked {
                    deepLinkManager.openUri(uri, displayer = displayer,origin = item.title)
                    // tracking
                    tracking.trackClick(page, "portail-${item.title}")
                }
            }
        }
    }

    /**
     * Returns true and clears the pending id only when a matching item is found. Otherwise the id
     * stays pending for the next list.
     */
    private fun checkIfMileRixItemToOpen(items: List<CarouselItem>): Boolean {
        mileRixItemId?.also { actionItemId ->
            val item = items.firstOrNull { it.urlscheme_id == actionItemId }
            if (item != null) {
                mileRixItemId = null
                openMileRixItem(item)
                return true
            }
        }
        return false
    }

    private val offsetListener = AppBarLayout.OnOffsetChangedListener { _, _ ->
    }


    override fun createPresenter(): HomeFragmentPresenterImpl {
        return HomeFragmentPresenterImpl(skope)
    }

    /**
     * Opens the apps panel item with the given id once it is found in the actus or the services.
     */
    fun openMileRixItem(mileRixItemId: Int) {
        // Actus are searched before services. Both adapters must already exist, so this throws if
        // called before the first onViewCreated.
        this.mileRixItemId = mileRixItemId
        if(!checkIfMileRixItemToOpen(actuAdapter.getItems())) {
            checkIfMileRixItemToOpen(servicesAdapter.getItems())
        }
    }

    override fun showCampaign(image: String, url: String?) {
        requireView().findViewById<ImageView>(R.id.home_campaign_image)
            .visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.home_campaign_image)
            .setOnClickListener {
                url?.let { Uri.parse(it) }?.also { uri ->
                    ::trackingClick.runTracked {
                        deepLinkManager.openUri(uri, displayer = displayer)
                    }
                }
            }

        // A detached fragment has no context, and the non-null cast then throws.
        val manager = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = manager.defaultDisplay
        val size = Point()
        display.getSize(size)

        // Banner is full screen width with height 0.173 of it, e.g. 1080 px wide gives 186 px
        // high.
        val requestCreator = Images.load(image).resize(size.x, (size.x * 0.173).toInt())
        requestCreator.centerCrop().into(requireView().findViewById<ImageView>(R.id.home_campaign_image))
    }

    override fun showAdictizStoreCampaign(image: String, url: String?, privatekey: String?) {
        requireView().findViewById<ImageView>(R.id.home_campaign_image)
             .setOnClickListener {
                 // sign in, complete the profile or choose a favourite store before opening the campaign
                 if (!presenter.isLogged()) {
                     signinToShowAdictizCampaign.launch(SignInUpActivity.DisplayMode.SIGNIN())
                 } else if (!presenter.isAccountCompleted()) {
                     signinToShowAdictizCampaign.launch(SignInUpActivity.DisplayMode.PROFILE_COMPLETION)
                 } else if (!presenter.hasAFavoriteStore()) {
                     // display the store tab
                     _activity?.displayStoresTab()
                 } else {
                     // Both url and key are needed. If either is null, the click opens nothing.
                     val adictizUrl = if (url != null && privatekey != null) presenter.getUrlForAdictiz(url, privatekey) else null
                     adictizUrl?.also { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
                 }
             }
        // Hides the campaign text block so only the image shows.
        requireView().findViewById<ConstraintLayout>(R.id.mCl_campaign_tv).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.home_campaign_image)
             .visibility = View.VISIBLE

        val manager = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = manager.defaultDisplay
        val size = Point()
        display.getSize(size)

        val requestCreator = Images.load(image).resize(size.x, (size.x * 0.173).toInt())
        requestCreator.centerCrop().into(requireView().findViewById<ImageView>(R.id.home_campaign_image))
    }

    override fun showAdictizV2Campaign(image: String, url: String?, key: String?) {
        requireView().findViewById<ImageView>(R.id.home_campaign_image)
            .visibility = View.VISIBLE

        requireView().findViewById<ImageView>(R.id.home_campaign_image)
            .setOnClickListener {
                // Both url and key are needed. If either is null, the click does nothing.
                val adictizUrl = if (url != null && key != null) presenter.getUrlForAdictiz(url, key) else null
                adictizUrl?.also { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
            }

        val manager = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = manager.defaultDisplay
        val size = Point()
        display.getSize(size)

        val requestCreator = Images.load(image).resize(size.x, (size.x * 0.173).toInt())
        requestCreator.centerCrop().into(requireView().findViewById<ImageView>(R.id.home_campaign_image))
    }

    override fun initChat() {
        // A click on the onboarding closes it and then forwards the click to the chat button.
        requireView().findViewById<View>(R.id.mV_onboarding_click_zone)
            .setOnClickListener {
                Timber.e("on onBoarding Clicked")
                exitOnBoarding()
                // open the chat through the chat button
                requireView().findViewById<LottieAnimationView>(R.id.mAnim_view_chat_button).callOnClick()
            }
        super.initChat()
    }

    override fun showInShopFallbackCard(show: Boolean) {
        // the card is only useful when the user cannot be geolocated yet
        val displayCard = show && !(_activity?.geoloc?.isLocationEnabled(context ?: return) ?: false)
        requireView().findViewById<CardView>(R.id.mCv_inshop_fallback_card).visibility = if(displayCard) View.VISIBLE else View.GONE
        requireView().findViewById<CardView>(R.id.mCv_inshop_fallback_card).setOnClickListener {
            tracking.trackClick(page, "geolocalisation")
            // ask for the geolocation permission, then start watching the user location
            _activity?.inStoreUseCase?.requestLocationPermission(this, StartWatchingUserLocation())
        }
    }

    override fun searchForProduct(query: String) {
        lastSearch = query
        // display the search results
        _activity?.displaySearch(query)
    }
}
