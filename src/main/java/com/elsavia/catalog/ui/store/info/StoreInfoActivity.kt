/*
 * Shows the detail screen for one store. The intent carries a store id and, optionally, a
 * parcelled StoreViewModel. With the model the screen is set up at once through initStore; without
 * it the presenter fetches the store and hands it back through onStoreLoaded. initStore fills the
 * header, opening hours and list adapters, then asks the presenter for reviews and extra store
 * information. The presenter callbacks (onYextStoreInfosLoaded, onStoreReviewsLoaded,
 * onActualitiesLoaded, onStrongPointLoaded) then fill the remaining sections. The map marker is
 * placed by onMapLoaded once both the map and the store model exist, whichever comes second. The
 * favourite menu item is recomputed by onPrepareOptionsMenu each time invalidateOptionsMenu runs.
 */
package com.elsavia.catalog.ui.store.info

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.show
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.elsavia.catalog.R
import com.elsavia.data.network.YextQueryFilter as StoreFilter
import com.elsavia.data.network.bff.BackForFrontApi
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.catalog.geoloc.GeolocService
import com.elsavia.data.managers.EnvironmentManager
import com.elsavia.data.models.rest.store.socle.OpeningPeriod
import com.elsavia.data.models.rest.store.socle.SpecialOpeningHoursByDate
import com.elsavia.data.models.rest.store.socle.Store
import com.elsavia.catalog.models.rest.store.socle.byDate
import com.elsavia.data.models.rest.store.yext.YextImageBodyDTO
import com.elsavia.data.models.rest.store.yext.YextOptionTransportDTO
import com.elsavia.data.models.rest.store.yext.YextPhotoGalleryDTO
import com.elsavia.data.models.rest.store.yext.YextReviewsDTO
import com.elsavia.data.models.rest.store.yext.YextSectionDestockageDTO
import com.elsavia.data.models.rest.store.yext.YextSectionEquipeStoreDTO
import com.elsavia.data.models.rest.store.yext.YextSectionOfferDTO
import com.elsavia.data.models.rest.store.yext.YextSectionServiceDTO
import com.elsavia.data.models.store.socle.getDriveOpeningPeriods
import com.elsavia.data.models.store.socle.getOpeningPeriods
import com.elsavia.data.models.store.socle.hasOpeningPeriods
import com.elsavia.data.models.store.socle.FULL_LITERAL_DATE_FORMATTER
import com.elsavia.data.models.store.socle.toStoreLabel
import com.elsavia.data.models.transport.LOCAL_TRANSPORTS
import com.elsavia.data.models.transport.LocalTransport
import com.elsavia.data.models.transport.NATIONAL_TRANSPORTS
import com.elsavia.data.models.transport.Transport
import com.elsavia.catalog.ui.Images
import com.elsavia.catalog.ui.activities.ElsaviaBaseActivity
import com.elsavia.catalog.ui.fragments.extensions.convertToActuality
import com.elsavia.catalog.ui.store.info.actuality.StoreActualityItem
import com.elsavia.catalog.ui.store.info.actuality.details.StoreLocalActualityDetailsActivity
import com.elsavia.catalog.ui.store.info.offer.OfferNationalAdapter
import com.elsavia.catalog.ui.store.info.offer.OfferNationalItem
import com.elsavia.catalog.ui.store.info.offer.OfferProductAdapter
import com.elsavia.catalog.ui.store.info.openings.SpecialOpeningsAdapter
import com.elsavia.catalog.ui.store.info.point.StoreStrongPointItem
import com.elsavia.catalog.ui.store.info.point.StoresStrongPointAdapter
import com.elsavia.catalog.ui.store.info.point.details.StoreStrongPointDetailsActivity
import com.elsavia.catalog.ui.store.info.service.StoreInfoServiceViewObject
import com.elsavia.catalog.ui.store.info.service.StoreInfoServicesAdapter
import com.elsavia.catalog.ui.store.info.team.StoreTeamMemberViewObject
import com.elsavia.catalog.ui.store.info.team.StoreTeamMembersAdapter
import com.elsavia.catalog.ui.store.info.team.member.StoreTeamMemberActivity
import com.elsavia.catalog.ui.store.list.StoresAdapter
import com.elsavia.catalog.ui.transport.TransportsDialog
import com.elsavia.catalog.ui.views.ExpandableTextView
import com.elsavia.catalog.ui.views.ViewPagerWrapHeight
import com.elsavia.catalog.ui.views.button.CallToAction
import com.elsavia.catalog.ui.views.text.AdvancedTextView
import com.elsavia.catalog.ui.webview.WebViewActivity
import com.elsavia.catalog.utils.MapIcons
import com.elsavia.catalog.utils.PhoneFormatter
import com.elsavia.core.utils.getAttributeColor
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragment
import com.rd.PageIndicatorView

import org.koin.android.ext.android.inject

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

import timber.log.Timber

import java.util.Calendar
import java.util.UUID

/**
 * The activity is its own presenter view, its own YouTube player initialization listener and the
 * item listener of the day-of-week spinner. Because of this, every callback below runs on the
 * activity and reads the same fields.
 */
