/*
 * Shows a live camera preview that reads barcodes, sends each newly read value to the presenter,
 * and reports the outcome on screen. Once the enter animation ends, camera permission is
 * requested. CameraStarter then calls initCamera, which checks Play Services, builds a detector
 * for EAN-13, QR and UPC-A, and adds a surface callback that rebuilds the CameraSource whenever
 * the surface changes. Detections are moved onto the UI thread and filtered against lastBarcode
 * before vibrating and calling presenter.analyse. The presenter answers through the view methods,
 * which switch the overlay colour and show Snackbars. The companion builds the launch intent and
 * can make the launch wait for camera permission.
 */
package com.elsavia.catalog.ui.scan

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.isVisible
import androidx.appcompat.widget.show
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.catalog.launcher.ActivityLauncher
import com.elsavia.core.managers.PermissionsCallback
import com.elsavia.core.managers.PermissionsRequestMode
import com.elsavia.core.managers.PermissionResult
import com.elsavia.core.managers.PermissionsManager
import com.elsavia.core.managers.areGranted
import com.elsavia.catalog.utils.ContextOwner
import com.elsavia.data.utils.ActivityStarter
import com.elsavia.data.models.catalog.Product
import com.elsavia.catalog.ui.BlgUiComponent
import com.elsavia.catalog.ui.activities.ElsaviaBaseActivity
import com.elsavia.catalog.ui.errors.UiError
import com.elsavia.catalog.ui.scan.history.ScanHistoryActivity
import com.elsavia.catalog.ui.views.button.CallToAction
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.android.material.snackbar.Snackbar

import kotlinx.android.parcel.Parcelize

import org.koin.android.ext.android.getKoin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

import timber.log.Timber

