/*
 * Shows one store's in-store page. The store code comes from the fragment arguments, and
 * onViewCreated asks the presenter for the store. When the presenter hands it back, initStore
 * builds the news, strong-point and team adapters and asks for the Yext infos. The presenter then
 * fills the page through InStoreView callbacks: onYextStoreInfosLoaded sets the name, team,
 * destock rack and jobs button, and may ask for local actualities and corners. storeViewModel
 * caches the loaded store so a later onResume can rebuild from it. image, url and privateKey hold
 * campaign data from showAdictizStoreCampaign, which displayAlert reads after the user makes the
 * store a favorite.
 */
package com.elsavia.catalog.ui.store.instore

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.show
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elsavia.catalog.R
import com.elsavia.data.network.YextQueryFilter as StoreFilter
import com.elsavia.data.models.rest.store.yext.YextImageBodyDTO
import com.elsavia.data.models.rest.store.yext.YextSectionDestockageDTO
import com.elsavia.data.models.rest.store.yext.YextSectionEquipeStoreDTO
import com.elsavia.data.models.rest.store.yext.YextStoreThumbnailsDTO
import com.elsavia.data.models.store.socle.toDayPlusShortDate
import com.elsavia.data.models.store.socle.toStoreLabel
import com.elsavia.catalog.ui.stringArg
import com.elsavia.catalog.ui.fragments.main.BaseMainFragment
import com.elsavia.catalog.ui.account.loyalty.barcode.LoyaltyBarcodeActivity
import com.elsavia.catalog.ui.fragments.extensions.convertToActuality
import com.elsavia.data.models.bff.HeaderCarouselItem
import com.elsavia.catalog.ui.header.HeaderView
import com.elsavia.catalog.ui.scan.ScanBarcodeActivity
import com.elsavia.catalog.ui.store.info.Closed
import com.elsavia.catalog.ui.store.info.Open
import com.elsavia.catalog.ui.store.info.StoreInfoActivity
import com.elsavia.catalog.ui.store.info.StoreInfoViewModel
import com.elsavia.catalog.ui.store.info.StoreViewModel
import com.elsavia.catalog.ui.store.info.TempClosed
import com.elsavia.catalog.ui.store.info.actuality.StoreActualityItem
import com.elsavia.catalog.ui.store.info.actuality.details.StoreLocalActualityDetailsActivity
import com.elsavia.catalog.ui.store.info.gallery.StoreGalleryItem
import com.elsavia.catalog.ui.store.info.offer.OfferNationalAdapter
import com.elsavia.catalog.ui.store.info.offer.OfferNationalItem
import com.elsavia.catalog.ui.store.info.offer.OfferProductAdapter
import com.elsavia.catalog.ui.store.info.point.StoreStrongPointItem
import com.elsavia.catalog.ui.store.info.point.StoresStrongPointAdapter
import com.elsavia.catalog.ui.store.info.point.details.StoreStrongPointDetailsActivity
import com.elsavia.catalog.ui.store.info.team.StoreTeamMemberViewObject
import com.elsavia.catalog.ui.store.info.team.StoreTeamMembersAdapter
import com.elsavia.catalog.ui.store.info.team.member.StoreTeamMemberActivity
import com.elsavia.catalog.ui.store.list.StoreListActivity
import com.elsavia.catalog.ui.views.ViewPagerWrapHeight
import com.elsavia.catalog.ui.views.button.CallToAction
import com.elsavia.catalog.ui.webview.WebViewActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.rd.PageIndicatorView

import java.util.UUID

/**
 * Serves as both the fragment and the InStoreView that InStorePresenterImpl calls back. Most
 * callbacks reach their widgets through requireView, so they must arrive while the fragment's view
 * exists.
 */
class InStoreFragment : BaseMainFragment<InStoreView, InStorePresenter>(), InStoreView {

    override val page: Nothing? = null

