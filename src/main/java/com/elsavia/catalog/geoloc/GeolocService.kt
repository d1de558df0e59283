package com.elsavia.catalog.geoloc

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.elsavia.core.managers.PermissionsCallback
import com.elsavia.core.managers.PermissionsManager
import com.elsavia.core.managers.PermissionsRequestMode
import com.elsavia.data.usecase.GetUserPositionUseCase

/**
 * The user's position for the older store screens: the app's position use case (its last position,
 * a new one on demand) and the location permission, asked through the app's permissions manager.
 */
class GeolocService(
    private val positions: GetUserPositionUseCase,
    private val permissionsManager: PermissionsManager
) {

    fun lastLocation(): Location? = positions.lastUserLocation

    fun lastKnownLocation(): Location? = positions.lastUserLocation

    suspend fun awaitLocation(context: Context): Location? = positions.getUserLocation(context)

    /** Asks a position now, which then updates lastLocation and the use case's listeners. */
    fun startLocationUpdates(activity: FragmentActivity) {
        if (hasLocationPermission(activity)) positions.startLocationUpdates(activity)
    }

    fun hasLocationPermission(context: Context): Boolean = PERMISSIONS.any {
        ContextCompat.checkSelfPermission(context, it) == android.content.pm.PackageManager.PERMISSION_GRANTED
    }

    fun hasPermission(context: Context?): Boolean = context != null && hasLocationPermission(context)

    /** Whether the GPS and the network providers are on. */
    fun locationStatus(context: Context): Pair<Boolean, Boolean> = positions.isLocationEnabled(context)

    fun isLocationEnabled(context: Context): Boolean = locationStatus(context).let { it.first || it.second }

    fun requestPermission(fragment: Fragment, mode: PermissionsRequestMode, callback: PermissionsCallback): Boolean =
        permissionsManager.withPermissions(fragment, mode, callback, *PERMISSIONS)

    fun openPermissionSettings(fragment: Fragment) {
        fragment.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", fragment.requireContext().packageName, null))
        )
    }

    companion object {
        private val PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}
