package com.elsavia.catalog.ui.activities

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.elsavia.catalog.provider.BLGFileProvider
import com.elsavia.core.R
import com.elsavia.core.nav.Displayer
import com.elsavia.core.ui.views.longToast
import com.elsavia.data.db.beans.AppLockMessage
import com.elsavia.data.models.user.PerformancePaymentEventType
import com.elsavia.data.repo.events.AppEvent
import com.elsavia.data.utils.checkWebPath
import com.elsavia.data.utils.getPackageInfo
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.data.utils.webHostUrl
import com.elsavia.data.utils.webviewUrl
import com.elsavia.navigation.MainDestination
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import timber.log.Timber

class MainActivity : ElsaviaActivity() {
    companion object {
        /** Crée un intent à destination de l'activité dans le mode webview
         * @param url adresse de la page web à ouvrir
         * @param title titre de la page web à ouvrir
         */
        fun webView(context: Context, url: String, title: String? = null, isCaast: Boolean = false, typeEvent: String? = null, paramsEvent: String? = null, checkPdfUrl: Boolean = true, hideNavBar: Boolean = false): Intent {
            val intent = Intent(context, MainActivity::class.java)
            // The mode travels as a Parcelable extra under "display_mode", with no lock message.
            intent.putExtra("display_mode", DisplayMode.WEBVIEW(null, url, title, isCaast, typeEvent, paramsEvent, checkPdfUrl, hideNavBar))
            return intent
        }
    }

    /**
     * Parcelable so each mode can be carried inside an Intent extra.
     */
    sealed class DisplayMode:Parcelable {
        @Parcelize
        data class WEBVIEW(
            /**
             * App lock message tied to the web view, null if there is none
             */
            val message: AppLockMessage? = null,

            val url: String,
            val title: String? = null,
            val isCaast: Boolean = false,
            val typeEvent: String? = null,
            val paramsEvent: String? = null,
            val checkPdfUrl: Boolean = true,
            val hideNavBar: Boolean = false
        ) : DisplayMode()
    }

    val displayer: Displayer = object : Displayer {
        override fun displayUrl(url: String) {
            // Links from the displayer are never shown in Caast mode.
            this@MainActivity.displayUrl(url, isCaast = false)
        }

        override fun displayFAQ(flux: String, displayWarning: Boolean) {
            openChatDialog(flux, displayWarning = displayWarning)
        }

        @SuppressLint("MissingPermission")
        override fun displayUrlNotification(title: String, text: String, url: String) {
            notificationManager.showNotification(title = title, text = text, url = url)
        }

        override fun displayCategory(slug: String) {
            this@MainActivity.displayCategory(slug)
        }
    }

    private fun displayCategory(slug: String) {
        navController.navigate(
            route = MainDestination.ProductSearch(
                platformName = "category",
                categorySlug = slug,
                departmentSlug = null,
                query = null
            )
        )
    }

    private fun displayWebView(url: String, title: String?, isCaast: Boolean, typeEvent: String?, paramsEvent: String?, checkPdfUrl: Boolean, hideNavBar: Boolean) {
        // These keys must match the ones read back when the WebView route is built. checkPdfUrl is
        // passed beside the bundle, not inside it, so the re-entry can override it.
        val bundle = bundleOf(
            "url" to url,
            "title" to title,
            "type_event" to typeEvent,
            "params_event" to paramsEvent,
            "is_caast" to isCaast,
            "hide_navbar" to hideNavBar
        )
        displayWebView(url, checkPdfUrl, bundle)
    }

    /**
     * Branch order matters. Play Store links go to the store, then http links go external, then
     * ".pdf" links go to the PDF reader. An http link ending in ".pdf" therefore opens externally.
     * The suffix check is case-sensitive and fails when a query string follows ".pdf".
     */
    private fun displayWebView(url: String, checkPdfUrl: Boolean, bundle: Bundle) {
        // Intercept play store url to be displayed in apps store
        if(url.startsWith("https://play.google.com/store/apps/details")) {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            }
            startActivity(intent)
            return
        }

        // Adresses autres que https ouvertes dans une fenêtre externe
        if(url.startsWith("http://")){
            Timber.w(IllegalStateException("try to display $url"))
            displayUrlExternal(url)
            return
        }

        // liens de pdf ouverts dans le lecteur pdf
        if(url.endsWith(".pdf")) {
            openPdf(Uri.parse(url.checkWebPath()))
            return
        }

        // check if url redirect to a pdf before opening it
        if(checkPdfUrl) {
            // Re-enters with checkPdfUrl false, so the second pass skips this branch and the
            // recursion stops after one hop. Navigation must run on the main thread, hence the
            // switch to Dispatchers.Main.
            GlobalScope.launchApiRequest("checkPDFUrl") {
                withContext(Dispatchers.Main) {
                    displayWebView(url, false, bundle)
                }
            }
            return
        }

