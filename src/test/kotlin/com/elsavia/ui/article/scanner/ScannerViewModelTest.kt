/*
 * Feeds ML Kit Barcode objects to ScannerViewModel.handleResult and checks the routes that the
 * graph records. A known EAN-13 opens the product route with its product_id, and a known code
 * scanned after an unknown one clears the error message. Each Barcode wraps a dynamic proxy of
 * BarcodeSource that answers only the raw value and the format.
 */
package com.elsavia.ui.article.scanner

import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import java.lang.reflect.Proxy
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScannerViewModelTest {
    private val graph = AppGraph()

    @After
    fun close() = graph.close()

    /** The EAN-13 of the Galaxy S24's box, handed over as the camera's analyzer does: its product sheet opens. */
    @Test
    fun aScannedBarcodeOpensItsProduct() {
        val opened = graph.recordNavigation()
        // The java.lang.reflect.Proxy answers getRawValue and getFormat, and returns null for any
        // other method the Barcode calls.
        val read = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BarcodeSource::class.java)) { _, method, _ ->
            when (method.name) {
                "getRawValue" -> "2003002110744"
                "getFormat" -> Barcode.FORMAT_EAN_13
                else -> null
            }
        } as BarcodeSource

        ScannerViewModel().handleResult(Barcode(read))
        // Polls every 10 ms until a route is recorded, because navigation gives no state to wait
        // on.
        awaitMain { while (opened.isEmpty()) delay(10) }
        // single() also checks that exactly one route was opened, and the Pair compares the route
        // and the product_id in one assertion.
        assertEquals("product" to "3002", opened.single().let { it.first to it.second!!.getString("product_id") })
    }

    /** A box whose EAN-13 the catalogue does not hold, then the Galaxy S24's: the "not found" message goes with the second scan. */
    @Test
    fun aKnownBarcodeScannedAfterAnUnknownOneClearsTheNotFoundMessage() {
        val opened = graph.recordNavigation()
        fun ean13(value: String) = Barcode(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BarcodeSource::class.java)) { _, method, _ ->
            when (method.name) {
                "getRawValue" -> value
                "getFormat" -> Barcode.FORMAT_EAN_13
                else -> null
            }
        } as BarcodeSource)
        val viewModel = ScannerViewModel()

        viewModel.handleResult(ean13("3760000000002"))
        // The unknown state must be seen before the second scan, so the clearing checked below
        // follows a real error.
        awaitMain { viewModel.uiState.first { it.isBarcodeUnknown == true } }
        viewModel.handleResult(ean13("2003002110744"))
        // The route opening marks the second scan as handled, and only then is errorMessage read.
        awaitMain { while (opened.isEmpty()) delay(10) }
        assertNull(viewModel.uiState.value.errorMessage)
    }
}
