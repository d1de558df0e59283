/*
 * Shows the stores passed in the launching intent as pins on a Google map and lets the user pick
 * one to see its summary card and act on it. onCreate reads the stores, then waits for the map to
 * load before adding one pin per store, each tagged with its StoreViewModel, and fitting the
 * camera around all pins. A pin click swaps the icons and fills the card, and stores that marker
 * in selectedMarker. The card buttons read the chosen store back through selectedStoreViewModel
 * and open the web view, Google Maps or the store detail screen.
 */
package com.elsavia.catalog.ui.store.map

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.elsavia.catalog.R
import com.elsavia.data.utils.webviewUrl
import com.elsavia.catalog.geoloc.GeolocService
import com.elsavia.data.managers.EnvironmentManager
import com.elsavia.data.models.rest.store.socle.Store
import com.elsavia.catalog.ui.activities.DummyElsaviaActivity
import com.elsavia.catalog.ui.store.info.StoreInfoActivity
import com.elsavia.catalog.ui.store.info.StoreViewModel
import com.elsavia.catalog.ui.store.list.StoresAdapter
import com.elsavia.catalog.ui.views.text.AdvancedTextView
import com.elsavia.catalog.ui.webview.WebViewActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import timber.log.Timber

class StoreMapActivity : DummyElsaviaActivity() {


    private val TAG = "StoreMapActivity"
    val environmentManager : EnvironmentManager by inject()
    val geoloc : GeolocService by inject()
    lateinit var mMap: GoogleMap
    var mapPadding : Int = 0
    var selectedMarker : Marker? = null
    /**
     * Replaced in onCreate with the intent extra, so it becomes null when the extra is missing;
     * null and empty both add no pins.
     */
    var stores: List<StoreViewModel>? = ArrayList()
    /**
     * Collects every pin position for the camera fit and is replaced by a new builder after each
     * load, so a repeated load callback starts from empty bounds.
     */
    var latLngBoundsBuilder = LatLngBounds.Builder()

    /**
     * Null when nothing has been clicked yet or when the marker's tag is not a StoreViewModel, so
     * the card buttons below then do nothing.
     */
    val selectedStoreViewModel : StoreViewModel?
        get() = selectedMarker?.tag as? StoreViewModel

    companion object {

        private const val EXTRA_STORES= "EXTRA_STORES"
        private const val EXTRA_IN_STORE = "EXTRA_IN_STORE"

        fun getIntent(context: Context, stores: List<StoreViewModel>, inStore: Boolean = false): Intent {
            return Intent(context, StoreMapActivity::class.java).apply {
                // Copied into an ArrayList because the receiving side reads it back with
                // getParcelableArrayListExtra.
                putExtra(EXTRA_STORES, ArrayList(stores))
                putExtra(EXTRA_IN_STORE, inStore)
            }
        }

        const val MAPS_PACKAGE = "com.google.android.apps.maps"

        fun getGoogleMapsIntent(context: Context, store: Store) : Intent {
            val location = store.address.location
            val lat = location.lat
            val long = location.lon
            // Builds a geo URI with a search query, e.g. lat 48.85, lon 2.35, label "Shop" gives
            // "geo:48.85,2.35?q=Shop".
            val geoMarker = "geo:$lat,$long?q=${store.label}"
            val gmmIntentUri: Uri = Uri.parse(geoMarker)
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // Restricts the intent so that only the Google Maps package can handle it.
            mapIntent.setPackage(MAPS_PACKAGE)
            return mapIntent
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_map)
        // getDimension returns pixels as a float, and the fraction is dropped to give the padding
        // that newLatLngBounds uses.
        mapPadding = resources.getDimension(R.dimen.map_padding).toInt()
        stores = intent?.getParcelableArrayListExtra<StoreViewModel>(EXTRA_STORES)?.toMutableList()
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync {

            Timber.tag(TAG).e("onMapReady")
            mMap = it
            // The my-location layer is only turned on with location permission, since enabling it
            // without permission throws a SecurityException.
            if (geoloc.hasLocationPermission(this)) {
                it.isMyLocationEnabled = true
                it.uiSettings?.isMyLocationButtonEnabled = false
            }

            it.uiSettings?.isMapToolbarEnabled = false

            it.setOnMapClickListener { _ ->
                Timber.tag(TAG).e("onMapClick")
                selectedMarker?.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.pin_logo_small))
                findViewById<LinearLayout>(R.id.idleCardView).visibility = View.GONE
            }

            // The tag set when the pin was added holds the StoreViewModel, so the plain cast
            // succeeds for every pin created in the load callback.
            it.setOnMarkerClickListener {
                val model = it.tag as StoreViewModel
                val store  = model.store
                Timber.tag(TAG).e("onMarkerClick: $store")
                // The previous pin goes back to the small icon before this one is highlighted;
                // clicking the same pin twice sets small then active, so it stays highlighted.
                selectedMarker?.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.pin_logo_small))
                it.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.pin_active))
                findViewById<LinearLayout>(R.id.idleCardView).visibility = View.VISIBLE
                findViewById<TextView>(R.id.designationTextView).text = model.modifiedDesignation
                findViewById<TextView>(R.id.map_store_open_closed).text = getString(model.status.labelResId)
                StoresAdapter.setDistanceInKm(findViewById<AdvancedTextView>(R.id.map_store_distance), model.distance)
                StoresAdapter.setCompoundDrawableToTextView(findViewById<TextView>(R.id.map_store_open_closed), model.status.isOpen())
                selectedMarker = it
                // Returning false lets the map also run its default marker behaviour after this
                // handler.
                false
            }

            // Pins and the camera fit wait for the map to finish loading, because newLatLngBounds
            // with padding needs a map that has already been laid out.
            it.setOnMapLoadedCallback {
                Timber.tag(TAG).e("setOnMapLoadedCallback")
                stores?.forEach {
                    val latlng = it.latlng()
                    latLngBoundsBuilder.include(latlng)
                    mMap.addMarker(
                            MarkerOptions().position(latlng).icon(
                                    BitmapDescriptorFactory.fromResource(R.drawable.pin_logo_small)))?.tag = it
                }

                // build() needs at least one included point, so the camera only moves when there
                // are stores.
                if (!stores.isNullOrEmpty()) {
                    val bounds = latLngBoundsBuilder.build()
                    val update = CameraUpdateFactory.newLatLngBounds(bounds, mapPadding)
                    mMap.animateCamera(update)
                }
                latLngBoundsBuilder = LatLngBounds.Builder()
            }
        }

        findViewById<ImageView>(R.id.closeImageView).setOnClickListener {
            onBackPressed()
        }

        findViewById<CardView>(R.id.purchaseCardView).setOnClickListener {
        }

        findViewById<CardView>(R.id.ecommerceCardView).setOnClickListener {
            selectedStoreViewModel?.run {
                val url = webviewUrl("/")
                startActivity(WebViewActivity.intent(this@StoreMapActivity, url))
            }
        }

        findViewById<CardView>(R.id.goHereCardView).setOnClickListener {
            selectedStoreViewModel?.run {
                startActivity(getGoogleMapsIntent(this@StoreMapActivity, store))
            }
        }

        findViewById<CardView>(R.id.detailStoreCardView).setOnClickListener {
            selectedStoreViewModel?.run {
                // Inside run, this is the selected StoreViewModel, passed whole to the detail
                // screen.
                startActivity(StoreInfoActivity.getIntent(this@StoreMapActivity, this))
            }
        }

    }

}
