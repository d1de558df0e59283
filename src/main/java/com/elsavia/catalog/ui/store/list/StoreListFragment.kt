/*
 * Shows the stores near the user or near a chosen place as a scrollable list and as markers on a
 * Google map, and keeps the two views in step. Location comes from GeolocService: onStart and the
 * location button call requestLocation, and LocateUserCallback turns a granted fix into
 * presenter.fetchStores, while a place picked in the search dialog arrives through
 * onPlaceSelected. The presenter answers through displayStores, which fills the adapter and
 * redraws the markers with populateStoresOnMap once initMapStores has received the map. Each
 * marker carries its StoreViewModel as its tag, and selectedMarker plus the adapter's favorite
 * store code decide which icon each marker shows. The map switches between a fixed-height strip
 * above the list and a full-screen mode that hides the list and shows a store detail card.
 */
package com.elsavia.catalog.ui.store.list

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.provider.Settings
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.isVisible
import androidx.appcompat.widget.show
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elsavia.catalog.R
import com.elsavia.data.utils.webviewUrl
import com.elsavia.catalog.analytics.tracking.AnalyticsCategory
import com.elsavia.catalog.analytics.tracking.trackEvent
import com.elsavia.catalog.analytics.tracking.trackStoreSelected
import com.elsavia.catalog.analytics.tracking.trackStoresDisplayed
import com.elsavia.data.tracking.Page
import com.elsavia.catalog.geoloc.GeolocService
import com.elsavia.catalog.util.LocationUtils
import com.elsavia.catalog.utils.MapIcons
import com.elsavia.core.managers.PermissionsCallback as PermissionCallback
import com.elsavia.core.managers.PermissionsRequestMode as PermissionMode
import com.elsavia.core.managers.PermissionResult
import com.elsavia.core.managers.areGranted
import com.elsavia.data.models.json.PlacesSuggestion
import com.elsavia.data.models.rest.store.socle.Store
import com.elsavia.catalog.ui.BaseMvpFragment
import com.elsavia.catalog.ui.Images
import com.elsavia.catalog.ui.booleanArg
import com.elsavia.catalog.ui.labor
import com.elsavia.catalog.ui.nullableParcelableArgOrState
import com.elsavia.catalog.ui.activities.MainActivity
import com.elsavia.catalog.ui.login.SignInUpActivity
import com.elsavia.catalog.ui.places.search.SearchPlaceDialogFragment
import com.elsavia.catalog.ui.store.info.StoreInfoActivity
import com.elsavia.catalog.ui.store.info.StoreViewModel
import com.elsavia.catalog.ui.store.info.StoreViewModelGroup
import com.elsavia.catalog.ui.store.map.StoreMapActivity
import com.elsavia.catalog.ui.views.ErrorView
import com.elsavia.catalog.ui.views.search.BlgSearchView
import com.elsavia.catalog.ui.views.text.AdvancedTextView
import com.elsavia.catalog.ui.webview.WebViewActivity
import com.dynatrace.android.callback.Callback
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import java.util.UUID
import kotlinx.android.parcel.Parcelize
import timber.log.Timber

/**
 * Acts as the StoreListView the presenter reports to, and as the SearchPlaceDialogFragment.Target,
 * so a place chosen in the search dialog comes back through onPlaceSelected.
 */
class StoreListFragment : BaseMvpFragment<StoreListView, StoreListPresenter>(), StoreListView, SearchPlaceDialogFragment.Target {

