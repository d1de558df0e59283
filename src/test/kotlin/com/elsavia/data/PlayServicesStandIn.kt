// Stand-in for Google Play services on the device, which Robolectric's device lacks and a phone has
// (Robolectric shadows, registered for every test in robolectric.properties): Play services answer
// that they are available, and the fused location provider answers with the device's last known
// position (Robolectric's LocationManager), or fails as Play services do without the location permission.
package com.elsavia.data

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(GoogleApiAvailability::class)
class PlayServicesStandIn {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}

@Implements(LocationServices::class)
class FusedLocationStandIn {
    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
            Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, _ ->
                when (method.name) {
                    "getCurrentLocation", "getLastLocation" -> position(context)
                    else -> throw UnsupportedOperationException("${method.name}: not on this stand-in")
                }
            } as FusedLocationProviderClient

        private fun position(context: Context): Task<android.location.Location> {
            val permitted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .any { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
            if (!permitted) return Tasks.forException(SecurityException("Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission"))
            val locations = context.getSystemService(LocationManager::class.java)
            return Tasks.forResult(listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.FUSED_PROVIDER)
                .firstNotNullOfOrNull { locations.getLastKnownLocation(it) })
        }
    }
}