class StoreInfoActivity : ElsaviaBaseActivity<StoreInfoView, StoreInfoPresenter>(), StoreInfoView,
    YouTubePlayer.OnInitializedListener, AdapterView.OnItemSelectedListener
{
    // Holds the intent extra keys, the drawable names and the exact service labels that
    // attachService matches against.
    companion object {
        private const val FORMATION = "formation"
        private const val EXTRA_STORE_ID = "EXTRA_STORE_ID"
        private const val EXTRA_STORE_DATA = "EXTRA_STORE_DATA"
        private const val EXTRA_IN_STORE = "EXTRA_IN_STORE"
        /**
         * Drawable names are resolved at runtime with getIdentifier, so each must equal a drawable
         * resource name. A name with no matching resource sends that service to the remote-icon
         * fallback.
         */
        private const val DRAWABLE_NAME_SERVICE_LIVRAISON_DOMICILE = "service_livraison_domicile"
        private const val DRAWABLE_NAME_SERVICE_FIDELITE = "service_fidelite"
        private const val DRAWABLE_NAME_SERVICE_GARANTIE = "service_garantie"
        private const val DRAWABLE_NAME_SERVICE_RETRAIT = "service_retrait"
        private const val DRAWABLE_NAME_SERVICE_RECYCLAGE = "service_recyclage"
        private const val DRAWABLE_NAME_SERVICE_REPRISE = "service_reprise"
        private const val DRAWABLE_NAME_SERVICE_SAV = "service_sav"
        private const val DRAWABLE_NAME_SERVICE_FORMATION = "service_formation"
        private const val DRAWABLE_NAME_SERVICE_INSTALLATION_DOMICILE = "service_installation_domicile"
        /**
         * attachService compares these against service.iconAltTag with plain string equality,
         * which is case-sensitive. A label whose case or accent differs maps to no drawable and
         * falls back to the remote icon.
         */
        private const val LIVRAISON_A_DOMICILE_OFFERT = "livraison à domicile offerte"
        private const val LIVRAISON_A_DOMICILE = "Livraison à domicile"
        private const val RETRAIT_1H_EN_MAGASIN = "Retrait 1h en magasin"
        private const val FIDELITE_RECOMPENSEE = "Fidélité récompensée"
        private const val GARANTIE_FOYER = "Garantie foyer"
        private const val RETRAIT_1H = "retrait 1h"
        private const val POINT_DE_COLLECT_POUR_RECYCLAGE = "Point de collect pour recyclage"
        private const val REPRISE_DE_VOTRE_ANCIEN_APPAREIL = "Reprise de votre ancien appareil"
        private const val SAV = "SAV"
        private const val SERVICE_APRES_VENTE_EN_MAGASIN_ET_A_DOMICILE = "Service après-vente en magasin et à domicile"
        private const val FORMATION_A_DOMICILE = "Formation à domicile"
        private const val INSTALLATION_A_DOMICILE = "Installation à domicile"
        private const val ASSURANCE_PRODUIT = "Assurance produits nomades"


        /**
         * Request code given to the YouTube error dialog when player initialization fails with a
         * user-recoverable error.
         */
        private const val RECOVERY_REQUEST = 1

        private fun facebookIntent(
            pm: PackageManager,
            url: String
        ): Intent {
            var uri = Uri.parse(url)
            try {
                val applicationInfo = pm.getApplicationInfo("com.facebook.katana", 0)
                if (applicationInfo.enabled) {
                    uri = Uri.parse("fb://facewebmodal/f?href=$url")
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Timber.d(e, "facebook package not found")
            }
            return Intent(Intent.ACTION_VIEW, uri)
        }

        /**
         * Starts the screen from an id alone. Because EXTRA_STORE_DATA is absent, onCreate has to
         * fetch the store through the presenter before anything store-specific is drawn.
         */
        fun getIntent(context: Context, storeId: String?, inStore: Boolean = false): Intent {
            val intent = Intent(context, StoreInfoActivity::class.java)
            intent.putExtra(EXTRA_STORE_ID, storeId)
            intent.putExtra(EXTRA_IN_STORE, inStore)
            return intent
        }

        /**
         * Also parcels the whole view model, so onCreate can call initStore straight away without
         * a fetch. The site id is still sent, so both extras agree.
         */
        fun getIntent(context: Context, storeViewModel: StoreViewModel, inStore: Boolean = false): Intent {
            val intent = Intent(context, StoreInfoActivity::class.java)
            intent.putExtra(EXTRA_STORE_ID, storeViewModel.store.siteId)
            intent.putExtra(EXTRA_STORE_DATA, storeViewModel)
            intent.putExtra(EXTRA_IN_STORE, inStore)
            return intent
        }
    }

    private val TAG = "StoreInfoActivity"
    // Assigned in the getMapAsync callback and null until then. onMapLoaded returns early while it
    // is null.
    var mMap: GoogleMap? = null
    // On any map click this marker's icon is reset to the unselected pin.
    var selectedMarker: Marker? = null
    // Padding in pixels passed to newLatLngBounds when the camera is fitted in onMapLoaded.
    var mapPadding: Int = 0
    // Comes from the intent extra or from initStore. Several callbacks, such as
    // onYextStoreInfosLoaded, displayOpeningHours and onMapLoaded, return early while it is null.
    private var storeViewModel: StoreViewModel? = null
    // Stored at the end of onYextStoreInfosLoaded. Until then updateImage passes null rush-hour
    // image values to Images.load.
    private var storeInfoViewModel: StoreInfoViewModel? = null
    val environmentManager: EnvironmentManager by inject()
    val geoloc: GeolocService by inject()
    private var adictizStoreGameInProgress: Boolean = false
    private var favoriteInProgress: Boolean = false
    // The three campaign values are captured by showAdictizStoreCampaign. displayAlert shows its
    // dialog only when url is set, and opens a game link only when both url and privateKey are
    // non-null.
    private var image: String? = null
    private var url: String? = null
    private var privateKey: String? = null
    // The transports shown to the user. addTransportToMenu clears and refills this same list
    // instance. The team, strong point and actuality click handlers and the transports dialog read
    // it at click time, so they see the latest contents.
    private var transportApps = arrayListOf<Transport>()

    val deepLinkManager: DeepLinkManager by inject()

    // Created in initStore. attachService and attachListEquips use these adapters, so they must
    // not run before initStore. The presenter fetch that leads to them is itself started from
    // initStore.
    lateinit var teamMembersAdapter: StoreTeamMembersAdapter
    private lateinit var strongPointAdapter: StoresStrongPointAdapter
    lateinit var servicesAdapter: StoreInfoServicesAdapter
    // The promos and destock adapters are created in onCreate, the actuality adapter in initStore.
    // Their setData calls use ?. so nothing happens while an adapter is null.
    private var promosAdapter: OfferNationalAdapter? = null
    private var destockAdapter: OfferProductAdapter? = null
    private var actualityAdapter: OfferNationalAdapter? = null

    // Rebuilt on every onYextStoreInfosLoaded that carries image URLs.
    private var mStoreInfoPagerAdapter: StoreInfoPagerAdapter? = null
    // Set only on a fresh, non-restored YouTube initialization. attachVideoStore calls cueVideo
    // through ?., so nothing is cued while this is null.
    private var youTubePlayer: YouTubePlayer? = null
    private var youTubePlayerFragment: YouTubePlayerSupportFragment? = null
    private var storeId: String? = null
    // When true, the favourite menu item uses the on-my-way icons instead of the heart icons.
    private var inStore = false

    // Collects the store position for the camera fit. onMapLoaded replaces it with a fresh builder
    // after use, so a later fit starts empty.
    var latLngBoundsBuilder = LatLngBounds.Builder()
    // Set at the end of onMapLoaded so the marker and camera animation happen only once.
    var isMapDisplayed = false

    // Lazy, so each vector drawable is converted to a map bitmap on first use, after the activity
    // context is usable.
    private val markerIcon: BitmapDescriptor by lazy {MapIcons.bitmapDescriptorFromVector(this, R.drawable.ic_pin_non_selected)}
    private val selectedMarkerIcon: BitmapDescriptor by lazy {MapIcons.bitmapDescriptorFromVector(this, R.drawable.ic_pin_selected)}

    override val chatRuleId: UUID = chatManager.storesRuleId

    // Resolved from the opening-state view's own context, so it matches that view's themed text
    // color. It is lazy because the view exists only after setContentView. setTodayOpeningHeader
    // uses it when the store is not open.
    val defaultTextColor: Int by lazy {
        findViewById<TextView>(R.id.store_opening_state)
            .context
            .getAttributeColor(android.R.attr.textColor)
    }
    val green: Int by lazy {
        ContextCompat.getColor(this, R.color.green)
    }

    private var nestedScroll: NestedScrollView? = null

    // Captured in onCreateOptionsMenu. Writes through ?. before the menu exists have no effect.
    var favoriteMenuItem: MenuItem? = null
    // Inflated on first need in onPrepareOptionsMenu. It is shown as the menu item's action view
    // while a favourite request runs.
    private var favoriteProgressImageView: FrameLayout? = null

    // Shows the services section only for a non-empty list, then appends one view object per
    // service without clearing the adapter first. Each label is mapped to a drawable name and
    // resolved to a resource id; a resolved id gives a local icon, id 0 gives the remote icon URL.
    // For example, iconAltTag "SAV" maps to service_sav, and if that drawable exists the item gets
    // its id and an empty URL.
    private fun attachService(services: ArrayList<YextSectionServiceDTO>) {

        if (services.isEmpty()) {
            findViewById<LinearLayout>(R.id.store_services).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.store_services).visibility = View.VISIBLE
        }
        services.forEach { service ->
            val iconName = when (service.iconAltTag) {
                RETRAIT_1H -> DRAWABLE_NAME_SERVICE_RETRAIT
                GARANTIE_FOYER -> DRAWABLE_NAME_SERVICE_GARANTIE
                ASSURANCE_PRODUIT -> DRAWABLE_NAME_SERVICE_GARANTIE
                FIDELITE_RECOMPENSEE -> DRAWABLE_NAME_SERVICE_FIDELITE
                RETRAIT_1H_EN_MAGASIN -> DRAWABLE_NAME_SERVICE_RETRAIT
                LIVRAISON_A_DOMICILE,
                LIVRAISON_A_DOMICILE_OFFERT -> DRAWABLE_NAME_SERVICE_LIVRAISON_DOMICILE
                POINT_DE_COLLECT_POUR_RECYCLAGE -> DRAWABLE_NAME_SERVICE_RECYCLAGE
                REPRISE_DE_VOTRE_ANCIEN_APPAREIL -> DRAWABLE_NAME_SERVICE_REPRISE
                SAV,
                SERVICE_APRES_VENTE_EN_MAGASIN_ET_A_DOMICILE -> DRAWABLE_NAME_SERVICE_SAV
                FORMATION,
                FORMATION_A_DOMICILE -> DRAWABLE_NAME_SERVICE_FORMATION
                INSTALLATION_A_DOMICILE -> DRAWABLE_NAME_SERVICE_INSTALLATION_DOMICILE
                else -> ""
            }
            // getIdentifier returns 0 when no drawable has that name, and that 0 picks the
            // remote-icon branch below.
            val id = resources.getIdentifier(iconName, "drawable", packageName)
            Timber.tag(TAG).d("service iconName=$iconName, resourceID=$id")

            if (id != 0) {
                // The URL field is left empty because the icon comes from the resource. The button
                // URL is kept for the click, which servicesAdapter routes to displayUrl.
                servicesAdapter.add(StoreInfoServiceViewObject(id, "", service.buttonUrl))
            } else {
                // No local drawable: fall back to the remote icon
                servicesAdapter.add(StoreInfoServiceViewObject(0, service.icon.url, service.buttonUrl))
                Timber.tag(TAG).d("Could not map service to drawable: $iconName")
            }
        }
    }

    // Builds the address text: line1 in bold, line2 on its own line only when present, then postal
    // code and city joined by a space. With line2 null the text has two lines.
    // SPAN_INCLUSIVE_EXCLUSIVE keeps the bold on line1 only, so text appended after it stays
    // regular.
    private fun attachStoreAddress(storeAddress: StoreAddress) {
        val location = SpannableStringBuilder().apply {
            append(storeAddress.line1, StyleSpan(Typeface.BOLD), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append("\n")
            storeAddress.line2?.let { line2 ->
                append(line2)
                append("\n")
            }
            append(storeAddress.postalCode)
            append(" ")
            append(storeAddress.city)
        }
        findViewById<TextView>(R.id.store_address).text = location

    }

    // Makes the player area visible and extracts a video id from the URL. cueVideo loads that
    // video into the player without starting playback.
    private fun attachVideoStore(url: String) {
        findViewById<FrameLayout>(R.id.player_layout).visibility = View.VISIBLE
        val videoId = PhoneFormatter.getVideoId(url)


        youTubePlayer?.cueVideo(videoId)

    }

    // Stops the gallery shimmer on every call. The gallery section is shown only when at least one
    // photo arrives; otherwise it keeps its current visibility.
    private fun attachTheStoreGallery(gallery: ArrayList<YextPhotoGalleryDTO>) {
        findViewById<ShimmerFrameLayout>(R.id.store_photo_gallery_shimmer).stopShimmerAnimation()
        if (gallery.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.store_photo_gallery_layout).visibility = View.VISIBLE
        }
        gallery.forEach {
            val explanationText = if (it.description.isNullOrEmpty()) {
                it.image.alternateText
            } else {
                ""
            }


        }
    }

    // Builds at most four transports. Store-provided entries come first: each is matched by name,
    // ignoring case, to a LOCAL_TRANSPORTS entry whose app is installed, or else becomes a
    // LocalTransport from its text and link, and only the first two are kept. Installed national
    // apps not already present by package name then fill up to four. For example, three store
    // entries keep two, and then at most two national apps are added.
    private fun addTransportToMenu(yextTransports: List<YextOptionTransportDTO>?) {

        val availableTransport = yextTransports?.mapNotNull { yextTransport ->
            yextTransport.image.alternateText?.to(yextTransport)
        }?.map { (alternateText, yextTransport) ->
            LOCAL_TRANSPORTS.firstOrNull { it.name.equals(alternateText, true) && TransportsDialog.isApplicationInstalled(this, it.packageName) }
                ?: LocalTransport(alternateText, yextTransport.clickthroughUrl)
        }?.take(2)?.let { ArrayList<Transport>(it) } ?: arrayListOf<Transport>()

        // National transports complete the list up to 4 entries
        NATIONAL_TRANSPORTS.forEach { transport ->
            if (availableTransport.size < 4) {
                // Checks for a duplicate by package name, so a national app already matched as a
                // local transport is not added twice.
                if (availableTransport.firstOrNull { it.packageName == transport.packageName } == null
                    && TransportsDialog.isApplicationInstalled(this, transport.packageName)) {
                    availableTransport.add(transport)
                }
            }
        }

        // The list is cleared and refilled rather than reassigned, so every holder of the
        // reference sees the new contents.
        transportApps.clear()
        transportApps.addAll(availableTransport)

    }

    // Stops the presentation shimmer. On the first call it also clears the placeholder rows set up
    // in initStore, and it leaves placeholder mode only once, so later calls append members to the
    // real list. The team section becomes visible only when members exist.
    private fun attachListEquips(equips: ArrayList<YextSectionEquipeStoreDTO>) {

        findViewById<ShimmerFrameLayout>(R.id.store_presentation_shimmer).stopShimmerAnimation()
        if (teamMembersAdapter.placeholderMode) {
            teamMembersAdapter.placeholderMode = false
            teamMembersAdapter.clear()
        }
        if (equips.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.store_team_layout).visibility = View.VISIBLE
        }

        equips.forEach {

            teamMembersAdapter.add(
                StoreTeamMemberViewObject(
                    url = it.teamImage.url,
                    memberName = it.teamMemberName,
                    memberPosition = it.teamMemberPosition,
                    memberBio = it.teamMemberBio
                )
            )
        }

    }
    // Runs after the favourite store is set. The message fills the adictiz_text format with the
    // toolbar subtitle. Confirm asks the presenter for a game URL built from the stored url and
    // private key, and opens it with a view intent only when both are non-null.
    private fun displayAlert() {
        if (url != null) {
            AlertDialog.Builder(this)
                .setTitle(R.string.winning_dialog_title)
                .setMessage(
                    String.format(
                        getString(R.string.adictiz_text),
                        findViewById<Toolbar>(R.id.store_info_toolbar)?.subtitle
                    )
                )
                .setNeutralButton(R.string.close) { dialog, _ -> dialog.dismiss() }
                .setOnCancelListener { dialog -> dialog.dismiss() }
                .setPositiveButton(R.string.confirm) { dialog, _ ->
                    dialog.dismiss()
                    val gameUrl = this.url?.let { baseUrl ->
                        privateKey?.let {
                            presenter.getUrlForAdictiz(
                                baseUrl,
                                it
                            )
                        }
                    }
                    gameUrl?.let {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(it)
                            )
                        )
                    }
                }
                .create()
                .show()
        }
    }


    // Hides the destock section for an empty list. Otherwise it shows the section and hands the
    // products to the adapter.
    private fun addDestockProduct(products: ArrayList<YextSectionDestockageDTO>) {

        if (products.isEmpty()) {
            findViewById<LinearLayout>(R.id.store_product_destock_layout).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.store_product_destock_layout).visibility = View.VISIBLE
            destockAdapter?.setData(products)
        }

    }

    // Converts offers into pager items. The page indicator is bound to the pager again after
    // setData, so its dot count follows the new page count.
    private fun addOffers(offers: ArrayList<YextSectionOfferDTO>) {
        if (offers.isEmpty()) {
            findViewById<LinearLayout>(R.id.offer_layout).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.offer_layout).visibility = View.VISIBLE
            promosAdapter?.setData(getListForAdapter(offers))
            findViewById<PageIndicatorView>(R.id.fmt_indicator).setViewPager(findViewById<ViewPagerWrapHeight>(R.id.fmt_pager))
        }
    }

    // Parses both bounds as yyyy-MM-dd; other formats make LocalDate.parse throw. Both bounds are
    // exclusive: with both present, today must be strictly after start and strictly before end.
    // With only an end, a date of tomorrow gives true and a date of today gives false. With only a
    // start, today must be after it. With neither bound the result is false.
    fun checkDateIsBetween(dateStartNotFormatted: String?, dateEndNotFormatted: String?): Boolean {

        val start: LocalDate? = if (dateStartNotFormatted == null) {
            null
        } else {
            LocalDate.parse(dateStartNotFormatted, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        }
        val end: LocalDate? = if (dateEndNotFormatted == null) {
            null
        } else {
            LocalDate.parse(dateEndNotFormatted, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        }

        val now = LocalDate.now()
        return if (start == null || end == null) {
            if (end != null) now.isBefore(end)
            else if (start != null) {
                now.isAfter(start)
            } else {
                false
            }
        } else {
            now.isAfter(start) && now.isBefore(end)
        }
    }

    // Fills only description, details, image and link from each offer. The remaining fields get
    // empty strings or nulls, which onActualitiesLoaded fills with event data.
    private fun getListForAdapter(offers: ArrayList<YextSectionOfferDTO>): ArrayList<OfferNationalItem> {
        val list = arrayListOf<OfferNationalItem>()
        offers.forEach { offer ->
            list.add(
                OfferNationalItem(
                    offer.description, offer.details, offer.image, offer.clickthroughUrl,
                    "", "", null, null, null, ""
                )
            )
        }
        return list
    }


    // Stores the model first, because displayOpeningHours and onMapLoaded read the field rather
    // than the parameter. It then fills the header, creates the team, services, strong point and
    // actuality adapters, starts the review and store-info fetches and refreshes the menu.
    // Adapters are recreated on each call, so a second call replaces the earlier ones.
    private fun initStore(storeViewModel: StoreViewModel) {
        this.storeViewModel = storeViewModel
        val store = storeViewModel.store
        val storeId = store.siteId
        val modifiedDesignation = storeViewModel.modifiedDesignation

        Timber.tag(TAG).e("storeViewModel: $storeViewModel")
        findViewById<Toolbar>(R.id.store_info_toolbar).title = modifiedDesignation
        findViewById<TextView>(R.id.store_open).apply {
            visibility = View.VISIBLE
            // Open stores get the open text and background; every other status gets the other
            // string and the closed background.
            if (storeViewModel.status.isOpen()) {
                text = getString(R.string.store_open_now)
                background = ContextCompat.getDrawable(this@StoreInfoActivity.context, R.drawable.store_is_open)
            } else {
                text = getString(R.string.store_from_antenna)
                background = ContextCompat.getDrawable(this@StoreInfoActivity.context, R.drawable.store_is_close)
            }
        }
        findViewById<TextView>(R.id.store_info_designation).text =
            storeViewModel.modifiedDesignation
        findViewById<TextView>(R.id.distance_store).apply {
            visibility = View.VISIBLE
            StoresAdapter.setDistanceInKm(this, storeViewModel.distance)
        }
        findViewById<AdvancedTextView>(R.id.st_in_address_distance).apply {
            StoresAdapter.setDistanceInKm(this, storeViewModel.distance)
        }
        findViewById<TextView>(R.id.store_withdrawal).show(store.storeWithdrawal)
        findViewById<TextView>(R.id.store_drive).show(store.drive)

        // Team
        findViewById<RecyclerView>(R.id.store_team_members_list).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.store_team_members_list).setHasFixedSize(true)
        // A team member tap opens that member's details with the store model and the current
        // transports list.
        teamMembersAdapter = StoreTeamMembersAdapter {
            startActivity(
                StoreTeamMemberActivity.getIntent(this, it, storeViewModel, transportApps)
            )
        }
        findViewById<RecyclerView>(R.id.store_team_members_list).adapter = teamMembersAdapter

        // Placeholder rows stay until attachListEquips receives the real members.
        teamMembersAdapter.setPlaceholderMode()

        // Needs this.storeViewModel, which was assigned at the top of this method.
        displayOpeningHours()
        findViewById<RecyclerView>(R.id.store_services_list).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.store_services_list).setHasFixedSize(true)
        servicesAdapter = StoreInfoServicesAdapter {
            displayUrl(it.url)
        }
        findViewById<RecyclerView>(R.id.store_services_list).adapter = servicesAdapter


        // The shimmer started here is stopped by attachListEquips or by hidePresentationPart.
        findViewById<ShimmerFrameLayout>(R.id.store_presentation_shimmer).startShimmerAnimation()
        // Both requests report back through onStoreReviewsLoaded and onYextStoreInfosLoaded.
        presenter.fetchStoreReviews(storeId)
        presenter.fetchYextStoreInfos(storeId)
        // Makes onPrepareOptionsMenu run again now that the store id is known, so the favourite
        // icon matches this store.
        invalidateOptionsMenu()

        findViewById<RecyclerView>(R.id.store_strong_point_list).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.store_strong_point_list).setHasFixedSize(true)

        strongPointAdapter = StoresStrongPointAdapter {
            startActivity(
                StoreStrongPointDetailsActivity.getIntent(
                    this, it, storeViewModel, transportApps
                )
            )
        }
        findViewById<RecyclerView>(R.id.store_strong_point_list).adapter = strongPointAdapter

        actualityAdapter = OfferNationalAdapter({ position, offer ->
            startActivity(
                StoreLocalActualityDetailsActivity.getIntent(
                    this, convertToActuality(offer), storeViewModel, transportApps
                )
            )
        })
        findViewById<ViewPagerWrapHeight>(R.id.fmt_pager_actualities).adapter = actualityAdapter
        // If the map became ready before the store, the marker is placed now. Otherwise the
        // map-loaded callback places it later.
        if (!isMapDisplayed) {
            onMapLoaded()
        }

    }

    // Shows the game banner only to logged-in users with a complete account and no favourite
    // store, meaning a code that is null or empty. In every other case the banner is hidden and
    // the method returns before the campaign values are stored, so displayAlert later shows
    // nothing. A tap on the banner hides it.
    override fun showAdictizStoreCampaign(image: String, url: String?, privatekey: String?) {
        if (presenter.isUserLoggedIn() && presenter.hasCompleteAccount()) {
            val favoriteStoreId = presenter.favoriteStoreCode
            if (favoriteStoreId?.isNotEmpty() == true) {
                findViewById<FrameLayout>(R.id.game_layout)?.show(false)
                return
            }
        } else {
            findViewById<FrameLayout>(R.id.game_layout)?.show(false)
            return
        }

        findViewById<FrameLayout>(R.id.game_layout)?.show(true)
        adictizStoreGameInProgress = true

        this.image = image
        this.url = url
        this.privateKey = privatekey

        findViewById<FrameLayout>(R.id.game_layout)?.setOnClickListener {
            findViewById<FrameLayout>(R.id.game_layout)?.show(false)
        }
    }

    // Does work only when the map is ready, the store is known and the marker is not yet placed;
    // it is called both from initStore and from the map-loaded callback. The local copy of mMap
    // allows a smart cast. The marker uses the selected pin for a favourite store and is tagged
    // with the model. With a single point in the bounds, the zoom is limited by the maximum zoom
    // preference set in onCreate.
    private fun onMapLoaded() {

        val mMap = mMap
        if (isMapDisplayed || mMap == null) return

        Timber.tag(TAG).e("setOnMapLoadedCallback")
        val storeViewModel = storeViewModel ?: return
        val store = storeViewModel.store ?: return
        val latLng = store.latlng()
        latLngBoundsBuilder.include(latLng)
        val markerOptions = MarkerOptions()
            .position(latLng)
            .icon(if (storeViewModel.isFavorite) selectedMarkerIcon else markerIcon)
        val marker = mMap.addMarker(markerOptions)
        marker?.tag = storeViewModel

        val update = CameraUpdateFactory.newLatLngBounds(latLngBoundsBuilder.build(), mapPadding)
        mMap.animateCamera(update)
        latLngBoundsBuilder = LatLngBounds.Builder()
        isMapDisplayed = true
    }


    // Set-up order: layout and toolbar, YouTube initialization, the day spinner, the app bar fade,
    // reading the extras, tabs, pager adapters, map, visit button, and finally initStore or a
    // fetch. The extras must be read before the map callback and the button handlers can use
    // storeViewModel.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_info)
        setSupportActionBar(findViewById<Toolbar>(R.id.store_info_toolbar))
        val fragmentManager = supportFragmentManager
        youTubePlayerFragment =
            fragmentManager.findFragmentById(R.id.youtube_player_fragment) as YouTubePlayerSupportFragment
        // The API key comes from the current environment. The activity receives
        // onInitializationSuccess or onInitializationFailure.
        youTubePlayerFragment?.initialize(environmentManager.getEnvironment().getYoutubeConfig().apiKey, this)

        ArrayAdapter.createFromResource(
            this,
            R.array.days_of_week_array,
            android.R.layout.simple_spinner_item
        ).also { adapter ->
            // Specify the layout to use when the list of choices appears
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            // Apply the adapter to the spinner
            findViewById<Spinner>(R.id.spinner_days_of_week).adapter = adapter

            // Calendar numbers its days starting from Sunday, while the spinner's positions 0 to 6
            // are taken as Monday to Sunday. Each day is therefore mapped to its position
            // explicitly; Sunday, for example, selects position 6.
            when (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
                Calendar.MONDAY -> findViewById<Spinner>(R.id.spinner_days_of_week).setSelection(0)
                Calendar.TUESDAY -> findViewById<Spinner>(R.id.spinner_days_of_week).setSelection(1)
                Calendar.WEDNESDAY -> findViewById<Spinner>(R.id.spinner_days_of_week).setSelection(
                    2
                )
                Calendar.THURSDAY -> findViewById<Spinner>(R.id.spinner_days_of_week).setSelection(
                    3
                )
                Calendar.FRIDAY -> findViewById<Spinner>(R.id.spinner_days_of_week).setSelection(4)
                Calendar.SATURDAY -> findViewById<Spinner>(R.id.spinner_days_of_week).setSelection(
                    5
                )
                Calendar.SUNDAY -> findViewById<Spinner>(R.id.spinner_days_of_week).setSelection(6)
            }

        }
        findViewById<Spinner>(R.id.spinner_days_of_week).onItemSelectedListener = this


        with(supportActionBar) {
            this?.setDisplayHomeAsUpEnabled(true)
            this?.setDisplayShowHomeEnabled(true)
        }


        // On collapse the up arrow drawable is switched, the large store-name block fades out and
        // the toolbar title fades in.
        with(supportActionBar) {
            val appBarLayout = findViewById<AppBarLayout>(R.id.store_info_appbar)
            val toolbarTitle = appBarLayout.findViewById<Toolbar>(R.id.store_name_top) as Toolbar
            val decelerateInterpolator = DecelerateInterpolator()
            var toggle = false
            val arrow = ContextCompat.getDrawable(
                ContextThemeWrapper(
                    this@StoreInfoActivity,
                    R.style.ToolBarStyle2
                ), R.drawable.ic_arrow_back_white_24dp
            )
            val arrowBlack = ContextCompat.getDrawable(this@StoreInfoActivity, R.drawable.ic_arrow_back_white_24dp)
            findViewById<AppBarLayout>(R.id.store_info_appbar)
                .addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                    if (appBarLayout.totalScrollRange + verticalOffset <= 10) {
                        if (!toggle) {
                            this?.setHomeAsUpIndicator(arrowBlack)
                            toggle = true
                        }
                    } else if (toggle) {
                        this?.setHomeAsUpIndicator(arrow)
                        toggle = false
                    }

                    // With a range of 400 and an offset of -200, the input is 0.5. The
                    // interpolator turns that into 0.75, so the header alpha is 0.25 and the title
                    // alpha is (1 - 0.25) × 255, truncated to 191.
                    val input = (Math.abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange))

                    val value = 1 - decelerateInterpolator.getInterpolation(input)


                    findViewById<ConstraintLayout>(R.id.store_name_layout)?.alpha = value

                    // The toolbar title fades in while the header fades out
                    val inversedValue = ((1 - value) * 255).toInt()
                    val alpha = kotlin.math.min(255, inversedValue)
                    toolbarTitle.setTitleTextColor(Color.argb(alpha, 0, 0, 0))
                })
        }
        // When no parcelled model is present, EXTRA_STORE_ID is required: storeId!! throws if it
        // is missing.
        storeViewModel = intent.getParcelableExtra(EXTRA_STORE_DATA)
        storeId = intent.getStringExtra(EXTRA_STORE_ID)
        inStore = intent.getBooleanExtra(EXTRA_IN_STORE, false)
        if (storeViewModel == null) {
            presenter.fetchStore(storeId!!, true)
        }
        if (nestedScroll == null) {
            nestedScroll = layoutInflater.inflate(R.layout.fragment_store_info, null) as NestedScrollView
        }

        findViewById<TabLayout>(R.id.tabs_store_info).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            // Tab 0 shows the promo scroll view and the open badge. Any other tab shows the offer
            // scroll view and makes the badge INVISIBLE, which keeps its layout space.
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    findViewById<TextView>(R.id.store_open).visibility = View.VISIBLE
                    findViewById<NestedScrollView>(R.id.nested_scroll_view_promo).show(true)
                    findViewById<NestedScrollView>(R.id.nested_scroll_view_offer).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.store_open).visibility = View.INVISIBLE
                    findViewById<NestedScrollView>(R.id.nested_scroll_view_offer).visibility = View.VISIBLE
                    findViewById<NestedScrollView>(R.id.nested_scroll_view_promo).show(false)
                }
            }

        })

        // A promo with a link is opened through the deep link manager, labelled with its title or
        // else its image alternate text. A promo without urlAction does nothing.
        promosAdapter = OfferNationalAdapter({ position, offer ->
            offer.urlAction?.let {
                Uri.parse(it)?.let { uri ->
                    deepLinkManager.open(uri, offer.title ?: offer.image?.alternateText)
                }
            }
        }, false)
        destockAdapter = OfferProductAdapter()
        findViewById<RecyclerView>(R.id.store_products_destock).apply {
            layoutManager = LinearLayoutManager(this@StoreInfoActivity, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            adapter = destockAdapter
        }

        // The same side padding and page margin are used for both pagers, which lets the
        // neighbouring pages show at the edges.
        val padding = resources.getDimension(R.dimen.categoryFeaturedCardOffset).toInt()
        findViewById<ViewPagerWrapHeight>(R.id.fmt_pager).apply {
            adapter = promosAdapter
            pageMargin = resources.getDimension(R.dimen.documentPageOffset).toInt() // width of white space on the right
            setPadding(padding, 0, padding, 0)
        }

        // Binds the indicator before any data arrives; addOffers binds it again once offers are
        // set.
        findViewById<PageIndicatorView>(R.id.fmt_indicator).setViewPager(findViewById<ViewPagerWrapHeight>(R.id.fmt_pager))

        findViewById<ViewPagerWrapHeight>(R.id.fmt_pager_actualities).apply {
            pageMargin = resources.getDimension(R.dimen.documentPageOffset).toInt() // width of white space on the right
            setPadding(padding, 0, padding, 0)
        }

        findViewById<PageIndicatorView>(R.id.fmt_indicator_actualities).setViewPager(findViewById<ViewPagerWrapHeight>(R.id.fmt_pager_actualities))

        val mapFragment = supportFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment
        // When the map is ready it turns off scrolling and the map toolbar, limits zoom to between
        // 6 and 14, and shows the my-location dot, without its button, only when location
        // permission is granted. It then registers the click and loaded callbacks.
        mapFragment.getMapAsync { map ->
            Timber.tag(TAG).e("onMapReady")
            mMap = map

            map.uiSettings.isScrollGesturesEnabled = false

            if (geoloc.hasLocationPermission(context)) {
                map.isMyLocationEnabled = true
                map.uiSettings?.isMyLocationButtonEnabled = false
            }

            map.setMinZoomPreference(6.0f)
            map.setMaxZoomPreference(14.0f)

            map.uiSettings.isMapToolbarEnabled = false

            map.setOnMapClickListener {
                Timber.tag(TAG).e("onMapClick")
                selectedMarker?.setIcon(markerIcon)
            }

            map.setOnMapLoadedCallback {
                onMapLoaded()
            }
        }

        // The visit button label is the visit string followed by an emoji built from a code point
        // by MapIcons.
        val callButtonText = getString(R.string.nous_rendre_visite) + MapIcons.getEmojiByUnicode(128075)
        findViewById<CallToAction>(R.id.textCallToAction).text = callButtonText
        // Opens the transports sheet only once the store is known. It passes the current
        // transportApps list.
        findViewById<CallToAction>(R.id.textCallToAction).setOnClickListener {
            storeViewModel?.let { storeViewModel ->
                TransportsDialog.showTransportsBottomDialog(
                    this@StoreInfoActivity, this, storeViewModel, null, transportApps
                )
            }
        }


        // With a parcelled model the screen starts at once. Otherwise the store is fetched by id;
        // with no id, only the private onError log runs.
        storeViewModel?.also { storeViewModel ->

            initStore(storeViewModel)
        } ?: run {
            if (storeId != null) {
                presenter.fetchStore(storeId!!)
            } else {
                onError()
            }
        }


        presenter.fetchMileRixStoresInfo(true)
    }

    // Builds a dialog from a custom layout. alertDialog is assigned after create, and the click
    // listeners read it at click time, so they see the created dialog. If dialing throws, the
    // error is logged and the dialog stays open.
    private fun showAlertDialogCall(){
        var alertDialog: android.app.AlertDialog? = null
        val builder = android.app.AlertDialog.Builder(this)
        val li = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rootView = li.inflate(R.layout.item_put_here_transport_choosed, null)
        val cancel = rootView.findViewById<View>(R.id.cancel)
        val call = rootView.findViewById<View>(R.id.call_button)
        builder.setView(rootView)

        cancel.setOnClickListener{
            alertDialog?.cancel()
        }

        call.setOnClickListener {
            try {
                openCall()
                alertDialog?.cancel()
            }catch (e: Exception){
                Timber.e(e, "Error calling the store")
            }
        }

        builder.setCancelable(true)
        builder.create().also { alertDialog = it }.show()
    }

    // Opens the dialer rather than placing a call. The presenter's number is parsed as a URI as it
    // is, with no scheme added here.
    private fun openCall(){

        val intent = Intent(Intent.ACTION_DIAL)
        val storePhoneNumber = presenter.storePhoneNumber
        Timber.tag(TAG).e("storePhoneNumber=$storePhoneNumber")
        intent.data = Uri.parse(storePhoneNumber)
        startActivity(intent)
    }


    // Keeps a reference to the favourite item so onPrepareOptionsMenu and onYextStoreInfosLoaded
    // can change it later.
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_store_info, menu)
        favoriteMenuItem = menu?.findItem(R.id.store_set_favorite)

        return true
    }

    // An empty list leaves the strong point section as it is. Otherwise the shimmer container is
    // shown and the points go to the adapter created in initStore.
    override fun onStrongPointLoaded(listPoints: ArrayList<StoreStrongPointItem>) {
        if (listPoints.isNotEmpty()) {
            findViewById<ShimmerFrameLayout>(R.id.store_strong_point_shimmer).show(true)
            strongPointAdapter.setData(listPoints)
        }
    }
    // Keeps only actualities whose eventEnd is after today. Because the start is passed as null,
    // checkDateIsBetween requires today to be strictly before the end, and an item without an end
    // is dropped. The image URL is wrapped in an image body with fixed size values. The offer
    // layout becomes visible even when filtering leaves nothing, but the adapter and indicator
    // update only for a non-empty list.
    override fun onActualitiesLoaded(actualitiesList: ArrayList<StoreActualityItem>) {
        if (actualitiesList.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.offer_layout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.store_nested_actualities).show(true)
            val list: ArrayList<OfferNationalItem> = arrayListOf()
            actualitiesList.forEach {
                if(checkDateIsBetween(null, dateEndNotFormatted = it.eventEnd)) {
                    list.add(
                        OfferNationalItem(
                            it.name ?: "",
                            it.eventDescription ?: "",
                            YextImageBodyDTO(
                                it.image?.url ?: "",
                                "",
                                150, 100,
                                it.image?.url ?: "",
                                arrayListOf()
                            ),
                            "",
                            it.eventDate, it.eventEnd, it.eventHour,
                            it.ctaActuality, it.eventService, it.storeName
                        )
                    )
                }
            }
            if(list.isNotEmpty()) {
                actualityAdapter?.setData(list)
                findViewById<PageIndicatorView>(R.id.fmt_indicator_actualities).setViewPager(
                    findViewById<ViewPagerWrapHeight>(
                        R.id.fmt_pager_actualities
                    )
                )
            }
        }
    }

    // Requires a non-null errorReason. A user-recoverable error shows the library's error dialog
    // with RECOVERY_REQUEST; any other error shows a toast that includes the reason.
    override fun onInitializationFailure(
        provider: YouTubePlayer.Provider?, errorReason: YouTubeInitializationResult?
    ) {
        if (errorReason!!.isUserRecoverableError) {
            errorReason.getErrorDialog(this, RECOVERY_REQUEST).show()
        } else {
            var error = getString(R.string.player_error)
            error = String.format(error, errorReason.toString())
            Toast.makeText(this, error, Toast.LENGTH_LONG).show()
        }
    }

    // Keeps the player and sets its style only on a fresh initialization. On a restore the field
    // keeps its previous value.
    override fun onInitializationSuccess(
        provider: YouTubePlayer.Provider?, youTubePlayer: YouTubePlayer?, wasRestored: Boolean
    ) {
        if (!wasRestored) {
            this.youTubePlayer = youTubePlayer
            youTubePlayer?.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT)
        }
    }



    // Every spinner selection, including the one made in onCreate, reloads the rush-hour image.
    override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
        // An item was selected. You can retrieve the selected item using
        // parent.getItemAtPosition(pos)
        Timber.d("CLICK ON ITEM: $pos --> $id")
        updateImage()
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
        // Another interface callback
    }

    // Compares the selected spinner item with French day names and loads that day's rush-hour
    // image. An item that matches none of them leaves the image unchanged.
    private fun updateImage() {
        if (findViewById<Spinner>(R.id.spinner_days_of_week).selectedItem == "Lundi") {
            Images.load(storeInfoViewModel?.rushHourMonday).into(findViewById<ImageView>(R.id.iv_rush_hour))
        }
        else if (findViewById<Spinner>(R.id.spinner_days_of_week).selectedItem == "Mardi") {
            Images.load(storeInfoViewModel?.rushHourTuesday).into(findViewById<ImageView>(R.id.iv_rush_hour))
        }
        else if (findViewById<Spinner>(R.id.spinner_days_of_week).selectedItem == "Mercredi") {
            Images.load(storeInfoViewModel?.rushHourWednesday).into(findViewById<ImageView>(R.id.iv_rush_hour))
        }
        else if (findViewById<Spinner>(R.id.spinner_days_of_week).selectedItem == "Jeudi") {
            Images.load(storeInfoViewModel?.rushHourThursday).into(findViewById<ImageView>(R.id.iv_rush_hour))
        }
        else if (findViewById<Spinner>(R.id.spinner_days_of_week).selectedItem == "Vendredi") {
            Images.load(storeInfoViewModel?.rushHourFriday).into(findViewById<ImageView>(R.id.iv_rush_hour))
        }
        else if (findViewById<Spinner>(R.id.spinner_days_of_week).selectedItem == "Samedi") {
            Images.load(storeInfoViewModel?.rushHourSaturday).into(findViewById<ImageView>(R.id.iv_rush_hour))
        }
        else if (findViewById<Spinner>(R.id.spinner_days_of_week).selectedItem == "Dimanche") {
            Images.load(storeInfoViewModel?.rushHourSunday).into(findViewById<ImageView>(R.id.iv_rush_hour))
        }
    }

    // Setting the favourite needs the store's site id. The tap is consumed even when the id is
    // unknown.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.store_set_favorite) {
            storeViewModel?.store?.siteId?.let {
               setFavoriteStoreJaltaLia(it)
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    // Visibility depends only on login and account state here, and it is recomputed each time the
    // menu is invalidated. While no request runs, the progress view is removed; if this store is
    // already the favourite, the filled icon is shown and the item is disabled. During a request
    // the progress view replaces the icon and the item is disabled.
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        favoriteMenuItem?.isVisible = presenter.isUserLoggedIn() && presenter.hasCompleteAccount()

        if (!favoriteInProgress) {
            favoriteMenuItem?.isEnabled = true
            favoriteProgressImageView?.visibility = View.GONE
            favoriteMenuItem?.actionView = null

            if (presenter.favoriteStoreCode == storeViewModel?.store?.siteId) {
                if(!inStore) favoriteMenuItem?.setIcon(R.drawable.ic_fav)
                else favoriteMenuItem?.setIcon(R.drawable.ic_on_my_way)
                favoriteMenuItem?.isEnabled = false

            } else {
                if(!inStore) favoriteMenuItem?.setIcon(R.drawable.ic_fav_border)
                else favoriteMenuItem?.setIcon(R.drawable.ic_on_my_way_border)

            }

        } else {
            if (favoriteProgressImageView == null) {
                favoriteProgressImageView =
                    layoutInflater.inflate(R.layout.image_view_refresh, null) as FrameLayout
            }
            favoriteProgressImageView?.visibility = View.VISIBLE

            favoriteMenuItem?.actionView = favoriteProgressImageView
            favoriteMenuItem?.isEnabled = false


        }
        return super.onPrepareOptionsMenu(menu)
    }
    // An empty review list hides the block. Otherwise the average is printed with one decimal in
    // the default locale, so 4.26 becomes 4.3, and the rating bar and count are set from it.
    override fun onStoreReviewsLoaded(reviews: YextReviewsDTO) {
        if (reviews.reviews.isEmpty()) {
            findViewById<RelativeLayout>(R.id.reviews_info).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.reviews_info).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.store_presentation_grade).text =
                "%.1f".format(reviews.averageRating)
            findViewById<AppCompatRatingBar>(R.id.store_presentation_note).rating = reviews.averageRating
            findViewById<AppCompatTextView>(R.id.store_presentation_approved_number).text =
                getString(R.string.store_presentation_approved, reviews.count)
        }
    }

    // Ends the loading shimmer and removes it when the presentation data will not arrive.
    override fun hidePresentationPart() {
        findViewById<ShimmerFrameLayout>(R.id.store_presentation_shimmer).stopShimmerAnimation()
        findViewById<ShimmerFrameLayout>(R.id.store_presentation_shimmer).visibility = View.GONE
    }



    // Needs the store model and returns without changes when it is missing. It sets up the
    // buttons, alert, address, social links and the list sections. Services, team, gallery, offers
    // and destock are attached only when non-null. It stores the info model last and then
    // refreshes the rush-hour image.
    override fun onYextStoreInfosLoaded(storeYextViewModel: StoreInfoViewModel) {
        val storeViewModel = storeViewModel ?: return

        // The appointment button is shown only for a non-empty URL. Its click handler is always
        // set and opens presenter.appointmentUrl in the web view.
        storeYextViewModel.appointmentUrl?.takeIf { !it.isEmpty() }?.also {
            findViewById<CallToAction>(R.id.createAppointmentButton).show(true)

        }
        findViewById<CallToAction>(R.id.createAppointmentButton).setOnClickListener {
            startActivity(WebViewActivity.intent(this, presenter.appointmentUrl))
        }

        storeYextViewModel.apply?.let { applyWithUrl ->
            findViewById<CallToAction>(R.id.store_info_apply).visibility = View.VISIBLE
            findViewById<CallToAction>(R.id.store_info_apply).setOnClickListener {
                startActivity(WebViewActivity.intent(this, applyWithUrl))
            }
        }

        // The alert appears only inside its date window, with both bounds exclusive as
        // checkDateIsBetween defines.
        storeYextViewModel.messageAlert?.let { alert ->
            if(checkDateIsBetween(storeYextViewModel.alertDateStart, storeYextViewModel.alertDateEnd)) {
                findViewById<LinearLayout>(R.id.alert).visibility = View.VISIBLE
                findViewById<TextView>(R.id.alert_text).text = alert
            }
        }

        findViewById<CallToAction>(R.id.store_call_button).setOnClickListener{
            showAlertDialogCall()
        }

        findViewById<LinearLayout>(R.id.title_layout).visibility = View.VISIBLE

        attachStoreAddress(storeYextViewModel.storeAddress)

        // The click does something only when the Facebook app is installed and the built intent
        // resolves to an activity. Otherwise it does nothing.
        storeYextViewModel.facebookPageUrl?.also { fbUrl ->
            findViewById<ImageView>(R.id.facebook_social_info).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.facebook_social_info).setOnClickListener {
                if (TransportsDialog.isApplicationInstalled(this, "com.facebook.katana")) {
                    facebookIntent(packageManager, fbUrl).resolveActivity(packageManager)?.let {

                        startActivity(facebookIntent(packageManager, fbUrl))
                    }
                }
            }
        }

        // First tries the Instagram app through the /_u/ profile path. If that app is missing,
        // startActivity throws ActivityNotFoundException and the profile opens in any browser
        // instead.
        storeYextViewModel.instagramHandle?.also { instagramHandle ->
            findViewById<ImageView>(R.id.instagram_social_info).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.instagram_social_info).setOnClickListener {
                val uri = Uri.parse("http://instagram.com/_u/$instagramHandle")
                val likeIng = Intent(Intent.ACTION_VIEW, uri)

                likeIng.setPackage("com.instagram.android")

                try {
                    startActivity(likeIng)
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/$instagramHandle")
                        )
                    )
                }
            }
        }
        // Besides login and a complete account, the item also requires an active store with
        // opening periods. The next onPrepareOptionsMenu run replaces this value.
        favoriteMenuItem?.isVisible = presenter.isUserLoggedIn() && presenter.hasCompleteAccount()
            && storeViewModel.store.active && storeViewModel.store.hasOpeningPeriods()


        storeYextViewModel.services?.also {
            attachService(it)
        }

        storeYextViewModel.equipes?.also {
            attachListEquips(it)
        }

        storeYextViewModel.photoGallery?.also {
            attachTheStoreGallery(it)
        }

        storeYextViewModel.offers?.also {
            addOffers(it)
        }

        storeYextViewModel.destock?.also {
            addDestockProduct(it)
        }

        // The video is attached only inside its date window.
        storeYextViewModel.urlVideoStore?.takeIf {checkDateIsBetween(storeYextViewModel.videoDateStart, storeYextViewModel.videoDateEnd) }?.also { urlVideo ->
            attachVideoStore(urlVideo)
        }

        storeYextViewModel.titleDestockage?.also {
            findViewById<TextView>(R.id.title_store_product_destock_layout).text = it
        }
        storeYextViewModel.descriptionStockage?.also {
            findViewById<TextView>(R.id.subtitle_store_product_destock_layout).text = it
        }

        // Always recomputed; a null list leaves only the installed national transports.
        addTransportToMenu(storeYextViewModel.transps)
        // Actualities and corners are requested only for stores active locally, and only when
        // their id lists are non-empty.
        if(storeYextViewModel.activeInLocalStore) {

            storeYextViewModel.actualitiesList?.takeIf { it.isNotEmpty() }?.also { idListActualities ->
                presenter.fetchStoreActualities(
                    StoreFilter(
                        idListActualities
                    )
                )
            }

            storeYextViewModel.cornersList?.takeIf { it.isNotEmpty() }?.also { cornersList ->
                presenter.fetchStoreCorners(
                    StoreFilter(cornersList)
                )
            }
        }

        // A new pager adapter is set each time. The TabLayout is linked to the pager with auto
        // refresh, so its tabs follow the page count.
        storeYextViewModel.storeImagesUrl?.also {

            mStoreInfoPagerAdapter = StoreInfoPagerAdapter(supportFragmentManager).also{ mAdapter ->
                mAdapter.storeImagesUrl = storeYextViewModel.storeImagesUrl!!
            }

            val mViewPager = findViewById<ViewPager>(R.id.container_store_image_info)
            mViewPager.adapter = mStoreInfoPagerAdapter

            findViewById<TabLayout>(R.id.store_info_image_tabs).setupWithViewPager(mViewPager, true)
        }

        // Appends the additional hours text as an extra row under the weekly table.
        storeYextViewModel.additionalHoursText?.also { additionaltHours ->

            findViewById<ExpandableTextView>(R.id.store_opening_hours_expandable_text_view).addLineTextRow(additionaltHours)
        }

        // Must come before updateImage, which reads the rush-hour images from this field.
        this.storeInfoViewModel = storeYextViewModel
        updateImage()
    }


    // Only logs. It is called when no store id is available and after each error snackbar.
    private fun onError() {
        Timber.tag(TAG).e("onError")
    }



    // Shows the description resource in a long snackbar attached to the app bar.
    override fun onError(title: Int, desc: Int) {
        Snackbar.make(
            this.findViewById<AppBarLayout>(R.id.store_info_appbar),
            desc,
            Snackbar.LENGTH_LONG
        ).show()
        onError()
    }

    override fun onError(title: String, desc: String) {
        Snackbar.make(
            this.findViewById<AppBarLayout>(R.id.store_info_appbar),
            desc,
            Snackbar.LENGTH_LONG
        ).show()
        onError()
    }

    override fun showError(error: String) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show()
    }

    // A null model is ignored, so the screen stays without store data.
    override fun onStoreLoaded(storeModel: StoreViewModel?) {
        storeModel?.also {
            initStore(it)
        }
    }

    override fun createPresenter(): StoreInfoPresenterImpl {
        return StoreInfoPresenterImpl(skope)
    }

    override fun showLoader(show: Boolean) {
        findViewById<FrameLayout>(R.id.store_loader).show(show)
    }



    // Once the presenter reports the favourite as set, the menu is rebuilt and the campaign dialog
    // may be shown.
    private fun setFavoriteStoreJaltaLia(storeCode: String) {
        presenter.setFavoriteStore(storeCode) {
            invalidateOptionsMenu()
            displayAlert()
        }
    }

    // Invalidating the menu makes onPrepareOptionsMenu switch between the progress view and the
    // icon.
    override fun showFavoriteProgress(show: Boolean) {
        favoriteInProgress = show
        invalidateOptionsMenu()
    }

    // One page per image URL, each a placeholder fragment holding that URL. storeImagesUrl is
    // lateinit and must be assigned before the pager asks for the count, which
    // onYextStoreInfosLoaded does before setting the adapter.
    inner class StoreInfoPagerAdapter(
        fm: FragmentManager
    ) : FragmentPagerAdapter(fm) {

        lateinit var storeImagesUrl: List<String>

        override fun getCount(): Int {
            return storeImagesUrl.size
        }


        override fun getItem(position: Int): Fragment {
            return StoreInfoPagerPlaceholderFragment.newInstance(storeImagesUrl[position])
        }
    }

    // Expanded shows every slice. Collapsed shows the first three, or fewer when fewer exist.
    private fun showSpecialOpeningsList(
        adapter: SpecialOpeningsAdapter,
        openingsList: List<SpecialOpeningHoursByDate>,
        isExpanded: Boolean
    ) {
        if(isExpanded) {
            adapter.createViews(openingsList)
            return
        }


        adapter.createViews(openingsList.take(3))
    }

    // Drops periods that ended before today, splits each remaining period into per-date slices,
    // sorts them by date and keeps at most 10. The section is hidden when a reopen date exists or
    // no slices remain. For example, an ended period plus a five-day period gives five slices, of
    // which the collapsed view shows three.
    private fun displaySpecialOpenings(store: Store) {
        val now = LocalDate.now()
        val specialOpeningsSlices = store.specialOpeningHours
            ?.filterNot { it.endDate.isBefore(now) }
            ?.map { it.byDate() }
            ?.flatten()
            ?.sortedBy { it.date }
            ?.take(10)

        if(store.reopenDate != null || specialOpeningsSlices.isNullOrEmpty()){
            findViewById<LinearLayout>(R.id.store_special_openings_layout).show(false)
            return
        }
        findViewById<LinearLayout>(R.id.store_special_openings_layout).show(true)
        val specialOpeningsAdapter = SpecialOpeningsAdapter(findViewById<LinearLayout>(R.id.special_opening_items))
        showSpecialOpeningsList(specialOpeningsAdapter, specialOpeningsSlices, false)
    }




    // Without a reopen date it fills seven rows starting today, using the time from
    // BackForFrontApi.Site.now(). Today's row also sets the header from whether a period is open
    // at the current time. With a reopen date the table is hidden and the header shows the
    // formatted reopen text instead. Special openings are handled in both cases.
    private fun displayOpeningHours() {
        val storeViewModel = storeViewModel ?: return
        val store = storeViewModel.store
        val reopenDate = store.reopenDate
        if (reopenDate == null) {
            findViewById<ExpandableTextView>(R.id.store_opening_hours_expandable_text_view).show(true)
            findViewById<LinearLayout>(R.id.table_opening_hours_layout).show(true)
            val now = BackForFrontApi.Site.now()
            val today = now.toLocalDate()
            val currentTime = now.toLocalTime()
            for (i in 0 until 7) {
                val date = today.plusDays(i.toLong())
                val openingPeriods = store.getOpeningPeriods(date)
                val driveOpeningPeriods = store.getDriveOpeningPeriods(date)
                // Joins the day's periods with " et " into the label shown next to today's state.
                val storeLabel = openingPeriods.periods.toStoreLabel()
                val isToday = i == 0
                if (isToday) {
                    setTodayOpeningHeader(openingPeriods.isOpen(currentTime), reopenDate, storeLabel)
                }
                findViewById<ExpandableTextView>(R.id.store_opening_hours_expandable_text_view).addLineRow(date, isToday, openingPeriods, driveOpeningPeriods)
            }
            findViewById<ExpandableTextView>(R.id.store_opening_hours_expandable_text_view).showDriveColumn(store.drive)
        } else {
            findViewById<ExpandableTextView>(R.id.store_opening_hours_expandable_text_view).show(false)
            findViewById<LinearLayout>(R.id.table_opening_hours_layout).show(false)
            val reopenDateText = getString(R.string.reopen_date, FULL_LITERAL_DATE_FORMATTER.format(reopenDate))
            setTodayOpeningHeader(false, reopenDate, reopenDateText)
        }

        displaySpecialOpenings(store)
    }

    // The state text picks the reopen message first, then open, then closed, so a known reopen
    // date wins even though open is false. Green is used only when the store is open, and the
    // hours line is hidden when its text is blank.
    fun setTodayOpeningHeader(open: Boolean, reopenDate: LocalDate?, hours: String) {
        findViewById<ImageView>(R.id.store_opening_hours_today_icon)
            .setImageResource(if (open) R.drawable.ic_open else R.drawable.ic_close)
        with(findViewById<TextView>(R.id.store_opening_state)) {
            visibility = View.VISIBLE
            setTextColor(if (open) green else defaultTextColor)
            setText(
                if (reopenDate != null) R.string.store_info_reopen_from
                else if (open) R.string.store_info_open
                else R.string.store_info_close
            )
        }
        findViewById<TextView>(R.id.store_opening_hours_today_hours).apply {
            this.text = hours
            isGone = hours.isBlank()
        }
    }

    // Joins the open time's label and the close time's label with " - ".
    fun OpeningPeriod.toStoreLabel(): String {
        return openTime.toStoreLabel() + " - " + closeTime.toStoreLabel()
    }

    // Joins the period labels with " et ". An empty collection gives an empty string, which
    // setTodayOpeningHeader hides as blank.
    fun Collection<OpeningPeriod>.toStoreLabel(): String {
        return map { it.toStoreLabel() }.joinToString(" et ")
    }

}