    /**
     * Created in onViewCreated before initMapStores runs, because the map callbacks and
     * populateStoresOnMap read it. Any access before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: StoresAdapter
    /**
     * Padding in pixels passed to newLatLngBounds when the camera fits the markers. Nothing in
     * this class assigns it besides the initializer.
     */
    var mapPadding = 0
    /**
     * Set by the presenter through enableInStoreMode. It keeps the back arrow visible after the
     * map leaves full screen, and it makes that arrow act as a back press.
     */
    private var isInStoreMode = false
    private var animationDuration: Long = 0
    /**
     * Filled by LocateUserCallback each time a fix is obtained.
     */
    private var myLocation: LatLng? = null
    var mMap: GoogleMap? = null
    /**
     * The marker that was tapped last. Its icon is restored on the next marker or map tap, and
     * clearMap resets it because map.clear() removes the marker.
     */
    var selectedMarker: Marker? = null
    /**
     * Collects marker positions for the camera fit and is replaced after each build. The favorite
     * store's position is included after that replacement, so it is carried into the next build.
     */
    var latLngBoundsBuilder = LatLngBounds.Builder()
    /**
     * Main-thread handler used by showLoader, so the loader can be toggled from any thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A tap on empty map area restores the default icon of the selected marker, expands the map to
     * full screen and hides the store detail card. selectedMarker itself is kept.
     */
    private val onMapClicked = GoogleMap.OnMapClickListener { latLng: LatLng ->
        Timber.tag(TAG).e("onMapClick")
        if (selectedMarker != null) {
            selectedMarker!!.setIcon(markerIcon)
        }
        openMapFullScreenMode()
        requireView().findViewById<LinearLayout>(R.id.store_informations_container).visibility = View.GONE
    }
    /**
     * Swaps marker icons, syncs the list selection and, in full-screen mode, fills the detail
     * card. The favorite store is handled apart from the others because it sits at the top of the
     * list with its own icons.
     */
    private val onMarkerClicked = GoogleMap.OnMarkerClickListener { marker: Marker ->
        val selectedStoreCode = if (selectedMarker != null && selectedMarker!!.tag != null) (selectedMarker!!.tag as StoreViewModel).store.siteId else null
        val storeViewModel = marker.tag as StoreViewModel
        val store = storeViewModel.store
        val storeCode = store.siteId
        Timber.tag(TAG).e("onMarkerClick: %s", store)
        val fStoreCode = adapter.favoriteStoreCode
        // When there is no favorite code and the store has one, the two differ, so every marker
        // takes this branch.
        if (fStoreCode != storeCode) {
            // marqueur d'un magasin qui n'est pas celui par défaut
            if (selectedMarker != null) {
                if (fStoreCode != selectedStoreCode) {
                    selectedMarker!!.setIcon(markerIcon)
                } else {
                    // c'était le favori, ce n'est plus le cas
                    selectedMarker!!.setIcon(favoriteMarkerIcon)
                }
            }
            // This list has no headers and no favorite, so its index must be shifted to match the
            // adapter's positions. For a store missing from it, indexOf gives -1.
            val index = adapter.nonHeaderItemsAndNoFavorite.indexOf(storeViewModel)
            Timber.d("Position selected:%s", index)
            // si l'on a un magasin en favori, celui-ci est le premier élément de la liste
            // qui est précédée par un header
            if (fStoreCode.isNullOrBlank()) {
                // il n'y a donc que le header => décalage de 1
                val pos = index + 1
                // With no favorite, only one header comes first. Index 4 maps to adapter position
                // 5.
                adapter.setSelectedItem(pos)
                requireView().findViewById<RecyclerView>(R.id.rv_focused_search_results).smoothScrollToPosition(pos)
            } else {
                // il y a un magasin en favori + le header qui le précède
                // => décalage de 3 : magasin favori / header / autres magasins
                val pos = 3 + index
                // With a favorite, the favorite, a header and another header come first. Index 4
                // maps to adapter position 7.
                adapter.setSelectedItem(pos)
                requireView().findViewById<RecyclerView>(R.id.rv_focused_search_results).smoothScrollToPosition(pos)
            }
            // The selected icon is decoded from the resource on every tap, unlike the cached
            // markerIcon and favoriteMarkerIcon.
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.pictos_map_selected))
        } else {
            // marqueur du magasin favori choisi
            if (selectedMarker != null) {
                // ancien marqueur que l'on remplace
                selectedMarker!!.setIcon(markerIcon)
            }
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.constant_ic_map_favorite_selected))
            // The favorite is the first adapter row, so the list scrolls to 0. setSelectedItem is
            // not called in this branch.
            requireView().findViewById<RecyclerView>(R.id.rv_focused_search_results).smoothScrollToPosition(0)
        }
        val storesLayout = requireView().findViewById<RelativeLayout>(R.id.stores_layout)
        // The detail card is filled only in full-screen mode, when the list is hidden. Otherwise
        // the list selection shows the store.
        if (!storesLayout.isVisible) {
            requireView().findViewById<LinearLayout>(R.id.store_informations_container).visibility = View.VISIBLE
            (requireView().findViewById<View>(R.id.tv_store_name) as TextView).text = storeViewModel.modifiedDesignation
            val status = requireView().findViewById<TextView>(R.id.map_store_open_closed)
            status.text = getString(storeViewModel.status.labelResId)
            val distance = requireView().findViewById<AdvancedTextView>(R.id.map_store_distance)
            StoresAdapter.setDistanceInKm(distance, storeViewModel.distance)
            StoresAdapter.setCompoundDrawableToTextView(status, storeViewModel.status.isOpen())
            val markerDetails = requireView().findViewById<LinearLayout>(R.id.store_informations_container)
            // The container was just made visible, so this holds. The three buttons are rebound on
            // each tap so they act on the store just tapped.
            if (markerDetails.isVisible) {
                requireView().findViewById<CardView>(R.id.cv_marker_website).setOnClickListener { v: View -> onMarkerWebsiteClick(v) }
                requireView().findViewById<CardView>(R.id.cv_marker_directions).setOnClickListener { v: View -> onMarkerDirectionsClick(store, v) }
                requireView().findViewById<CardView>(R.id.cv_marker_details).setOnClickListener { v: View -> onMarkerDetailsClick(storeViewModel, v) }
            }
        }
        // Remembered so the next marker or map tap can restore this marker's icon.
        selectedMarker = marker
        // On retourne false pour conserver le comportement par défaut qui est
        // après le callback de clic de marqueur de caméra se recentrera sur le
        // magasin correspondant.
        false
    }

    /**
     * Resolved lazily from skope. It supplies permission checks, location status, the last known
     * location and fresh fixes.
     */
    val geoloc: GeolocService by skope.inject()

    /**
     * Built on first access through requireContext, so it must first be read while the fragment is
     * attached.
     */
    val markerIcon: BitmapDescriptor by lazy {
        MapIcons.bitmapDescriptor(requireContext(), R.drawable.pictos_map_not_selected)
    }
    val favoriteMarkerIcon: BitmapDescriptor by lazy {
        MapIcons.bitmapDescriptor(requireContext(), R.drawable.constant_ic_map_favorite)

    }

    /**
     * Passed to tracking when the error view's button opens the location settings.
     */
    override val page: Page = Page.StoresLocatorMode
    override val layoutResId: Int = R.layout.fragment_store_list
    override val chatRuleId: UUID = chatManager.storesRuleId
    override val lightStatusBarUnderlay = true

    @Deprecated("utiliser _activity")
    private var mainActivity: MainActivity? = null

    /**
     * Read from ARG_ARROW in the arguments, defaulting to false. Only create(displayBackArrow)
     * sets it.
     */
    private val displayArrow by booleanArg(ARG_ARROW, false)
    /**
     * Comes from ARG_PLACE or the saved "place" state. onPlaceSelected sets it and requestLocation
     * clears it, so null means results are based on the device location; tracking then reports
     * "user_location".
     */
    private var place by nullableParcelableArgOrState<PlacesSuggestion>(ARG_PLACE, "place")

    /**
     * Both StoreInfoActivity from the list and StoreMapActivity return with
     * RESULT_CODE_STORE_INFO. The adapter's favorite code is the one shown on screen and the
     * presenter's is the current one, so stores are fetched again with no coordinates only when
     * the two differ.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.tag(TAG).e("onActivityResult requestCode=%s, resultCode=%s", requestCode, resultCode)
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RESULT_CODE_STORE_INFO) {
            val fStoreCode = adapter.favoriteStoreCode
            Timber.tag(TAG).d("favoriteStoreCode=%s, presenter.favoriteStoreCode=%s", fStoreCode, presenter.favoriteStoreCode)
            if (fStoreCode != presenter.favoriteStoreCode) {
                presenter.fetchStores(null, null)
            }
        }
    }

    override fun onAppNeedsToBeUpdated() = super<StoreListView>.onAppNeedsToBeUpdated()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host is not a MainActivity. The catalog and stores tab shortcuts
        // then do nothing.
        mainActivity = context as? MainActivity
    }

    override fun onDetach() {
        super.onDetach()
        mainActivity = null
    }

    /**
     * Both onError overloads show only the description in a snackbar; the title is not used.
     */
    override fun onError(title: Int, desc: Int) {
        snack(desc)
    }

    /**
     * Same as the resource-id overload: the title is dropped and desc is shown in a snackbar.
     */
    override fun onError(title: String, desc: String) {
        snack(desc)
    }

    override fun onNoInternet() = super<StoreListView>.onNoInternet()

    override fun onPlaceSelected(place: PlacesSuggestion) {
        // A result that arrives after onStop is dropped.
        if (isStopped) return
        Timber.i("place selected : %s", place)

        // Kept so tracking can name the place and so the search is run again when the view is
        // recreated.
        this.place = place
        (requireView().findViewById<BlgSearchView>(R.id.search_view) as? BlgSearchView)?.setQuery(place.name, false)

        // The query text was set with submit=false, so this is the only search triggered.
        presenter.fetchStores(place.latitude, place.longitude, true)
    }

    override fun onResume() {
        super.onResume()

        // Rebound on every resume because setErrorViewNothingNearby replaces this listener with
        // the catalog action. If location is off, the button opens the system location settings;
        // otherwise it asks again with insist=true.
        requireView().findViewById<ErrorView>(R.id.v_error).setOnButtonClickListener {
            if (!geoloc.locationStatus(requireContext()).first) {
                tracking.trackEvent(page, "geolocalisation")
                //display gps panel
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivity(intent)
            } else requestLocation(true)
        }

        // Skipped when no last location is known. The in-store check uses the cached fix, not a
        // new one.
        geoloc.lastLocation()?.let(presenter::checkInStore)
    }

    override fun onSilentError(message: String) = super<StoreListView>.onSilentError(message)

    override fun onStart() {
        super.onStart()
        // With permission granted, a fix is requested only on the presenter's first request.
        // Without it, the permission is asked once per presenter with insist=false, and the flag
        // stops the prompt on every start.
        activity?.let { activity ->
            if (geoloc.hasPermission(activity)) {
                // Ask for location if first request.
                if (presenter.isFirstRequest()) {
                    requestLocation()
                }
            } else if (!presenter.isLocationPermissionAlreadyAsked) {
                requestLocation(false)
                presenter.isLocationPermissionAlreadyAsked = true
            }
        }
    }

    /**
     * Drops the typed place and switches back to the device location. requestLocation also clears
     * place.
     */
    override fun onUserLocationSelected() {
        if (isStopped) return
        Timber.i("on user location selected")
        requireView().findViewById<BlgSearchView>(R.id.search_view).setQuery("", false)
        requireView().findViewById<BlgSearchView>(R.id.search_view).clearFocus()
        requestLocation()
    }

    /**
     * The order matters: the adapter must exist before initMapStores, whose map callback reads it.
     * A place restored from arguments or state is searched at the end.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        animationDuration = resources.getInteger(R.integer.main_animation_long_duration).toLong()
        requireView().findViewById<RecyclerView>(R.id.rv_focused_search_results)?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@StoreListFragment.context)
            // The first lambda handles row taps; only StoreViewModel rows open details, so header
            // rows are ignored. The second opens the full map screen.
            this@StoreListFragment.adapter = StoresAdapter({ store: StoreViewModelGroup ->
                Timber.i("onItemClick: %s", store)
                if (store is StoreViewModel) {
                    onStoreItemClick(store)
                }
            }, {
                Timber.i("Goto map clicked")
                startActivityForResult(Intent(this@StoreListFragment.context, StoreMapActivity::class.java).apply {
                    // Only the non-favorite stores are sent, copied into an ArrayList as the extra
                    // requires. The result uses the same request code as store details.
                    putParcelableArrayListExtra(EXTRA_STORES, ArrayList(this@StoreListFragment.adapter.nonHeaderItemsAndNoFavorite))
                }, RESULT_CODE_STORE_INFO)

            })
            adapter = this@StoreListFragment.adapter
        }
        initMapStores()

        requireView().findViewById<ImageView>(R.id.iv_full_screen_map_hide).setOnClickListener { v: View -> onMapButtonClick(v) }

        // The cast throws if the host is not an AppCompatActivity. The list is forced visible in
        // this mode.
        if (displayArrow) {
            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

            requireView().findViewById<RecyclerView>(R.id.rv_focused_search_results).visibility = View.VISIBLE
        }

        place?.let {
            (requireView().findViewById<BlgSearchView>(R.id.search_view) as? BlgSearchView)?.setQuery(it.name, false)
            presenter.fetchStores(it.latitude, it.longitude, true)
        }

        // Requested on every view creation, whatever the location state.
        presenter.fetchMileRixStoresInfo()

        //Set search actions
        setSearchViewListener()
    }

    /**
     * Clears the map and the selection, then adds markers only once the map has loaded. Before
     * initMapStores has assigned mMap, the calls through mMap? do nothing, and the map-ready
     * callback calls this again. The camera fits only the non-favorite stores; the favorite marker
     * is added after the bounds are built.
     */
    fun populateStoresOnMap() {
        clearMap()
        val storeViewModels = adapter.nonHeaderItemsAndNoFavorite
        val markerIcon = MapIcons.bitmapDescriptor(activity as Context, R.drawable.pictos_map_not_selected)
        val favMarkerIcon = MapIcons.bitmapDescriptor(activity as Context, R.drawable.constant_ic_map_favorite)

        mMap?.setOnMapLoadedCallback {
            Timber.tag(TAG).e("setOnMapLoadedCallback")
            // LatLngBounds.Builder.build() throws IllegalStateException when no point was
            // included. This check keeps an empty result from reaching it.
            if (storeViewModels.size > 0) {
                val storeViews = storeViewModels
                for (store in storeViews) {
                    val latlng = store.latlng()
                    latLngBoundsBuilder.include(latlng)
                    val marker = mMap?.addMarker(MarkerOptions().position(latlng).icon(markerIcon))
                    marker?.tag = store
                }

                val bounds = latLngBoundsBuilder.build()
                val cu = CameraUpdateFactory.newLatLngBounds(bounds, mapPadding)
                mMap?.animateCamera(cu)
                // A fresh builder is needed so the next refresh does not keep the bounds of stores
                // it no longer shows.
                latLngBoundsBuilder = LatLngBounds.Builder()
            }
            // Add marker for favorite store
            val store = adapter.favoriteStore
            if (store != null) {
                val latlng = store.latlng()
                latLngBoundsBuilder.include(latlng)
                val marker = mMap?.addMarker(MarkerOptions().position(latlng).icon(favMarkerIcon))
                marker?.tag = store
            }
        }
    }

    /**
     * The banner fills the screen width and is 17.3% as tall. On a 1080 px wide display it is
     * resized to 1080 x 186 and center-cropped. Tapping it runs showAdictizCampaignAction with the
     * given url and key.
     */
    override fun showAdictizStoreCampaign(imageUrl: String, url: String?, privatekey: String?) {
        requireView().findViewById<ImageView>(R.id.fragment_store_campaign_image).setOnClickListener { v: View -> onAdictizCampaignClick(url, privatekey, v) }
        requireView().findViewById<ImageView>(R.id.fragment_store_campaign_image).visibility = View.VISIBLE
        val windowmanager = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        windowmanager.defaultDisplay.getSize(size)
        Images.load(imageUrl)
                .resize(size.x, (.173 * size.x).toInt())
                .centerCrop()
                .into(requireView().findViewById<ImageView>(R.id.fragment_store_campaign_image))
    }

    /**
     * Reuses the nothing-nearby layout with its default title and the message as the subtitle. A
     * null message falls back to the default subtitle and adds the contact line.
     */
    override fun showError(message: String?) {
        setErrorViewNothingNearby(null, message)
    }

    override fun showErrorDialog(title: Int, desc: Int) = super<StoreListView>.showErrorDialog(title, desc)

    /**
     * Set loader visible or gone
     *
     * @param show visibility
     */
    override fun showLoader(show: Boolean) {
        // Posting keeps the view change on the main thread, since LocateUserCallback can call this
        // from its location block.
        handler.post {
            val loaderContainer = requireView().findViewById<FrameLayout>(R.id.fl_loader_container)
            if (loaderContainer != null) {
                loaderContainer.show(show)
            }
        }
    }

    private fun clearMap() {
        if (mMap != null) {
            // Removing every marker makes the stored selection stale, so it is reset below.
            mMap!!.clear()
        }
        selectedMarker = null
    }

    /**
     * Restore the map to its initial height and show the store list again
     */
    private fun closeMapFullScreenMode() {
        val layoutParams = requireView().findViewById<FrameLayout>(R.id.fragment_map).layoutParams
        layoutParams.height = resources.getDimensionPixelSize(R.dimen.store_list_map_height)
        requireView().findViewById<FrameLayout>(R.id.fragment_map).layoutParams = layoutParams
        requireView().findViewById<FrameLayout>(R.id.fragment_map).requestLayout()
        requireView().findViewById<RelativeLayout>(R.id.stores_layout).visibility = View.VISIBLE
        if (!isInStoreMode) {
            requireView().findViewById<ImageView>(R.id.iv_full_screen_map_hide).visibility = View.GONE
        }
        requireView().findViewById<LinearLayout>(R.id.store_informations_container).visibility = View.GONE
    }

    /**
     * isMyLocationEnabled needs the location permission. The lint check is suppressed and the call
     * is guarded by geoloc.isLocationEnabled.
     */
    @SuppressLint("MissingPermission")
    private fun initMapStores() {
        (getChildFragmentManager().findFragmentById(R.id.map_search_results) as? SupportMapFragment)?.getMapAsync { googleMap: GoogleMap ->
            if (isDetached || isStateSaved()) return@getMapAsync

            Timber.tag(TAG).i("onMapReady")
            mMap = googleMap
            if (geoloc.isLocationEnabled(requireContext())) {
                mMap?.isMyLocationEnabled = true
                // The blue location dot is shown, but the map's own button is hidden; the search
                // view's secondary button handles locating the user.
                mMap?.uiSettings?.isMyLocationButtonEnabled = false
            }
            mMap?.uiSettings?.isMapToolbarEnabled = false
            mMap?.setOnMapClickListener(onMapClicked)
            mMap?.setOnMarkerClickListener(onMarkerClicked)
            // Markers can only be added once the map exists. Stores that arrived earlier are drawn
            // here.
            populateStoresOnMap()
        }
    }

    /**
     * Open map on full screen
     */
    private fun openMapFullScreenMode() {
        val layoutParams = requireView().findViewById<FrameLayout>(R.id.fragment_map).layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        requireView().findViewById<FrameLayout>(R.id.fragment_map).layoutParams = layoutParams
        requireView().findViewById<FrameLayout>(R.id.fragment_map).requestLayout()
        requireView().findViewById<RelativeLayout>(R.id.stores_layout).visibility = View.GONE
        //Display back arrow
        requireView().findViewById<ImageView>(R.id.iv_full_screen_map_hide).visibility = View.VISIBLE
    }

    /**
     * Request location using [LocateUserCallback]
     *
     */
    private fun requestLocation(insist: Boolean = true): Boolean {
        place = null
        showLoader(true)
        return geoloc.requestPermission(this, PermissionMode.ASK, LocateUserCallback(insist))
    }

    /**
     * Set view content in case of the user has not allowed the gps authorisation or not
     */
    private fun setErrorViewNoLocation() {
        Timber.tag(TAG).e("setErrorViewNoLocation")
        requireView().findViewById<RecyclerView>(R.id.rv_focused_search_results).visibility = View.GONE
        requireView().findViewById<ErrorView>(R.id.v_error).visibility = View.VISIBLE
        requireView().findViewById<ErrorView>(R.id.v_error).showButton()
        requireView().findViewById<ErrorView>(R.id.v_error).setBtnLabel(R.string.generic_activate)
        requireView().findViewById<ErrorView>(R.id.v_error).setMainTextView(R.string.stores_error_no_location)
        requireView().findViewById<ErrorView>(R.id.v_error).setSecTextView(R.string.stores_error_subtitle_no_location)
        requireView().findViewById<ErrorView>(R.id.v_error).setTerTextView("")
    }

    /**
     * Set view content in case no store is found nearby
     */
    private fun setErrorViewNothingNearby(title: String? = null, message: String? = null) {
        Timber.tag(TAG).e("setErrorViewNothingNearby")
        requireView().findViewById<RecyclerView>(R.id.rv_focused_search_results).visibility = View.GONE
        requireView().findViewById<ErrorView>(R.id.v_error).visibility = View.VISIBLE
        requireView().findViewById<ErrorView>(R.id.v_error).showButton()
        requireView().findViewById<ErrorView>(R.id.v_error).setBtnLabel(R.string.store_finder_btn_display_catalog)
        requireView().findViewById<ErrorView>(R.id.v_error).setOnButtonClickListener { mainActivity?.displayCatalogTab() }
        if (null != title) {
            requireView().findViewById<ErrorView>(R.id.v_error).setMainTextView(title)
        } else {
            requireView().findViewById<ErrorView>(R.id.v_error).setMainTextView(R.string.store_finder_main_title)
        }
        if (null != message) {
            requireView().findViewById<ErrorView>(R.id.v_error).setSecTextView(message)
        } else {
            requireView().findViewById<ErrorView>(R.id.v_error).setSecTextView(R.string.store_finder_subtitle)
        }
        if (null == title && null == message) {
            requireView().findViewById<ErrorView>(R.id.v_error).setTerTextView(R.string.stores_error_contact)
        } else {
            requireView().findViewById<ErrorView>(R.id.v_error).setTerTextView("")
        }
    }

    /**
     * The text field inside the search view cannot be edited. TYPE_NULL prevents the keyboard, the
     * key listener consumes every key, and a tap is forwarded to the search view, which opens the
     * place dialog.
     */
    private fun setSearchViewListener() {
        // Rendre le widget non clicable
        val plate = requireView().findViewById<BlgSearchView>(R.id.search_view).findViewById<EditText>(R.id.search_plate)
        if (plate != null) {
            plate.isClickable = false
            plate.setTextIsSelectable(false)
            plate.setOnClickListener { v: View -> onSearchTextClick(v) }
            plate.setOnKeyListener { v: View?, keyCode: Int, event: KeyEvent? -> true }
            plate.inputType = InputType.TYPE_NULL
        }
        val viewByCoupon = requireView().findViewById<BlgSearchView>(R.id.search_view).findViewById<View>(R.id.view_by_coupon)
        // The coupon entry of the shared search view has no use here, so it is removed from its
        // parent.
        if (viewByCoupon != null) {
            (viewByCoupon.parent as? ViewGroup)?.removeView(viewByCoupon)
        }
        // Gestion du clic
        requireView().findViewById<BlgSearchView>(R.id.search_view).setOnClickListener { v: View -> onSearchViewClick(v) }
        requireView().findViewById<BlgSearchView>(R.id.search_view).setSecondaryButtonClickListener { v: View -> onLocationButtonClick(v) }
    }

    /**
     * Checks the requirements in order: signed in, then a complete profile, then a favorite store,
     * and sends the user to whichever is missing. Only when all three are met, and both url and
     * privatekey are non-null, is the campaign URL built and opened with ACTION_VIEW.
     */
    private fun showAdictizCampaignAction(url: String?, privatekey: String?) {
        if (!presenter.isUserLoggedIn()) {
            signinToShowAdictizCampaign.launch(SignInUpActivity.DisplayMode.SIGNIN())
        } else if (!presenter.hasCompleteAccount()) {
            signinToShowAdictizCampaign.launch(SignInUpActivity.DisplayMode.PROFILE_COMPLETION)
        } else if (!presenter.hasAFavoriteStore()) {
            mainActivity?.displayStoresTab()
        } else {
            var adictizUrl: String? = null
            if (url != null && privatekey != null) adictizUrl = presenter.getUrlForAdictiz(url, privatekey)
            if (adictizUrl != null) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(adictizUrl))
                startActivity(intent)
            }
        }
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment reaches STARTED. The sign-in result is ignored.
     */
    val signinToShowAdictizCampaign: ActivityResultLauncher<SignInUpActivity.DisplayMode> = registerForActivityResult(SignInUpActivity.Contract()) { signedin: Boolean ->
        // Nothing to do
    }

    /**
     * Keeps no reference to the fragment; it casts the result's source back to StoreListFragment
     * each time. Its only state is the insist flag, which it carries as a Parcelable.
     */
    @Parcelize
    class LocateUserCallback(val insist: Boolean) : PermissionCallback, Parcelable {
        override fun onResults(source: Any, permissions: Array<out String>, shouldRationalize: Boolean, results: Array<out PermissionResult>) {
            val fragment = source as? StoreListFragment
            if (fragment != null) {
                // The loader is hidden for every result that reaches a started fragment, granted
                // or not.
                if (fragment.isStopped) return
                fragment.showLoader(false)
                // With permission granted, a fresh fix is awaited. If one arrives, stores are
                // fetched around it and the list replaces the error view. With no fix, only an
                // insisting request shows an error.
                if (results.areGranted()) {
                    fragment.labor {
                        execute {
                            val location = fragment.geoloc.awaitLocation(fragment.requireContext())
                            if (location != null) {
                                fragment.presenter.fetchStores(location.latitude, location.longitude)
                                fragment.myLocation = LocationUtils.toLatLng(location)
                                fragment.requireView().findViewById<ErrorView>(R.id.v_error).visibility = View.GONE
                                fragment.requireView().findViewById<RecyclerView>(R.id.rv_focused_search_results).visibility = View.VISIBLE
                            } else {
                                if (insist) {
                                    fragment.showError("Votre localisation semble indisponible")
                                }
                            }
                        }
                    }
                } else if (results.contains(PermissionResult.WILL_NOT_ASK_AGAIN) && insist) {
                    Timber.tag(TAG).i("Location permission request blocked")
                    fragment.geoloc.openPermissionSettings(fragment)
                }
            }
        }
    }

    override fun createPresenter(): StoreListPresenterImpl = StoreListPresenterImpl(skope)

    /**
     * Reports the tapped store's 1-based rank among the non-favorite stores. The third such store
     * has index 2 and is sent as 3; the favorite, absent from that list, is sent as 0. Details
     * open for result so a changed favorite triggers a refetch.
     */
    fun onStoreItemClick(store: StoreViewModel){
        val place = place
        val placeName = place?.name ?: "user_location"
        val non_favorited_items = adapter.items.filter { it is StoreViewModel && !it.isFavorite }
        val position = non_favorited_items.indexOf(store)
        tracking.trackStoreSelected(AnalyticsCategory.STORES, placeName, non_favorited_items.size, position + 1)
        val intent = StoreInfoActivity.getIntent(requireContext(), store)
        startActivityForResult(intent, RESULT_CODE_STORE_INFO)
    }

    /**
     * Tracks how many non-favorite stores are shown, replaces the adapter items, swaps the error
     * view for the list and redraws every marker.
     */
    override fun displayStores(items: List<StoreViewModelGroup>) {
        val place = place
        val placeName = place?.name ?: "user_location"
        val non_favorited_items = items.filter { it is StoreViewModel && !it.isFavorite }
        tracking.trackStoresDisplayed(AnalyticsCategory.STORES, placeName, non_favorited_items.size)
        adapter.items = items
        requireView().findViewById<ErrorView>(R.id.v_error).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.rv_focused_search_results).visibility = View.VISIBLE
        populateStoresOnMap()
    }

    override fun enableInStoreMode(enable: Boolean) {
        isInStoreMode = enable
    }

    /**
     * Opens the site root "/" in the in-app web view, whichever store the marker belongs to. The
     * Callback enter/exit calls bracket the handler in try/finally, so the exit call runs even if
     * starting the activity throws.
     */
    private fun onMarkerWebsiteClick(v: View) {
        Callback.onClick_ENTER(v)
        try {
            val url = requireContext().webviewUrl("/")
            startActivity(WebViewActivity.intent(requireActivity(), url))
        } finally {
            Callback.onClick_EXIT()
        }
    }

    /**
     * Opens directions to this store through the intent that StoreMapActivity builds.
     */
    private fun onMarkerDirectionsClick(store: Store, v: View) {
        Callback.onClick_ENTER(v)
        try {
            startActivity(StoreMapActivity.getGoogleMapsIntent(requireContext(), store))
        } finally {
            Callback.onClick_EXIT()
        }
    }

    /**
     * Unlike onStoreItemClick, details start without a request code, so onActivityResult does not
     * compare the favorites afterwards.
     */
    private fun onMarkerDetailsClick(storeViewModel: StoreViewModel, v: View) {
        Callback.onClick_ENTER(v)
        try {
            startActivity(StoreInfoActivity.getIntent(requireContext(), storeViewModel))
        } finally {
            Callback.onClick_EXIT()
        }
    }

    /**
     * In in-store mode with the list showing, the arrow acts as back navigation. Otherwise it
     * leaves full-screen map mode.
     */
    private fun onMapButtonClick(v: View) {
        Callback.onClick_ENTER(v)
        try {
            if (isInStoreMode && requireView().findViewById<RelativeLayout>(R.id.stores_layout).isVisible) {
                activity?.onBackPressed()
            } else {
                closeMapFullScreenMode()
            }
        } finally {
            Callback.onClick_EXIT()
        }
    }

    /**
     * Forwards the tap on the read-only text field to the search view's own click handler.
     */
    private fun onSearchTextClick(v: View) {
        Callback.onClick_ENTER(v)
        try {
            requireView().findViewById<BlgSearchView>(R.id.search_view)?.callOnClick()
        } finally {
            Callback.onClick_EXIT()
        }
    }

    /**
     * Opens the place search dialog prefilled with the current query. show(this) makes this
     * fragment the target, so the choice arrives in onPlaceSelected.
     */
    private fun onSearchViewClick(v: View) {
        Callback.onClick_ENTER(v)
        try {
            val openLabel = getString(R.string.search_store_hint)
            val currentContent = requireView().findViewById<BlgSearchView>(R.id.search_view).getQuery()
            SearchPlaceDialogFragment.create(openLabel, currentContent?.toString()).show(this)
        } finally {
            Callback.onClick_EXIT()
        }
    }

    private fun onLocationButtonClick(v: View) {
        Callback.onClick_ENTER(v)
        try {
            onUserLocationSelected()
        } finally {
            Callback.onClick_EXIT()
        }
    }

    private fun onAdictizCampaignClick(url: String?, privatekey: String?, v: View) {
        Callback.onClick_ENTER(v)
        try {
            showAdictizCampaignAction(url, privatekey)
        } finally {
            Callback.onClick_EXIT()
        }
    }

    companion object {
        private const val TAG = "StoreListFragment"
        /**
         * Shared by the store details and full-map launches, so onActivityResult treats a return
         * from either alike.
         */
        const val RESULT_CODE_STORE_INFO = 42
        const val ARG_ARROW = "display_arrow"
        const val ARG_PLACE = "place"
        private const val EXTRA_STORES = "EXTRA_STORES"
        /**
         * A fresh fragment has no arguments, so the bundle is always set here.
         */
        fun create(displayBackArrow: Boolean = false): StoreListFragment {
            return StoreListFragment().also {
                if (it.arguments == null) {
                    it.arguments = Bundle().apply {
                        putBoolean(ARG_ARROW, displayBackArrow)
                    }
                }
            }
        }

        /**
         * The place is searched as soon as the view is created, instead of the device location.
         */
        fun create(place: PlacesSuggestion) = StoreListFragment().also {
            if (it.arguments == null) {
                it.arguments = Bundle().apply {
                    putParcelable(ARG_PLACE, place)
                }
            }
        }
    }
}