    @LayoutRes
    override val layoutResId: Int = R.layout.fragment_instore

    /**
     * Read from chatManager once, when the fragment instance is constructed.
     */
    override val chatRuleId: UUID = chatManager.storesRuleId

    override val lightStatusBarUnderlay: Boolean = false

    /**
     * Assigned only in initStore. onStrongPointLoaded and attachEquipData use them directly, so
     * those callbacks must come after initStore; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var strongPointAdapter: StoresStrongPointAdapter
    private lateinit var teamMembersAdapter: StoreTeamMembersAdapter

    /**
     * Read lazily from the arguments under ARG_STORE_CODE. It is nullable, which is why onResume
     * checks it before fetching.
     */
    private val storeId by stringArg(ARG_STORE_CODE)
    /**
     * Set to true when the campaign vignette is shown. Nothing in this class resets it.
     */
    private var adictizStoreGameInProgress = false
    private var storeViewModel: StoreViewModel? = null

    private var destockAdapter: OfferProductAdapter? = null
    private var actualityAdapter: OfferNationalAdapter? = null

    /**
     * These three fields stay null until showAdictizStoreCampaign stores them. displayAlert does
     * nothing while url is null, and it builds a link only when url and privateKey are both set.
     */
    private var image : String? = null
    private var url : String? = null
    private var privateKey : String? = null

    /**
     * Built with this fragment when the field is initialised. It is bound to the activity in
     * onViewCreated, and carousel data is passed to it only while the fragment is added.
     */
    val headerView = HeaderView(this)

