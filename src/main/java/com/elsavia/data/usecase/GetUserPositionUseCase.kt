/*
 * Obtains the device position through the Play Services fused location client, caches it,
 * reverse-geocodes it and pushes each new fix to registered listeners. getUserLocation is the
 * entry point: it returns the cached location or asks getUserLocationImpl, which turns the
 * client's callbacks into one suspended result, then updates the nearest store, lastUserLocation
 * and lastLocationAdress. Assigning lastUserLocation notifies the listeners under the same lock
 * that addListener and removeListener take. isLocationEnabled separately reports whether the GPS
 * and network providers are switched on.
 */
package com.elsavia.data.usecase

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.elsavia.data.utils.cache.InStoreMemCache
import com.elsavia.data.utils.cache.MemCacheProperty
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class GetUserPositionUseCase {

    companion object {
        /**
         * 5 * 60 gives 300 seconds, the duration handed to the cache of the fetched location.
         */
        private const val CACHE_DURATION_SECONDS = 5 * 60
    }

    /**
     * Callbacks run on every non-null assignment of lastUserLocation and are guarded by
     * synchronized(this).
     */
    private val listeners = mutableListOf<(location: Location) -> Unit>()

    private var locationCache: Location? by MemCacheProperty(CACHE_DURATION_SECONDS)

    var lastUserLocation: Location? = null
        private set(value) {
            // Only the first fix after a null value clears InStoreMemCache: null then A
            // invalidates it, A then B does not.
            if(field == null && value != null) InStoreMemCache.invalidate()
            field = value
            value?.let {
                // Same monitor as addListener and removeListener, so those calls cannot change the
                // list while it is being walked.
                synchronized(this) {
                    listeners.forEach { it.invoke(value) }
                }
            }
        }

    var lastLocationAdress: Address? = null

    fun addListener(listener: (location: Location) -> Unit) {
        synchronized(this) {
            // A listener equal to one already registered is ignored; a new one is called at once
            // with the last known location, if there is one.
            if(listeners.contains(listener).not()) {
                listeners += listener
                lastUserLocation?.let(listener)
            }
        }
    }

    fun removeListener(listener: (location: Location) -> Unit) =
        synchronized(this) {
            // Returns whether the listener was registered.
            listeners.remove(listener)
        }

    @SuppressLint("MissingPermission")
    suspend fun getUserLocation(context: Context, inStoreUseCase: InStoreUseCase? = null): Location? {
        // A cached location skips the fetch; a fresh one is stored in the cache, and a null result
        // returns null before any store, listener or address update.
        return (locationCache
            ?: getUserLocationImpl(context).also {
                locationCache = it
            }
            ?: return null)
        .let { location ->
            inStoreUseCase?.updateNearestStore(location)
            // Triggers the listeners and, on the first fix, the store cache invalidation in the
            // setter.
            lastUserLocation = location
            // Geocoding blocks on the network, so it runs on the IO dispatcher; when it fails the
            // address is null and the location is still returned.
            @Suppress("DEPRECATION")
            lastLocationAdress = try {
                withContext(Dispatchers.IO) { Geocoder(context).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull() }
            } catch (e: IOException) {
                Timber.w(e, "Error while geocoding user location")
                null
            }
            location
        }
    }

    /**
     * Asks a position now, for as long as the activity lives; it reaches lastUserLocation and the
     * listeners (the in-store detection among them). The location permission must be granted.
     */
    fun startLocationUpdates(activity: FragmentActivity) {
        activity.lifecycleScope.launch { getUserLocation(activity) }
    }

    @Suppress("RedundantSuspendModifier")
    @SuppressLint("MissingPermission")
    private suspend fun getUserLocationImpl(context: Context): Location? {
        // The continuation is resumed by the callback branches below with a location, null, or an
        // exception.
        return withContext(Dispatchers.Default) {
            suspendCoroutine { continuation ->

                fun deal(e: Throwable) {
                    // Deal with location permissions
                    val cause = e.cause ?: e
                    // A SecurityException, thrown directly or wrapped as the cause, means the
                    // permission is missing and yields null instead of failing; any other error is
                    // rethrown to the caller.
                    if (cause is SecurityException) {
                        Timber.i(cause, "Location permissions not granted")
                        continuation.resume(null)
                    } else {
                        val message =
                            "Error while getting user location : ${e.message}"
                        Timber.w(e, message)
                        continuation.resumeWithException(e)
                    }
                }

                try {
                    GoogleApiAvailability.getInstance()
                        .isGooglePlayServicesAvailable(context)
                } catch(e: Throwable) {
                    val message = "Error while getting user location : ${"Play Services unavailable"}"
                    Timber.e(e, message)
                    continuation.resumeWithException(e)
                }.let {playStoreStatus ->
                    if(playStoreStatus != 0)
                        continuation.resumeWithException(Exception("Play services not available"))
                    else {
                        try {
                            // Errors thrown while building the request go through deal, as do
                            // errors inside the completion callbacks.
                            val client = LocationServices.getFusedLocationProviderClient(context)
                            client.getCurrentLocation(
                                Priority.PRIORITY_HIGH_ACCURACY,
                                object : CancellationToken() {
                                    // The token never reports cancellation and ignores listeners,
                                    // so the request runs until the client completes it.
                                    override fun onCanceledRequested(onTokenCanceledListener: OnTokenCanceledListener): CancellationToken =
                                        CancellationTokenSource().token

                                    override fun isCancellationRequested(): Boolean = false
                                }).addOnCompleteListener { locationTask ->

                                try {
                                    // A failed task or a null current position falls back to the
                                    // last known location.
                                    if (locationTask.isSuccessful && locationTask.result != null) {
                                        locationTask.result.let { location ->
                                            val message =
                                                "User current location : [Lat=${location.latitude}, Lng=${location.longitude}]"
                                            Timber.i(message)
                                            // Resumes with the fresh high-accuracy fix; the
                                            // last-location fallback is skipped.
                                            continuation.resume(location)
                                        }
                                    } else {
                                        Timber.w("Unable to get current location, request last location")
                                        client.lastLocation.addOnCompleteListener { lastLocationTask ->
                                            try {
                                                if (lastLocationTask.isSuccessful) {
                                                    lastLocationTask.result?.let { location ->
                                                        val message =
                                                            "User last location : [Lat=${location.latitude}, Lng=${location.longitude}]"
                                                        Timber.i(message)
                                                        continuation.resume(location)
                                                    } ?: continuation.resume(null)
                                                } else {
                                                    // A failed task without an exception is still
                                                    // reported, through a generic Exception.
                                                    deal(
                                                        lastLocationTask.exception
                                                            ?: Exception("LastLocation task failed")
                                                    )
                                                }
                                            } catch (e: Throwable) {
                                                deal(e)
                                            }
                                        }
                                    }
                                } catch (e: Throwable) {
                                    deal(e)
                                }
                            }
                        } catch(e: Throwable) {
                            deal(e)
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("WrongConstant")
    fun isLocationEnabled(context: Context): Pair<Boolean, Boolean> {
        // Returns the (gps, network) provider states; with no location service both are false.
        val locationManager: LocationManager? = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        if(locationManager == null) return false to false
        // A provider query that throws counts as disabled for that provider only.
        val gps = try {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch(e: Exception) {
            Timber.d(e, "Error getting gps provider info")
            false
        }
        val network = try {
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch(e: Exception) {
            Timber.d(e, "Error getting network provider info")
            false
        }
        return (gps == true) to (network == true)
    }

}
