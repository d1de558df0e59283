/*
 * Offers up to four transport apps in a bottom sheet and opens the chosen one to navigate to a
 * location. showTransportsBottomDialog fills the sheet's buttons from the transport list. Each
 * click goes through instrumentedTransportClick, which builds the transport's URL from the
 * destination and the optional user coordinates. It then calls openNavigationApp, which either
 * hands the URL to the host or starts an intent for the transport's package. The generic methods
 * need an Activity that is also an MvpScreenHost, whose error popup reports a missing target app.
 */
package com.elsavia.catalog.ui.transport

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import com.elsavia.catalog.R
import com.elsavia.data.models.transport.Mouveo
import com.elsavia.data.models.transport.Ratp
import com.elsavia.data.models.transport.Transport
import com.elsavia.catalog.ui.activities.MvpScreenHost
import com.elsavia.catalog.ui.store.info.StoreViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialog
import timber.log.Timber

object TransportsDialog {
    /**
     * An empty package name means there is no app to target, so the URL and app name go to the
     * host's displayUrl. A package equal to the name of Ratp or Mouveo gets that package's launch
     * intent. Any other package gets an ACTION_VIEW intent on the URL, restricted to that package.
     */
    private fun <A> openNavigationApp(activity: A, url: String, appname: String, application: String) where A : Activity, A : MvpScreenHost {
        if (application.isEmpty()) {
            activity.displayUrl(url, appname)
        } else {
            val intent = when(application) {
                Ratp().name -> activity.packageManager.getLaunchIntentForPackage(application)
                Mouveo().name -> activity.packageManager.getLaunchIntentForPackage(application)
                else -> {
                    val gmmIntentUri = Uri.parse(url)
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    mapIntent.setPackage(application)
                    mapIntent
                }
            }
            // If no activity can handle the intent, the user sees the GPS error popup instead of
            // the app crashing.
            try {
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                activity.showErrorAsPopup(
                    R.string.generic_text,
                    R.string.gps_error
                )
            }
        }
    }

    private fun <A> instrumentedTransportClick(activity: A, transport: Transport, location:LatLng, userLocation: LatLng?, view: View) where A : Activity, A : MvpScreenHost {
        // A click can arrive while the screen is closing, so a destroyed or finishing activity
        // opens nothing.
        if (!activity.isDestroyed && !activity.isFinishing) {
            // A null user location passes null latitude and longitude to createUrl.
            openNavigationApp(activity, transport.createUrl(location.latitude, location.longitude, userLocation?.latitude, userLocation?.longitude), transport.name, transport.packageName)
        }
    }

    fun isApplicationInstalled(context: Context, packageApp: String): Boolean {
        return try {
            // An app that is installed but disabled counts as not installed.
            context.packageManager.getApplicationInfo(packageApp, 0).enabled
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.tag("TransportsDialog").d("Application not found : " + e.message)
            false
        }
    }

    fun <A> showTransportsBottomDialog(activity: A, context: Context, storeViewModel: StoreViewModel, userLocation: LatLng?, apps: List<Transport>) where A : Activity, A : MvpScreenHost {
        showTransportsBottomDialog(activity, context, storeViewModel.latlng(), userLocation, apps)
    }

    fun <A> showTransportsBottomDialog(activity: A, context: Context, location: LatLng, userLocation: LatLng?, apps: List<Transport>) where A : Activity, A : MvpScreenHost {
        val view = LayoutInflater.from(context).inflate(R.layout.transports_dialog_bottom_sheet, null)
        val dialog = BottomSheetDialog(context)
        dialog.setContentView(view)

        // The inflated layout must contain all four ids, or the non-null assertion throws.
        val buttons = listOf(R.id.bottom_sheet_transport_one, R.id.bottom_sheet_transport_two, R.id.bottom_sheet_transport_three, R.id.bottom_sheet_transport_four).map { dialog.findViewById<Button>(it)!! }

        // zip stops at the shorter list. With six transports only the first four get buttons. With
        // two transports, the last two buttons keep the visibility set in the layout.
        for ((transport, button) in apps.zip(buttons)) {
            button.tag = transport
            button.text = transport.name
            button.visibility = View.VISIBLE
            button.setOnClickListener { instrumentedTransportClick(activity, transport, location, userLocation, it) }
        }
        dialog.show()
    }
}