    companion object {

        private const val ARG_STORE_CODE = "STORE_CODE"

        // A new fragment has null arguments, so a fresh Bundle is created and the code written
        // into it. If arguments already existed, they are reattached unchanged and no code is
        // written.
        fun create(storeCode: String): InStoreFragment {
            val fragment = InStoreFragment()
            var args: Bundle? = fragment.arguments
            if (args == null) {
                args = Bundle()
                args.putString(ARG_STORE_CODE, storeCode)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun createPresenter() = InStorePresenterImpl(skope)

    override fun onError(title: String, desc: String) {
        snack(desc)
    }

    private fun onError(){

    }

    /**
     * The isAdded check matters because header data can arrive after the fragment has been
     * detached.
     */
    override fun displayHeaderCarousel(items: List<HeaderCarouselItem>?) {
        if (isAdded) {
            headerView.displayHeaderCarousel(items)
        }
    }

    override fun setStoreName(name: String) {
        // The welcome_to resource is used as a format string, with the store name as its single
        // argument.
        requireView().findViewById<TextView>(R.id.title).text = String.format(getString(R.string.welcome_to), name)
    }

    override fun showLoader(show: Boolean) {
        // The nullable lookup turns this into a no-op when the layout has no loader view.
        requireView().findViewById<FrameLayout?>(R.id.loader)?.show(show)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()

        // The destock rack scrolls horizontally. Its adapter is created here, with no data, so
        // that addDestockProduct can fill it later.
        requireView().findViewById<RecyclerView>(R.id.rv_racks_destock).let {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.setHasFixedSize(true)
            destockAdapter = OfferProductAdapter()
            it.adapter = destockAdapter
        }

        requireView().findViewById<CallToAction>(R.id.cta_more_about_store).setOnClickListener {
            startActivity(StoreInfoActivity.getIntent(it.context, storeId, true))
        }

        requireView().findViewById<CallToAction>(R.id.cta_change_store).setOnClickListener {
            startActivity(StoreListActivity.getIntent(it.context))
        }

        requireView().findViewById<CallToAction>(R.id.cta_lightning_scan).setOnClickListener {
            startActivity(Intent(it.context, ScanBarcodeActivity::class.java))
        }

        // Goes through startActivityWithPermissions with true rather than a plain intent. If the
        // fragment has no activity, the click does nothing.
        requireView().findViewById<CallToAction>(R.id.cta_continuous_scan).setOnClickListener {
            activity?.let { it1 ->
                ScanBarcodeActivity.startActivityWithPermissions(
                    it1,
                    true
                )
            }
        }

        // The context captured at view creation is used here to build the loyalty barcode intent,
        // with null as the last argument.
        requireView().findViewById<CallToAction>(R.id.cta_afficher_carte).setOnClickListener {
            startActivity(
                LoyaltyBarcodeActivity.showCodebareForLoyaltyCard(
                    context, userRepo, null
                )
            )
        }

        // The store fetch starts here. headerView.init needs _activity to be non-null and throws
        // otherwise.
        presenter.fetchStore(storeId)
        headerView.init(_activity!!)
    }

    override fun onResume() {
        super.onResume()

        // Each resume refreshes the MileRix store info and reloads the header from the last known
        // user location.
        presenter.fetchMileRixStoresInfo(true)
        presenter.loadHeader(_activity!!.geoloc.lastUserLocation, storeId)
        // A cached store is rebuilt through initStore, which also asks for the Yext infos again.
        // With no cache, the store is fetched again when a code exists. On the first resume the
        // store may still be loading, so fetchStore can be issued here as well as in
        // onViewCreated.
        storeViewModel?.let {
            initStore(it)
        } ?: run {
            if (storeId == null) {
                onError()
            } else {
                presenter.fetchStore(storeId!!)
            }
        }
    }

    /**
     * A null model is ignored, so the page keeps whatever it already shows.
     */
    override fun onStoreLoaded(storeModel: StoreViewModel?) {
        storeModel?.let(::initStore)
    }

    private fun initStore(storeViewModel: StoreViewModel) {
        // Returns quietly when the fragment is detached. The model is cached before anything is
        // built, so a later onResume reuses it and the click handlers below capture it.
        val context = context ?: return
        this.storeViewModel = storeViewModel

        requireView().findViewById<RecyclerView>(R.id.rv_news).apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            // Tapping an item converts it with convertToActuality and opens the details screen for
            // this store, passing an empty list.
            actualityAdapter = OfferNationalAdapter(listener = { _, item ->
                startActivity(
                    StoreLocalActualityDetailsActivity.getIntent(
                        context,
                        convertToActuality(item),
                        storeViewModel,
                        listOf()
                    )
                )
            })
            // The actuality adapter goes on the news_vp pager, not on rv_news. rv_news receives
            // strongPointAdapter just below.
            requireView().findViewById<ViewPagerWrapHeight>(R.id.news_vp).adapter = actualityAdapter
        }

        strongPointAdapter = StoresStrongPointAdapter { item ->
            startActivity(
                StoreStrongPointDetailsActivity.getIntent(
                    context,
                    item, storeViewModel,
                    listOf()
                )
            )
        }
        requireView().findViewById<RecyclerView>(R.id.rv_news).adapter = strongPointAdapter

        teamMembersAdapter = StoreTeamMembersAdapter { member ->
            startActivity(
                StoreTeamMemberActivity.getIntent(
                    context,
                    member, storeViewModel,
                    listOf()
                )
            )
        }
        requireView().findViewById<RecyclerView>(R.id.team_rv).adapter = teamMembersAdapter
        // The team list shows placeholder rows until attachEquipData clears them. Each initStore
        // call puts the adapter back into placeholder mode.
        teamMembersAdapter.setPlaceholderMode()

        // Asks for the Yext infos by siteId, then sets the open/closed line from the store's
        // current status.
        presenter.fetchYextStoreInfos(storeViewModel.store.siteId, true)
        updateClosingHour(storeViewModel)
    }

    override fun hideNewsPart() {
        requireView().findViewById<LinearLayout>(R.id.news_part).visibility = View.GONE
    }

    /**
     * An empty list leaves the news section exactly as it was; hiding it is the job of
     * hideNewsPart. Each actuality maps to one OfferNationalItem. The image URL is used for both
     * the main and the tag image, with fixed sizes 150 and 100 and an empty thumbnail list. For
     * example, an item with a null name and no image gives the title "" and the image URL "".
     */
    override fun onActualitiesLoaded(actualitiesList: ArrayList<StoreActualityItem>) {
        if (!isAdded) {
            return
        }
        if (actualitiesList.isNotEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.news_part).show(true)

            val offers = arrayListOf<OfferNationalItem>()

            actualitiesList.forEach { item ->
                var prodTi = item.name ?: ""
                var prodDes = item.eventDescription ?: ""

                val imageUrl = item.image?.url ?: ""
                val tagImgUrl = item.image?.url ?: ""
                val tagList = ArrayList<YextStoreThumbnailsDTO>()

                val bodyImg = YextImageBodyDTO(imageUrl, "", 150, 100, tagImgUrl, tagList)
                offers.add(OfferNationalItem(
                    prodTi,
                    prodDes,
                    bodyImg,
                    "",
                    item.eventDate,
                    item.eventHour,
                    item.eventEnd,
                    item.ctaActuality,
                    item.eventService,
                    item.storeName))
            }

            if (offers.isNotEmpty()) {

                actualityAdapter?.setData(offers)

                // The indicator is bound to the pager only after the adapter has data, so the page
                // count it reads matches the offers.
                requireView().findViewById<PageIndicatorView>(R.id.news_pager_indicator).let { indicator ->
                    indicator.setViewPager(requireView().findViewById<ViewPagerWrapHeight>(R.id.news_vp))
                }
            }
        }
    }

    /**
     * An empty list leaves the shimmer container and the adapter untouched. A non-empty list shows
     * the container and replaces the adapter's data.
     */
    override fun onStrongPointLoaded(strongPoints: ArrayList<StoreStrongPointItem>) {
        if (strongPoints.isNotEmpty()) {
            requireView().findViewById<ShimmerFrameLayout>(R.id.gallery_shimmer_view_container).show(true)
            strongPointAdapter.setData(strongPoints)
        }
    }

    override fun onYextStoreInfosLoaded(storeYextViewModel: StoreInfoViewModel) {

        // The cached store's modifiedDesignation wins. When it or the cached store is null,
        // storeName must be non-null, or the !! throws.
        val label = storeViewModel?.modifiedDesignation ?: storeYextViewModel.storeName!!
        setStoreName(label)

        storeYextViewModel.equipes?.let {
            attachEquipData(it)
        }

        // The listener is replaced each time infos load. A tap does nothing when there is no apply
        // URL, and it needs an attached activity because of activity!!.
        requireView().findViewById<CallToAction>(R.id.btn_jobs_offers).setOnClickListener {
            storeYextViewModel.apply?.let {
                startActivity(WebViewActivity.intent(activity!!, it))
            }
        }

        // Both texts change only when a value is present; otherwise the layout's existing text
        // stays.
        storeYextViewModel.titleDestockage?.let {
            requireView().findViewById<TextView>(R.id.rack_info).text = it
        }

        storeYextViewModel.descriptionStockage?.let {
            requireView().findViewById<TextView>(R.id.rack_knowmore).text = it
        }

        // A null destock list leaves the rack as it is, while an empty list hides it (see
        // addDestockProduct).
        storeYextViewModel.destock?.let {
            addDestockProduct(it)
        }

        // Local actualities and corners are requested only when the store is active locally and
        // the matching id list is non-empty. Each list is wrapped in StoreFilter, an alias of
        // YextQueryFilter.
        if (storeYextViewModel.activeInLocalStore) {
            // Local Actualities...
            storeYextViewModel.actualitiesList?.let { list ->
                if (list.isNotEmpty()) {
                    presenter.fetchStoreActualities(StoreFilter(list))
                }
            }
            // Local Corners...
            storeYextViewModel.cornersList?.let { list ->
                if (list.isNotEmpty()) {
                    presenter.fetchStoreCorners(StoreFilter(list))
                }
            }
        }
    }

    /**
     * The vignette shows only for a logged-in user with a complete account and no favorite store
     * code; every other case hides it. Showing it also stores the campaign data that displayAlert
     * reads later. Tapping the vignette hides it.
     */
    override fun showAdictizStoreCampaign(image: String, url: String?, privatekey: String?) {
        if (presenter.isUserLoggedIn() && presenter.hasCompleteAccount()) {
            if (presenter.favoriteStoreCode.isNullOrEmpty()) {
                requireView().findViewById<FrameLayout?>(R.id.vignette_destock_adictiz)?.show(true)

                adictizStoreGameInProgress = true

                this.image = image
                this.url = url
                this.privateKey = privatekey

                requireView().findViewById<FrameLayout?>(R.id.vignette_destock_adictiz)?.apply {
                    setOnClickListener {
                        requireView().findViewById<FrameLayout?>(R.id.vignette_destock_adictiz)?.show(false)
                    }
                }
            } else {
                requireView().findViewById<FrameLayout?>(R.id.vignette_destock_adictiz)?.show(false)
            }

        } else {
            requireView().findViewById<FrameLayout?>(R.id.vignette_destock_adictiz)?.show(false)
        }
    }

    /**
     * The card button shows only when the user is logged in and the presenter asks for it. bPlus
     * chooses between the bplus and fidelio text and icon.
     */
    override fun showFidCard(show: Boolean, bPlus: Boolean) {

        if (userRepo.isUserLogged && show) {

            requireView().findViewById<CallToAction>(R.id.cta_afficher_carte).let { view ->
                view.show(true)

                if (bPlus) {
                    view.text = getString(R.string.display_to_buy_bplus)
                    view.setIcon(R.drawable.ic_bplus_loyalty)
                } else {
                    view.text = getString(R.string.display_to_buy_fidelio)
                    view.setIcon(R.drawable.ic_fidelio_loyalty)
                }
            }
        } else {
            requireView().findViewById<CallToAction>(R.id.cta_afficher_carte).show(false)
        }
    }

    /**
     * While in progress, the favorite icon becomes INVISIBLE, so it keeps its space; afterwards
     * the progress view becomes GONE.
     */
    override fun showFavoriteProgress(show: Boolean) {
        if (show) {
            requireView().findViewById<ImageView?>(R.id.favorite)?.visibility = View.INVISIBLE
            requireView().findViewById<View?>(R.id.favorite_progress)?.visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView?>(R.id.favorite)?.visibility = View.VISIBLE
            requireView().findViewById<View?>(R.id.favorite_progress)?.visibility = View.GONE
        }
    }

    /**
     * Once the store is a favorite, the icon stops reacting to clicks. Before that, a tap hides
     * the campaign vignette and calls setFavoriteStore. Its callback redraws the icon as favorite,
     * which removes the listener, and then calls displayAlert.
     */
    override fun showFavorite(isFavorite: Boolean) {
        requireView().findViewById<AppCompatImageView>(R.id.favorite).visibility = View.VISIBLE

        val iconId = if (isFavorite) {
            requireView().findViewById<AppCompatImageView>(R.id.favorite).setOnClickListener(null)

            R.drawable.ma_boulangerie_favorite
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.favorite).setOnClickListener {
                requireView().findViewById<FrameLayout>(R.id.vignette_destock_adictiz).show(false)
                presenter.setFavoriteStore(storeId) {
                    showFavorite(isFavorite = true)
                    displayAlert()
                }
            }
            R.drawable.ma_boulangerie_non_favorite
        }
        requireView().findViewById<AppCompatImageView>(R.id.favorite).setImageResource(iconId)
    }