        // Adresse ouverte dans la webview
        navController.navigate(
            route = MainDestination.WebView(
                title = bundle.getString("title"),
                link = url,
                typeEvent = bundle.getString("type_event"),
                paramsEvent = bundle.getString("params_event"),
                isCaast = bundle.getBoolean("is_caast"),
                hideNavBar = bundle.getBoolean("hide_navbar")
            )
        )
    }

    /**
     * Unlike displayWebView, this path has no Play Store interception or redirect check. PDFs open
     * without the no-history and read-grant flags, and any launch failure ends in a toast.
     */
    override fun displayUrl(url: String, title: CharSequence?, isCaast: Boolean) {
        if (url.startsWith("http://")) {
            Timber.w(IllegalStateException("try to display $url"))
            displayUrlExternal(url)
            return
        }
        if (url.endsWith(".pdf")) {
            try {
                val u = url.checkWebPath()
                val i = Intent(Intent.ACTION_VIEW)
                i.setDataAndType(Uri.parse(u), "application/pdf")
                startActivity(i)
            } catch (e: Exception) {
                Timber.w("Unable to open PDF : ${e.message}")
                longToast(getString(R.string.error_cannot_display_pdf))
            }
        } else {
            navController.navigate(
                route = MainDestination.WebView(
                    title = title?.toString(),
                    link = url,
                    isCaast = isCaast
                )
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each result launches on a fresh main-thread scope, and data may be null.
        CoroutineScope(Dispatchers.Main).launch {
            emitAppEventUseCase(AppEvent.ActivityResultEvent(requestCode, resultCode, data))
        }
    }

    private fun openChatDialog(prefill: String? = null, displayWarning: Boolean = true) {
        // The performance event is sent before the chat opens, even if opening then fails.
        tracking.trackEventAPIPerformance(PerformancePaymentEventType.GUSTAVE_USE)
        tagChatOpening(prefill = prefill)
        chatManager.openChatDialog(this, prefill, displayWarning)
    }

    fun openPdf(file: File) {
        openPdf(BLGFileProvider.getUriForFile(file))
    }

    private fun openPdf(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/pdf")
        // Assigning flags replaces any earlier ones, so this must come before addFlags. Otherwise
        // the read grant would be dropped and the viewer could not open the content URI.
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            startActivity(intent)
        } catch (exception: Exception) {
            Timber.w(exception, "error opening pdf ${uri.toString()}")
            longToast(getString(R.string.error_cannot_display_pdf))
        }
    }

    private fun displayAppStorePage() {
        // display app store page
        if (getPackageInfo().packageName == "fr.elsavia.application") {
            // The market scheme needs a store app to handle it. Without one, the catch below falls
            // back to the https store page.
            val uri: Uri = Uri.parse("market://details?id=fr.elsavia.application")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            // To count with Play market back stack, After pressing back button,
            // to taken back to our application, we need to add following flags to intent.
            goToMarket.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            )
            try {
                startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                Timber.w(e,"display App Store Page : page not found")
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=fr.elsavia.application")
                    )
                )
            }
        } else {
            try {
                // getLaunchIntentForPackage returns null when the tester app is not installed.
                // Starting a null intent throws, which the Throwable catch turns into a toast.
                startActivity(packageManager.getLaunchIntentForPackage("dev.firebase.appdistribution"))
            } catch (e: Throwable) {
                Timber.e(e,"error launching app tester")
                longToast("Une erreur est survenue avec AppTester")
            }
        }

    }

    fun displayInfinityOffers() {
        infinityRepo.shouldOpenInApp { shouldOpenInApp ->
            if (shouldOpenInApp) {
                // Both token and profile are required. With either one null, the user is sent to
                // login with login_register set to false.
                if (userRepo.token != null && userRepo.profile != null) {
                    startInfinitySubscription()
                } else {
                    val bundle = Bundle()
                    bundle.putBoolean("login_register", false)
                    deepLinkManager.navigate("login", bundle)
                }

            } else {
                displayInfinitySubscription(false)
            }
        }
    }

    private fun startInfinitySubscription() {
        // shouldOpenInApp is asked again here, so a changed answer since displayInfinityOffers
        // sends the user to the external page.
        infinityRepo.shouldOpenInApp { shouldOpenInApp ->
            if (shouldOpenInApp) {
                mainScope.launchApiRequest("startInfinitySubscription") {
                    displayInfinitySubscription(true)
                }
                return@shouldOpenInApp
            }
            displayInfinitySubscription(false)
        }
    }

    private fun displayInfinitySubscription(inapp: Boolean) {
        if (inapp) {
            infinityRepo.isSubscriptionOnlyInStore { onlyInStore ->
                val subscriptionInStoreURL = infinityRepo.subscriptionInStoreURL
                // A null store URL falls back to the in-app subscribe page even when the
                // subscription is store-only.
                if (onlyInStore && subscriptionInStoreURL != null) {
                    displayUrl(subscriptionInStoreURL)
                } else {
                    displayUrl(webviewUrl(R.string.webviews_infinity_subscribe))
                }
            }
        } else {
            // Outside the app, the subscribe page is built from the web host URL rather than the
            // webview URL.
            displayUrlExternal(webHostUrl(R.string.webviews_infinity_subscribe))
        }
    }

}