class ScanBarcodeActivity : ElsaviaBaseActivity<ScanBarcodeView, ScanBarcodePresenter>(),
    ScanBarcodeView {

    override val lightStatusBarUnderlay = false

    /**
     * Holds the last value sent to the presenter, so repeated reads of the same code are ignored
     * until a different code is read; only onBarcodeFound assigns it.
     */
    private var lastBarcode: String? = null
    private var productScanned: Product? = null
    private var inCompareMode = false

    override fun createPresenter(): ScanBarcodePresenterImpl = ScanBarcodePresenterImpl(skope)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }

        findViewById<CallToAction>(ViewIds.scanned_history_last_cta).setOnClickListener {
            startActivity(ScanHistoryActivity.intent(context))
        }
        // Each click flips the scan card between shown and hidden, based on its current
        // visibility.
        findViewById<CallToAction>(ViewIds.scanned_history_cards_chips).setOnClickListener {
            findViewById<CardView>(ViewIds.scan_card_view).show(!findViewById<CardView>(ViewIds.scan_card_view).isVisible)
        }
    }

    /**
     * Permission is requested only after the enter transition finishes, so initCamera cannot run
     * before this point; the hint text is also rebuilt in onResume.
     */
    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        askPermission()
        initComplexTextView()
    }

    private fun askPermission() {
        // The callback is a separate class that gets the activity back as source, rather than a
        // lambda that captures this instance.
        permissionsManager.withPermissions(
            source = this,
            ask = PermissionsRequestMode.ASK,
            callback = CameraStarter(),
            Manifest.permission.CAMERA
        )
    }

    @Parcelize
    class CameraStarter : PermissionsCallback {
        override fun onResults(
            source: Any,
            permissions: Array<out String>,
            showRationale: Boolean,
            results: Array<out PermissionResult>
        ) {
            // If source is not this activity, nothing happens; when permission is refused, the
            // screen closes instead of showing an empty preview.
            val sourceActivity = source as? ScanBarcodeActivity
            sourceActivity?.apply {
                if (results.areGranted()) initCamera()
                else finish()
            }
        }
    }

    private fun initCamera() {
        val googleApi = GoogleApiAvailability.getInstance()
        val useApi = googleApi.isGooglePlayServicesAvailable(this.context)
        // Any result other than SUCCESS shows the non-cancelable dialog, whose OK button finishes
        // the activity, and the camera is never set up.
        if (useApi != ConnectionResult.SUCCESS) {
            Timber.e("Google Play Services not available")
            displayPlayServicesNotAvailableError()
            return
        }

        // The format constants are bit flags, so or-ing them restricts detection to exactly these
        // three formats.
        val detector = BarcodeDetector.Builder(context)
            .setBarcodeFormats(Barcode.EAN_13 or Barcode.QR_CODE or Barcode.UPC_A)
            .build()

        // A detector that is not yet operational falls back to the same Play Services dialog and
        // also ends the screen.
        if (!detector.isOperational) {
            Timber.e("BarcodeDetector not operational yet")
            displayDetectorNotAvailable()
            return
        }

        // Shared by the surface callbacks below, so each surfaceChanged can stop the previous
        // source before replacing it, and surfaceDestroyed can stop the current one.
        var source: CameraSource? = null

        detector.setProcessor(object : Detector.Processor<Barcode> {
            override fun release() {}

            override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                val safeDetections = detections.detectedItems
                if (safeDetections != null && safeDetections.size() != 0) {
                    // Only the first item of a frame is used; any other codes in the same frame
                    // are dropped.
                    val barcodes = safeDetections.valueAt(0)
                    // Handling is posted to the UI thread, so lastBarcode, vibration and presenter
                    // calls all run on the main thread.
                    runOnUiThread { onBarcodeFound(barcodes) }
                }
            }
        })

        Timber.v("add callback to SurfaceView")
        findViewById<SurfaceView>(ViewIds.mSurfaceView).holder.addCallback(object :
            SurfaceHolder.Callback {

            override fun surfaceCreated(holder: SurfaceHolder) {
                Timber.v("surfaceCreated")
            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
                Timber.v("surfaceChanged : size: h=$height, w=$width")
                // The old source is stopped before a new one is built, so a resize never leaves
                // two sources running on the camera.
                source?.stop()
                source = CameraSource.Builder(context, detector)
                    .setAutoFocusEnabled(true)
                    .setFacing(0)
                    .setRequestedFps(18f)
                    .setRequestedPreviewSize(height, width)
                    .build()
                source?.stop()
                // A start failure is only logged, which leaves the preview blank with no message
                // to the user.
                try {
                    source?.start(findViewById<SurfaceView>(ViewIds.mSurfaceView).holder)
                } catch (se: SecurityException) {
                    Timber.e("surfaceChanged: Do not have permission to start the camera $se")
                } catch (e: Exception) {
                    Timber.e("surfaceChanged: Could not start camera source $e")
                }
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                Timber.v("surfaceDestroyed")
                source?.stop()
            }
        })

        Timber.wtf("Show surfaceView")
        // The surface is made visible only after the callback is registered, so its create and
        // change events reach the code above.
        findViewById<SurfaceView>(ViewIds.mSurfaceView).visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        initComplexTextView()
    }

    /**
     * Builds the hint text with each of three phrases coloured red at its first occurrence in
     * scan_info_2; a phrase that is not found is skipped. For example, a phrase of length 6 found
     * at index 10 gets a span from 10 to 16.
     */
    private fun initComplexTextView() {
        val colorRed =
            ContextCompat.getColor(this, R.color.accent_red_text_semantic)

        val temp = getString(R.string.scan_info_2)!!
        val blackAndWhite = SpannableStringBuilder(temp)
        listOf(R.string.scan_complex_none, R.string.scan_complex_larger, R.string.scan_complex_clearer)
            .forEach {
                val stringToSearch = getString(it)!!
                val indexOf = temp.indexOf(stringToSearch)
                if (indexOf != -1) blackAndWhite.setSpan(
                    ForegroundColorSpan(colorRed),
                    indexOf,
                    indexOf + stringToSearch.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        findViewById<TextView>(ViewIds.scan_complex_tv).text = blackAndWhite
    }

    private fun onBarcodeFound(barcode: Barcode) {
        // Deduplication happens here: a code equal to the previous one is ignored, while a new
        // code triggers a vibration and one analyse call.
        if (barcode.displayValue != lastBarcode) {
            lastBarcode = barcode.displayValue
            vibrate()
            presenter.analyse(barcode)
        }
    }

    override fun onStart() {
        super.onStart()
        productScanned = null
    }

    /**
     * Gives a 100 ms pulse; from API 26 on, it uses amplitude 150 on the 1–255 scale, and older
     * devices get duration only.
     */
    fun vibrate() {
        val vibe = (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibe.vibrate(VibrationEffect.createOneShot(100, 150))
        } else {
            vibe.vibrate(100)
        }
    }

    override fun showLoader(show: Boolean) {
        // A green overlay marks work in progress and a white one marks idle; the loader view, if
        // present, follows the same flag.
        if (show) overlayGreen() else overlayWhite()
        findViewById<View?>(ViewIds.loader)?.show(show)
    }

    fun overlayGreen() {
        findViewById<View>(ViewIds.scan_overlay).setBackgroundResource(R.drawable.transparent_rounded_rectangle_scanner_green)
    }

    fun overlayWhite() {
        findViewById<View>(ViewIds.scan_overlay).setBackgroundResource(R.drawable.transparent_rounded_rectangle_scanner_white)
    }

    override fun displayErrorLoadingProduct() {
        val message = getString(R.string.error_happened)
        displayError(message!!)
    }

    override fun display(error: UiError) {
        // A UiError without a message falls back to the generic error text.
        val message = error.message ?: getString(R.string.error_happened)
        displayError(message!!)
    }

    override fun displayProduct(product: Product) {
        // Passes only the product id on to the id-based overload.
        displayProduct(product.id)
    }

    override fun displayUnknownProduct() {
        val message = getString(R.string.error_product_unknown)
        displayError(message!!)
    }

    fun displayDetectorNotAvailable() {
        displayPlayServicesNotAvailableError()
    }

    fun displayPlayServicesNotAvailableError() {
        // The dialog cannot be cancelled; its only button dismisses it and closes the activity, so
        // the scanner cannot be used without detection.
        val builder = AlertDialog.Builder(this@ScanBarcodeActivity.context, R.style.AlertDialogTheme)
        builder.setTitle(R.string.scanner_no_google_play_services_alert_title)
            .setMessage(R.string.scanner_no_google_play_services_alert_message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                finish()
            }.show()
    }

    fun displayError(message: String) {
        // Hiding the loader is queued on the loader view; if that view is missing, the call is
        // skipped and the loader state is not reset.
        findViewById<View>(ViewIds.loader)?.post {
            showLoader(false)
        }
        // The Snackbar is anchored to the scan overlay and stays up for the long duration.
        Snackbar.make(findViewById<View>(ViewIds.scan_overlay), message, Snackbar.LENGTH_LONG).show()
    }

    companion object {
        private const val EXTRA_COMPARE_TAB = "EXTRA_COMPARE_TAB"

        /**
         * The compare flag is stored as a boolean extra under EXTRA_COMPARE_TAB.
         */
        fun getIntent(context: Context, compare: Boolean = false): Intent =
            Intent(
                context,
                ScanBarcodeActivity::class.java
            ).putExtra(EXTRA_COMPARE_TAB, compare)

        /**
         * Launches the scanner only after camera permission is granted; insist is always true
         * here, so a refusal leads to the settings dialog.
         */
        fun startActivityWithPermissions(source: FragmentActivity, compare: Boolean = false) {
            source.getKoin().get<PermissionsManager>()
                .withPermissions(
                    source = source,
                    ask = PermissionsRequestMode.ASK,
                    callback = WithPermissionsStarter(true, compare),
                    Manifest.permission.CAMERA
                )
        }

        @Parcelize
        private class WithPermissionsStarter(val insist: Boolean, val compare: Boolean = false) : PermissionsCallback {
            @Suppress("unused")
            override fun onResults(
                source: Any,
                permissions: Array<out String>,
                showRationale: Boolean,
                results: Array<out PermissionResult>
            ) {
                // The source must be both a BlgUiComponent and an ActivityLauncher; otherwise the
                // result is dropped without any action.
                if (source !is BlgUiComponent) return
                if (source !is ActivityLauncher) return
                if (results.areGranted()) {
                    // A source that does not expose a context silently cancels the launch.
                    val context = (source as? ContextOwner)?.context ?: return
                    source.startActivity(getIntent(context, compare))
                } else if (results.any { it == PermissionResult.DENIED || it == PermissionResult.WILL_NOT_ASK_AGAIN } && insist) {
                    (source as KoinComponent)
                        .get<PermissionsManager>()
                        .displayPermissionSettingsDialog(ActivityStarter.wrap(source) ?: return, R.string.scan_settings_dialog)
                }
            }
        }
    }
}