    override fun addPresentationPhoto(item: StoreGalleryItem) {

    }

    override fun updatePresentationPhoto(presentations: List<StoreGalleryItem>) {

    }

    override fun hidePresentationPart() {

    }

    /**
     * Shows nothing unless a campaign url was stored. The message formats adictiz_text with the
     * current title text, which is the welcome line set by setStoreName.
     */
    fun displayAlert() {
        context?.let {
            if (url != null) {
                val customAlert = AlertDialog.Builder(it).setTitle(R.string.account_store_adictiz_preference_popup_title)
                    .setMessage(String.format(getString(R.string.adictiz_text), requireView().findViewById<TextView?>(R.id.title)?.text))
                    .setNeutralButton(R.string.account_store_adictiz_preference_popup_negative) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setOnCancelListener { dialog ->
                        dialog.dismiss()
                    }
                    .setPositiveButton(R.string.account_store_adictiz_preference_popup_positive) { dialog, _ ->
                        dialog.dismiss()

                        // The link comes from presenter.getUrlForAdictiz only when both url and
                        // privateKey are set. If privateKey is null, the positive button just
                        // closes the dialog.
                        val urlAfterLoggin =
                            if (url != null && privateKey != null) presenter.getUrlForAdictiz(
                                url!!, privateKey!!
                            ) else null

                        urlAfterLoggin?.let {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(urlAfterLoggin)
                                )
                            )
                        }
                    }
                    .create()

                    customAlert.show()
            }
        }
    }

    /**
     * An empty list hides the rack section. A non-empty list shows it and hands the items to the
     * adapter created in onViewCreated.
     */
    private fun addDestockProduct(item: ArrayList<YextSectionDestockageDTO>) {
        if (item.isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.rack_part).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.rack_part).visibility = View.VISIBLE
            destockAdapter?.setData(item)
        }
    }

    override fun onError(@StringRes title: Int, @StringRes desc: Int) {
        snack(desc)
    }

    /**
     * The placeholder rows are cleared only on the first call after setPlaceholderMode. A second
     * call without it appends to the members already in the list. An empty list leaves team_part
     * visibility unchanged.
     */
    private fun attachEquipData(equipData: ArrayList<YextSectionEquipeStoreDTO>) {
        if (teamMembersAdapter.placeholderMode) {
            teamMembersAdapter.placeholderMode = false
            teamMembersAdapter.clear()
        }

        if (equipData.isNotEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.team_part).visibility = View.VISIBLE
        }

        equipData.forEach { equip ->

            val membName = equip.teamMemberName
            val membPhoto = equip.teamImage.url
            val membPosition = equip.teamMemberPosition
            val membBio = equip.teamMemberBio

            teamMembersAdapter.add(
                StoreTeamMemberViewObject(membPhoto, membName, membPosition, membBio)
            )
        }
    }

    /**
     * Sets the status text and leading icon according to the store's state. Open shows the closing
     * time through toStoreLabel, Closed shows a fixed label, and TempClosed shows the reopening
     * date through toDayPlusShortDate.
     */
    fun updateClosingHour(storeViewModel: StoreViewModel) {
        when (val status = storeViewModel.status) {
            is Open -> {
                requireView().findViewById<TextView>(R.id.store_status).text = getString(R.string.legend_open_until, storeViewModel.closingTime?.toStoreLabel())
                requireView().findViewById<TextView>(R.id.store_status).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_store, 0, 0, 0)
            }
            is Closed -> {
                requireView().findViewById<TextView>(R.id.store_status).setText(R.string.material_season_closed)
                requireView().findViewById<TextView>(R.id.store_status).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_close_store, 0, 0, 0)
            }
            is TempClosed -> {
                requireView().findViewById<TextView>(R.id.store_status).text = getString(R.string.legend_closed_to, status.until.toDayPlusShortDate())
                requireView().findViewById<TextView>(R.id.store_status).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_close_store, 0, 0, 0)
            }
        }
    }
}
