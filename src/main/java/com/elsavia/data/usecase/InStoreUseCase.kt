/*
 * Tracks whether the user is within a configured distance of a store and announces changes. Each
 * position update from GetUserPositionUseCase starts a main-scope coroutine with a 5-second
 * timeout, which calls isUserInStore on the Default dispatcher, posts a NearestStoreChangeEvent
 * through EventBus, then saves the nearest candidate and the in-store result. setLastResult sends
 * a local broadcast and invalidates InStoreMemCache only when the store code changes.
 * isUserInStore first rechecks the previous nearest store, and only then asks StoreRepo for the
 * nearest one, dropping it at 150 meters or more.
 */
package com.elsavia.data.usecase

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.elsavia.core.managers.PermissionsCallback
import com.elsavia.core.managers.PermissionsManager
import com.elsavia.core.managers.PermissionsRequestMode
import com.elsavia.data.event.NearestStoreChangeEvent
import com.elsavia.data.managers.EnvironmentManager
import com.elsavia.data.models.json.SiteLocation
import com.elsavia.data.repo.store.StoreRepo
import com.elsavia.data.utils.cache.InStoreMemCache
import com.elsavia.data.utils.metersTo
import com.google.android.gms.maps.model.LatLng
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.parcelize.Parcelize
import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Detects if a user is inside one of the stores and triggers a [BROADCAST_INSTORE] broadcast
 */
class InStoreUseCase(context: Context) : KoinComponent {

    companion object {

        /**
         * Nearest stores farther than this distance (in meters) are ignored
         */
        private const val NEAREST_STORE_MAX_DISTANCE = 150

        /**
         * InStoreUseCase broadcasts messages when user "enter" a geofence
         */
        const val BROADCAST_INSTORE = "BROADCAST_INSTORE"
        /**
         * Extra key for the new InStoreResult, which is null when the user has left every store.
         */
        const val BROADCAST_INSTORE_EXTRA_STORE = "STORE"
    }

    /**
     * Nearby candidate from the last computation, kept even when the user is outside the in-store
     * distance; it is passed back as lastNearestStore so the next check can skip the repository
     * lookup.
     */
    var nearestStore: InStoreResult? = null
        private set
    /**
     * Store the user is currently considered inside, or null when outside all stores.
     */
    @JvmField
    internal var lastResult: InStoreResult? = null
    fun isUserInStore(): InStoreResult? = lastResult
    internal val environmentManager: EnvironmentManager by inject()
    internal val storeRepo: StoreRepo by inject()
    private val getUserPositionUseCase: GetUserPositionUseCase by inject()
    private val permissionsManager: PermissionsManager by inject()

    /**
     * Asks the location permission the in-store detection needs (the system dialog when it is not
     * granted yet) for [fragment], then hands the results to [callback].
     */
    fun requestLocationPermission(fragment: Fragment, callback: PermissionsCallback) =
        permissionsManager.withPermissions(fragment, PermissionsRequestMode.ASK, callback,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    private val broadcaster: LocalBroadcastManager by lazy { LocalBroadcastManager.getInstance(context) }

    /**
     * Compares store codes only: null to null and A to A send nothing, even if the distance
     * changed, while A to null or A to B broadcasts. lastResult is assigned before broadcasting,
     * so receivers reading isUserInStore() see the new value.
     */
    internal fun setLastResult(value: InStoreResult?) {
        val equals = lastResult?.store?.code == value?.store?.code
        lastResult = value
        if (!equals) {
            synchronized(this@InStoreUseCase) {
                val intent = Intent(BROADCAST_INSTORE)
                InStoreMemCache.invalidate()
                intent.putExtra(BROADCAST_INSTORE_EXTRA_STORE, value)
                broadcaster.sendBroadcast(intent)
            }
        }
    }

    private val scope = MainScope()

    init {
        // Registered at construction, so every location update from then on runs
        // whenUserLocationChanged.
        getUserPositionUseCase.addListener(::whenUserLocationChanged)
    }

    /**
     *
     * Cette methode est asynchrone, le service est !`non-bloquant`! car tout est fait dans une coroutine.
     */
    internal fun whenUserLocationChanged(location: Location) {
        scope.launch(Dispatchers.Main) {
            try {
                // A timeout raises a CancellationException subclass, so it is logged as a
                // cancellation and rethrown, leaving nearestStore and lastResult unchanged.
                withTimeout(5000) {
                    val (pL, cL) = isUserInStore(location, nearestStore?.store)

                    if (cL != null) {
                        // An event is posted only on entering a different store, but on every
                        // update while outside any store.
                        if (cL.store.code != lastResult?.store?.code) {
                            EventBus.getDefault().run { post(NearestStoreChangeEvent(cL)) }
                        }
                    } else {
                        EventBus.getDefault().run { post(NearestStoreChangeEvent()) }
                    }

                    // Runs after the EventBus post so the comparison above still sees the previous
                    // lastResult.
                    nearestStore = pL
                    setLastResult(cL)
                }
            } catch (e: Throwable) {
                if (e is CancellationException) {
                    Timber.d(e, "Coroutine cancelled")
                    throw e
                } else {
                    Timber.e(e, "Error executing the coroutine")
                }
            }
        }
    }

    /**
     * Recomputes the nearest store and the current result for the given location
     */
    suspend fun updateNearestStore(location: Location) {
        // Same update as the listener path, but with no timeout and no EventBus event, running in
        // the caller's coroutine.
        try {
            val (pL, cL) = isUserInStore(location, nearestStore?.store)
            nearestStore = pL
            setLastResult(cL)
        } catch (e: Throwable) {
            if (e is CancellationException) {
                Timber.d(e, "Coroutine cancelled")
                throw e
            } else {
                Timber.e(e, "Error executing the coroutine")
            }
        }
    }

    internal suspend fun isUserInStore(location: Location, lastNearestStore: SiteLocation?): Pair<InStoreResult?, InStoreResult?> = withContext(Dispatchers.Default) {
        Timber.d("isUserInStore($location, $lastNearestStore)")

        // In-store threshold in meters; the 150-meter constant only limits which nearest store is
        // kept as a candidate.
        val maxDistance = environmentManager.inStoreMinDistance
        val userLatLng = LatLng(location.latitude, location.longitude)


        // -----------------------------------------------
        // first check if user is still in the last store
        // -----------------------------------------------
        if (lastNearestStore != null) {
            val store1LatLng = LatLng(lastNearestStore.lat, lastNearestStore.lon)
            val distance1 = userLatLng.metersTo(store1LatLng)
            // For example, with a threshold of 50 and the previous store 30 m away, both results
            // are that store and StoreRepo is not queried.
            if (distance1 <= maxDistance) {
                Timber.i("still in nearest store %s (%s<%s)", lastNearestStore.code, distance1, maxDistance)
                val result = InStoreResult(lastNearestStore, distance1.toFloat())
                return@withContext result to result
            }
        }

        // -----------------------------------------------
        // just check for store if user gone too far
        // -----------------------------------------------
        storeRepo.getNearestStore(userLatLng)?.let {
            // Strict comparison, so a store exactly 150 m away is dropped.
            if (NEAREST_STORE_MAX_DISTANCE > it.second) {
                // NEAREST
                Pair(it.first, it.second)
            } else {
                // Too far
                null
            }
        }?.let { (store, distance) ->
            // wrap in InStoreResult
            val result = InStoreResult(store, distance.toFloat())
            when {
                // For example, a store 120 m away with a threshold of 50 yields (result, null): it
                // stays the candidate, but the user is not in it.
                result.distance <= maxDistance -> {
                    Timber.i("in a new store : %s at %s, load it", result.store.code, distance)
                    return@withContext result to result
                }
                else -> {
                    Timber.i("not in a store : %s is at %s", result.store.code, distance)
                    return@withContext result to null
                }
            }
        }

        // No store within 150 m, so both values are null and nearestStore is cleared too.
        return@withContext null to null
    }

    /**
     * Parcelable so it can travel as the broadcast intent extra.
     */
    @Parcelize
    data class InStoreResult(val store: SiteLocation, val distance: Float) : Parcelable
}
